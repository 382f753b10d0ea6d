/*
 * First step of the forgotten-password flow: the user types an account, the button is enabled only
 * while the field has text, and a click asks the server where to go next. A successful reply opens
 * email binding when an email comes back, otherwise quick reset with the mobile number, otherwise
 * the service center. A failure only shows a toast. Back and next taps both pass through a
 * fast-click guard.
 */
package com.a3733.cwbgamebox.ui.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.api.HttpCallback
import api.GameApi
import util.ClickUtil
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.ui.mine.ForceBindEmailAndPasswordActivity
import com.a3733.cwbgamebox.ui.mine.QuickResetPasswordActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCheckAccount
import com.a3733.gamebox.databinding.ActivityHwForgetPwdCheckAccountBinding
import com.a3733.gamebox.ui.etc.ServiceCenterActivity
import util.LoadingHelper
import util.ToastUtil

class HwForgetPwdCheckAccountActivity : BaseVBActivity<ActivityHwForgetPwdCheckAccountBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_hw_forget_pwd_check_account

    override fun init() {
        initListener()
    }

    override fun initToolbar() {
        super.initToolbar()
        setupBackButton()
    }

    override fun initData() {
       }

    fun initListener() {
        binding.ivBack.setOnClickListener { view -> onBackClick(view) }
        binding.btn.setOnClickListener { view -> onNextClick(view) }
        binding.etAccount.addTextChangedListener(createTextWatcher())
    }

    private fun onBackClick(view: View) {
        if (!ClickUtil.isFastClick()) {
            onBackPressed()
        }
    }


    private fun onNextClick(view: View) {
        // A tap flagged as a fast click is ignored, which keeps a burst of taps from sending
        // duplicate checks.
        if (ClickUtil.isFastClick()) {
            return
        }

        checkAccount()
    }


    fun checkAccount() {
        // The account is read at click time, so the request uses whatever the field holds at that
        // moment.
        val account = getInputText(binding.etAccount)
        GameApi.getInstance()
            .checkAccount(this, account, object : HttpCallback<BeanCheckAccount>() {
                override fun onOk(bean: BeanCheckAccount?) {
                    LoadingHelper.dismiss()
                    // A missing body or missing data sends the user to the service center rather
                    // than leaving them on this screen.
                    if (bean != null && bean.data != null) {
                        // Email wins over mobile. A reply carrying both opens the email screen,
                        // and the mobile number is used only when the email is empty.
                        if (!TextUtils.isEmpty(bean.data.email)) {
                            ForceBindEmailAndPasswordActivity.startWithEmail(
                                mActivity,
                                bean.data.email
                            )
                        } else if (!TextUtils.isEmpty(bean.data.mobile)) {
                            QuickResetPasswordActivity.start(mActivity, bean.data.mobile)
                        } else {
                            ServiceCenterActivity.start(mActivity)
                        }
                    } else {
                        ServiceCenterActivity.start(mActivity)
                    }
                }

                override fun onNg(
                    errCode: Int,
                    errMsg: String?
                ) {
                    LoadingHelper.dismiss()
                    // A null or empty message shows nothing, so the user stays here without any
                    // feedback.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.showToast(mActivity, errMsg)
                    }
                }
            })

    }


    fun updateButtonState() {
        val account = getInputText(binding.etAccount)
        // This only runs from the text watcher, so before the first keystroke the button keeps
        // whatever enabled state the layout gives it.
        binding.btn.isEnabled = account.isNotEmpty()
    }

    fun createTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable?) {}
        }
    }

    companion object {
        /**
         * 启动界面
         *
         * @param context 启动Activity
         */
        fun start(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the
            // application context.
            context.startActivity(
                Intent(
                    context,
                    HwForgetPwdCheckAccountActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("action", true)
            )
        }
    }
}
