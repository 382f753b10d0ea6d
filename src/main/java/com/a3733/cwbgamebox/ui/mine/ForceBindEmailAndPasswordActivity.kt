/*
 * Hosts one screen for two flows chosen by the launching intent: binding an email to the current
 * account, or resetting a password with an emailed code. initData reads the intent extras into
 * bindMode, forceMode and email. init then shapes the form from those fields and from
 * UserSession.isPwdSet. initListener wires the back button, the submit button and text watchers
 * that keep the submit button enabled only while the needed fields are filled. Submitting
 * validates the fields, calls GameApi and, on success, calls finish(). finish() is also where a
 * forced bind without a saved email logs the user out.
 */
package com.a3733.cwbgamebox.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ActivityForceBindEmailBinding
import com.a3733.gamebox.ui.account.LoginActivity
import app.account.UserSession
import app.api.HttpCallback
import api.GameApi
import util.ClickUtil
import app.util.PushAdJumper
import io.reactivex.Observable
import util.KeyboardUtil
import util.LoadingHelper
import util.ToastUtil

class ForceBindEmailAndPasswordActivity : BaseVBActivity<ActivityForceBindEmailBinding>() {

    companion object {
        /**
         * Opens the screen in bind mode; isForce becomes forceMode, which makes closing without a
         * bound email log the user out.
         */
        fun start(context: Context, isForce: Boolean) {
            context.startActivity(
                Intent(
                    context,
                    ForceBindEmailAndPasswordActivity::class.java
                ).putExtra("action", true)
                    .putExtra("boolean", isForce)
            )
        }

        /**
         * Sets no "action" extra, so the screen opens in reset-password mode; a non-empty email is
         * shown in a locked field. The new-task flag lets a non-activity context start it.
         */
        fun startWithEmail(context: Context, email: String?) {
            context.startActivity(
                Intent(context, ForceBindEmailAndPasswordActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("email", email)
            )
        }
    }

    /**
     * True in bind mode and false in reset-password mode; it also picks the code scene strings and
     * which fields are shown.
     */
    var bindMode: Boolean = false
    /**
     * Read with a default of true, so an intent without the extra counts as forced; it has effect
     * only together with bindMode.
     */
    var forceMode: Boolean = false
    var email: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_force_bind_email

    override fun isToolbarEnabled(): Boolean = false

    override fun initData() {
        bindMode = intent.getBooleanExtra("action", false)
        forceMode = intent.getBooleanExtra("boolean", true)
        email = intent?.getStringExtra("email")
    }

    override fun initToolbar() {
        super.initToolbar()
        setupToolbarStyle()
    }

    override fun init() {
        binding.etEmail.setText(email)
        // The field can be edited only when no email was passed in; a null extra counts as empty
        // here.
        binding.etEmail.isEnabled = TextUtils.isEmpty(email)
        binding.tvTitle.text = if (bindMode) {
            getString(R.string.bind_email)
        } else {
            getString(R.string.reset_password)
        }
        // Both password fields are hidden only when binding for an account that already has a
        // password; reset mode always shows them.
        binding.etPassword.visibility = if (bindMode && UserSession.getInstance().isPwdSet)
            View.GONE else View.VISIBLE
        binding.etPasswordAgain.visibility = if (bindMode && UserSession.getInstance().isPwdSet)
            View.GONE else View.VISIBLE
        if (forceMode && bindMode) {
            ToastUtil.showToast(this, "请先绑定邮箱后才能继续使用！")
        }

        // The lambda returns Observable.empty() when the email is blank, so no code is requested,
        // and returns Observable.just(true) after the request has been sent.
        binding.btnGetCode.init(this, 60) {
            val email = getInputText(binding.etEmail)
            binding.etCode.isFocusable = true
            binding.etCode.isFocusableInTouchMode = true
            binding.etCode.requestFocus()
            if (isEmpty(email)) {
                binding.etEmail.requestFocus()
                binding.etEmail.setError(
                    getString(R.string.please_enter_your_mobile_mailbox),
                    ColorDrawable(Color.TRANSPARENT)
                )
                Observable.empty()
            } else {
                // Bind mode sends the scenes "2" and "11", while reset mode sends "1" and "4".
                PushAdJumper.sendEmailCode(mActivity, getInputText(binding.etEmail), getCodeScene(), getCodeSceneAlt(), binding.btnGetCode)
                Observable.just(true)
            }
        }

        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            // Fast repeat taps are ignored here and on the submit button.
            if (!ClickUtil.isFastClick()) {
                finish()
            }
        }
        binding.btn.setOnClickListener {
            if (!ClickUtil.isFastClick()) {
                KeyboardUtil.hideKeyboard(this, binding.root)
                // The fields checked match those updateButtonState requires: email and code alone
                // when binding with a password already set, and all four fields otherwise.
                if (bindMode) { // 绑定邮箱
                    if (UserSession.getInstance().isPwdSet) { // 已设置密码
                        if (validateInputs(binding.etEmail, binding.etCode)) {
                            submitBind() // 绑定邮箱
                        }
                    } else { // 未设置密码
                        if (validateInputs(
                                binding.etEmail,
                                binding.etCode,
                                binding.etPassword,
                                binding.etPasswordAgain
                            )
                        ) {
                            submitBind() // 绑定邮箱
                        }
                    }
                } else {
                    // 重置密码
                    if (validateInputs(
                            binding.etEmail,
                            binding.etCode,
                            binding.etPassword,
                            binding.etPasswordAgain
                        )
                    ) {
                        submitResetPassword() // 重置密码
                    }
                }
            }
        }
        // Each watcher ignores which field changed and just recomputes the button state, so any
        // edit re-checks all four fields. The watchers are attached after init prefilled the
        // email, so that setText does not trigger them.
        binding.etEmail.addTextChangedListener(createTextWatcher(binding.etEmail))
        binding.etCode.addTextChangedListener(createTextWatcher(binding.etCode))
        binding.etPassword.addTextChangedListener(createTextWatcher(binding.etPassword))
        binding.etPasswordAgain.addTextChangedListener(createTextWatcher(binding.etPasswordAgain))
    }

    private fun createTextWatcher(editText: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { updateButtonState() }

            override fun afterTextChanged(s: Editable?) { }
        }
    }

    private fun updateButtonState() {
        val email = getInputText(binding.etEmail)
        val code = getInputText(binding.etCode)
        val password = getInputText(binding.etPassword)
        val passwordAgain = getInputText(binding.etPasswordAgain)
        binding.btn.isEnabled = if (bindMode && UserSession.getInstance().isPwdSet) {
            //已设置密码，绑定邮箱只需要填写邮箱地址和安全码即可
            (email.isNotEmpty() && code.isNotEmpty())
        } else {
            email.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty() && passwordAgain.isNotEmpty()
        }
    }

    /**
     * This value and getCodeSceneAlt's are passed together to PushAdJumper.sendEmailCode, and only
     * bindMode decides them.
     */
    private fun getCodeScene(): String {
        return if (bindMode) "2" else "1"
    }

    private fun getCodeSceneAlt(): String {
        return if (bindMode) "11" else "4"
    }

    /**
     * Checks the given views in argument order and stops at the first failure, setting that
     * field's error. Views other than the four form fields are skipped, and passing no views
     * returns true.
     */
    private fun validateInputs(vararg views: View): Boolean {
        for (view in views) {
            if (view == binding.etEmail) {
                val email = getInputText(binding.etEmail)
                if (email.isEmpty()) {
                    binding.etEmail.error = getString(R.string.please_enter_your_mobile_mailbox)
                    return false
                }
            } else if (view == binding.etCode) {
                val code = getInputText(binding.etCode)
                if (code.isEmpty()) {
                    binding.etCode.error = getString(R.string.security_code)
                    return false
                }
            } else if (view == binding.etPassword) {
                val password = getInputText(binding.etPassword)
                if (password.isEmpty()) {
                    binding.etPassword.error = getString(R.string.please_input_a_password)
                    return false
                }
                // Example: "abc12" has 5 characters, so it is rejected here and focus moves to the
                // password field.
                if (password.length < 6) {
                    binding.etPassword.requestFocus()
                    binding.etPassword.error =
                        getString(R.string.the_password_cannot_be_less_than_6_digits)
                    return false
                }
            } else if (view == binding.etPasswordAgain) {
                val passwordAgain = getInputText(binding.etPasswordAgain)
                val password = binding.etPassword.text.toString()
                if (passwordAgain.isEmpty()) {
                    binding.etPasswordAgain.error =
                        getString(R.string.please_input_a_password)
                    return false
                }
                // Requires an exact string match; for example "abc123" and "abc124" fail with the
                // inconsistency error.
                if (passwordAgain != password) {
                    binding.etPasswordAgain.requestFocus()
                    binding.etPasswordAgain.error =
                        getString(R.string.the_two_passwords_are_inconsistent)
                    return false
                }
            }
        }
        return true
    }

    /**
     * 修改密码提交
     */
    private fun submitResetPassword() {
        val email = getInputText(binding.etEmail)
        val code = getInputText(binding.etCode)
        val password = getInputText(binding.etPassword)

        // The loading dialog is dismissed in both callbacks. On success the response message is
        // shown and the screen closes.
        LoadingHelper.show(this)
        GameApi.getInstance()
            .resetPassword(this, email, code, password, object : HttpCallback<JBeanBase>() {
                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                }

                override fun onOk(bean: JBeanBase) {
                    LoadingHelper.dismiss()
                    ToastUtil.showToast(mActivity, bean.msg)
                    finish()
                }
            })
    }

    /**
     * 绑定邮箱提交
     */
    private fun submitBind() {
        val email = getInputText(binding.etEmail)
        val code = getInputText(binding.etCode)
        // The password values are sent even when the password fields are hidden for an account
        // that already has a password.
        val password = getInputText(binding.etPassword)
        val passwordAgain = getInputText(binding.etPasswordAgain)

        LoadingHelper.show(this)
        GameApi.getInstance().bindEmail(
            this, email, code, 2, "", "", password, passwordAgain,
            BindEmailCallback(email, this)
        )
    }

    /**
     * Holds the activity and the submitted email for the bind request's response.
     */
    class BindEmailCallback(private val email: String, private val activity: ForceBindEmailAndPasswordActivity) : HttpCallback<JBeanBase>() {
        override fun onNg(errCode: Int, errMsg: String?) {
            LoadingHelper.dismiss()
        }

        override fun onOk(bean: JBeanBase) {
            // The session email is stored before activity.finish(), so the forced-mode check in
            // finish() sees it and does not log the user out.
            UserSession.getInstance().setEmail(email)
            UserSession.getInstance().markPwdSet()
            LoadingHelper.dismiss()
            ToastUtil.showToast(activity.mActivity, bean.msg)
            activity.finish()
        }
    }

    override fun finish() {
        // 绑定邮箱强制模式，绑定邮箱后才能继续使用
        if (forceMode && bindMode && TextUtils.isEmpty(UserSession.getInstance().email)) {
            UserSession.getInstance()
                .logout(this) { LoginActivity.start(this) }
        }

        // Runs in every case, so the screen always closes, even when a logout was started.
        super.finish()
    }
}
