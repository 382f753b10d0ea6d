/*
 * Shows a bottom dialog with rule text given as HTML in a text view, with its links coloured and
 * their taps intercepted. A tapped link opens an in-app web page without a toolbar when its URL
 * starts with "http", and otherwise routes a fixed action through ActivityRouter. The close button
 * dismisses the dialog.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Html
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.DialogClockInRuleBinding
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.util.URLSpanUtil
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import app.util.ActivityRouter

import util.ClickUtil

import util.DensityUtil

class ClockInRuleDialog(
    private val mActivity: AppCompatActivity?,
    private val content: String?
) : BaseBottomDialog<DialogClockInRuleBinding>() {

    override fun initData() {
        showRuleContent()
        initListener()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // 关闭
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showRuleContent() {
        // The text view takes 70% of the screen height; for example, a 2000 px screen gives 1400
        // px.
        binding.tvContent.layoutParams.height = (DensityUtil.getScreenHeight() * 0.7f).toInt()
        binding.tvContent.text = Html.fromHtml(content)
        URLSpanUtil.process(binding.tvContent, Color.parseColor("#686EFF"), true) { url ->
            if (ClickUtil.isFastClick()) {
                return@process
            }
            // 判断跳转方式
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                WebViewActivity.startNoToolBar(mActivity, url)
            } else {
                ActivityRouter.handleAction(mActivity, BeanAction(101))
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_clock_in_rule
    }

}
