/*
 * Builds the 648 gift page: a collapsing header whose toolbar fades in as the app bar collapses,
 * two Gift648Fragment lists (type 3 in flCoupon, type 1 in flGift), and a header filled from one
 * GameApi log request. loadGiftLog fills the claim count, the scrolling ticker, the header image
 * and the page background, and stores the rule text. The rules dialog reads that stored text
 * later, when the rules row is clicked. The fragments are added only on a fresh start, and the
 * dialog is dismissed in onDestroy.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.a3733.cwbgamebox.bean.BeanGift648Log
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityGift648Binding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import util.ActivityLauncher
import util.DensityUtil
import util.ViewPaddingUtil
import image.ImageLoader
import api.GameApi
import app.api.HttpCallback

class Gift648Activity : BaseVBActivity<ActivityGift648Binding>() {

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, Gift648Activity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gift_648
    }

    override fun initStatusBar() {

    }

    /**
     * Returns early if the fragment is already attached. Any exception from the transaction is
     * printed and swallowed, so a failed add leaves the container empty without crashing the
     * screen.
     */
    private fun addFragment(fragment: Fragment, containerId: Int) {
        try {
            if (fragment.isAdded) {
                return
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(containerId, fragment)
            transaction.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addTabFragments() {
        // 3: coupons, 1: hot game 648 cards
        addFragment(Gift648Fragment.newInstance(3), R.id.flCoupon)
        addFragment(Gift648Fragment.newInstance(1), R.id.flGift)
    }

    /**
     * Set by the loadGiftLog response and read by showRulesDialog. It stays null until that
     * response arrives.
     */
    private var ruleText: String? = null
    private fun loadGiftLog() {
        GameApi.getInstance().getMember648CardLog(
            mActivity,
            object : HttpCallback<BeanGift648Log?>() {
                override fun onOk(bean: BeanGift648Log?) {
                    ruleText = bean?.data?.rule_text
                    binding.tvNumber.text = "今日已有${bean?.data?.num}人领"
                    // Each entry becomes one HTML line with the nickname and game title in the
                    // game color, the fixed words in the time color, and the constant label as the
                    // last field.
                    val list = mutableListOf<String>()
                    val get_game_color = bean?.data?.configs?.get_game_color
                    val get_time_color = bean?.data?.configs?.get_time_color
                    bean?.data?.list?.forEach {
                        val pattern =
                            "<font color=$get_game_color>%s</font><font color=$get_time_color> 领取了 </font><font color=$get_game_color>%s</font> <font color=$get_time_color>%s</font>"
                        val html = String.format(pattern, it.nickname, it.game_title, "648充值卡")
                        list.add(html)
                    }
                    // The ticker list is replaced on every response, even when the response list
                    // is empty.
                    binding.vst.setTextList(list)

                    bean?.data?.configs?.titleimg?.let {
                        ImageLoader.loadUrlDefault(mActivity, it, binding.ivTopBg)
                    }
                    // runCatching drops a colour string that Color.parseColor rejects, so a bad or
                    // missing value leaves the background unchanged instead of throwing.
                    bean?.data?.configs?.bg_color?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                        binding.coordinatorLayout.setBackgroundColor(it)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {

                }
            }
        )
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.vst.setTextStyle(10f, 0, getColor(R.color.white))
        // The toolbar starts fully transparent. mutate() keeps the alpha change from reaching
        // other users of the same drawable.
        binding.mToolbar.background.mutate().alpha = 0
        // 结合 AppBarLayout 自定义实现渐变 Toolbar
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alphaPercent: Float = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            binding.mToolbar.background.mutate().alpha = (255 * alphaPercent).roundToInt()
            toolbar?.let {
                if (alphaPercent > 0.5) {
                    it.tv_right_title?.setTextColor(Color.BLACK)
                    it.tv_title?.setTextColor(Color.BLACK)
                    it.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_black)
                } else {
                    it.tv_right_title?.setTextColor(Color.WHITE)
                    it.tv_title?.setTextColor(Color.WHITE)
                    it.setTitleNavigationIcon(R.mipmap.ic_detail_toolbar_back_white)
                }
            }
            ActivityLauncher.setLightStatusBar(mActivity, alphaPercent > 0.5)
        })

        // throttleFirst drops any click within 500 ms of the last accepted one, so a double tap
        // opens the dialog once.
        RxView.clicks(binding.llRule).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            showRulesDialog()
        }

        // On recreation the FragmentManager restores the earlier fragments itself, so adding them
        // again would stack duplicates in the same containers.
        if (savedInstanceState == null) {
            addTabFragments()
        }

        loadGiftLog()
    }

    private var rulesDialog: CommonDialog? = null
    /**
     * The dialog is built once and then reused. Its message is taken from ruleText only at that
     * first build, so later updates to ruleText do not reach an existing dialog.
     */
    private fun showRulesDialog() {
        if (rulesDialog == null) {
            rulesDialog = CommonDialog(mActivity)
            rulesDialog?.setMsg(ruleText)
            rulesDialog?.setCancelable(true)
            rulesDialog?.setCanceledOnTouchOutside(true)
            rulesDialog?.setTitle(getString(R.string.activity_rules))
            rulesDialog?.setMsgGravity(Gravity.START)
            rulesDialog?.setPositiveBtnBg(R.drawable.shape_orange_radius16)
        }
        rulesDialog?.show()
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitleText(getString(R.string.gift_648))
        setToolbarLineViewVisibility(View.GONE)

        // The toolbar is made transparent and padded down by the status bar height, so its content
        // sits below the status bar.
        toolbar?.let {
            it.setBackgroundResource(R.color.transparent)
            ViewPaddingUtil.setPaddingTop(it, DensityUtil.getStatusBarHeight(resources))
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        rulesDialog?.dismiss()
        super.onDestroy()
    }
}
