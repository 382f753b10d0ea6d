/*
 * Lets a user reset a password, either by phone number, verification code and new password, or by
 * account name, security question and answer. The intent supplies an optional account string that
 * initView uses to prefill fields. After that, showByMode decides which sections are visible,
 * based on getMode and the UserSession login and security-question state. submitReset follows the
 * same branches to choose between resetPasswordByPhone and resetPasswordByAccount. Each of these
 * validates the fields in order and stops at the first missing one, then calls GameApi. On success
 * it finishes the activity.
 */
package com.a3733.cwbgamebox.ui.mine

import app.account.UserSession
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCountry
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanIndexExtra
import com.a3733.gamebox.databinding.ActivityQuickResetPasswordBinding
import com.a3733.gamebox.ui.account.CountryCodeActivity
import com.jakewharton.rxbinding2.view.RxView
import util.LoadingHelper
import util.KeyboardUtil
import util.StatusBarUtil
import util.ToastUtil
import util.ViewPaddingUtil
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit
import util.DensityUtil
import app.util.PushAdJumper

class QuickResetPasswordActivity : BaseVBActivity<ActivityQuickResetPasswordBinding>() {

    /**
     * Holds the "content" extra read in initData, which may be null. initView uses it to prefill
     * both the phone and account inputs.
     */
    var account: String? = ""

    /**
     * Dialing code shown as "+86" until onCountrySelected replaces it. It is sent to the server as
     * a decimal string in the code and reset requests.
     */
    var countryCode: Int = 86

    override fun getLayoutId(): Int = R.layout.activity_quick_reset_password

    override fun initData() {
        val intent = intent
        account = intent?.getStringExtra("content")
    }

    // Selects the reset flow used by showByMode and submitReset
    fun getMode(): Int {
        // Returning 0 puts the screen on the phone path: showPhoneView only, a minimum password
        // length of 6, and resetPasswordByPhone.
        return 0
    }

    /**
     * The branches here must match the ones in submitReset. Otherwise the visible fields would not
     * be the ones that the chosen request validates.
     */
    fun showByMode() {
        when (getMode()) {
            0 -> {
                showPhoneView()
            }

            1 -> {

                if (isNotLoggedIn()) {
                    showPhoneView()
                } else {
                    if (isLoggedInWithSecurity()) {
                        showAccountView()
                        showSecurityView()
                    } else {
                        showPhoneView()
                        showSecurityView()
                    }
                }
            }

            2, 3 -> {
                showAccountView()
                showSecurityView()
            }
        }
    }


    fun showSecurityView() {
        binding.llSecurity.visibility = View.VISIBLE

        // The non-short-circuit `and` evaluates both sides. The "set" heading appears only in mode
        // 1 for a user without a security question set; every other case gets the "select"
        // heading.
        binding.myItBoView.tvMyItBo.text = if (!isLoggedInWithSecurity() and (getMode() == 1)) "请设置密保问题" else "请选择密保问题"
        binding.llPassWord.setPadding(DensityUtil.dp2px(15f), 0, DensityUtil.dp2px(15f), 0)
        binding.llPassWordContent.setPadding(DensityUtil.dp2px(11f), DensityUtil.dp2px(10f), DensityUtil.dp2px(11f), DensityUtil.dp2px(10f))
        ViewPaddingUtil.setPadding(binding.btnOk, DensityUtil.dp2px(31f), DensityUtil.dp2px(20f), DensityUtil.dp2px(31f), DensityUtil.dp2px(20f))
        binding.llPassWordContent.setBackgroundResource(R.drawable.shape_f4f4f4_co6)
        binding.tvPassword.visibility = View.VISIBLE

        // Giving the scroll view weight 1 lets it fill the space left by the larger padded
        // sections. It assumes the parent is a LinearLayout.
        val layoutParams = binding.nsv.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
    }


    fun isLoggedInWithSecurity(): Boolean {
        return UserSession.getInstance().isLoggedIn() && UserSession.getInstance().isSecuritySet
    }

    fun isNotLoggedIn(): Boolean {
        return !UserSession.getInstance().isLoggedIn()
    }

    /**
     * A logged-in user's stored mobile replaces any phone number that initView prefilled, because
     * showByMode runs after initView.
     */
    fun showPhoneView() {
        if (!isNotLoggedIn()) {
            binding.etPhone.setText(UserSession.getInstance().mobile)
        }
        binding.llVerificationCode.visibility = View.VISIBLE
    }

    fun showAccountView() {
        if (!isNotLoggedIn()) {
            binding.etAccount.setText(UserSession.getInstance().username);
        }
        // In mode 0 the password field's hint is changed to ask for a new password.
        if (getMode() == 0) {
            binding.etPassword.hint = "请输入新密码"
        }
        binding.llAccount.visibility = View.VISIBLE
    }

    fun initView() {
        StatusBarUtil.setLightStatusBar(window, true)
        val isEmpty = isEmpty(account)
        if (!isEmpty) {

            // The phone field is prefilled only when the account is all digits and exactly 11
            // characters long. The account field receives any non-empty value.
            if (TextUtils.isDigitsOnly(account) && (account?.length == 11)) {
                binding.etPhone.setText(account)
            }

            binding.etAccount.setText(this.account)
        }


        binding.tvCountryCode.text = "+$countryCode"
        // Sets the clear button's starting state, because the watcher below fires only on later
        // edits.
        binding.btnDeletePhone.visibility = if (isEmpty(getInputText(binding.etPhone))) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                // Only a non-null empty text hides the clear button; a null CharSequence leaves it
                // visible.
                binding.btnDeletePhone.visibility = if ((s != null && s.isEmpty())) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The callback returns an empty Observable when the phone is blank, and just(true) after
        // requesting a code with type "4" and the current dialing code.
        binding.btnGetCode.init(this, 60) {
            requestVerifyCode(it)
        }

        // throttleFirst ignores repeat clicks within one second of the last accepted click. This
        // keeps double taps from opening the picker twice or sending duplicate reset requests.
        RxView.clicks(binding.llCountryArea)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                CountryCodeActivity.start(mActivity) { country: BeanCountry? ->
                    onCountrySelected(
                        country)
                }
            }

        RxView.clicks(binding.btnDeletePhone)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { clearPhone(this) }

        RxView.clicks(binding.btnOk)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { submitReset(this) }
    }

    /**
     * A null result, for example when the picker is dismissed, keeps the previous code.
     */
    private fun onCountrySelected(country: BeanCountry?) {
        if (country != null) {
            countryCode = country.countryCode
            binding.tvCountryCode.text = "+$countryCode"
        }
    }

    private fun requestVerifyCode(target: Any): ObservableSource<Boolean> {
        val phone = getInputText(binding.etPhone)
        return if (isEmpty(phone)) {
            binding.etPhone.requestFocus()
            binding.etPhone.setError(getString(R.string.please_enter_your_mobile_number), ColorDrawable(0))
            Observable.empty()
        } else {
            PushAdJumper.requestCode(mActivity, phone, "4", countryCode.toString(), binding.btnGetCode)
            Observable.just(true)
        }
    }

    private fun clearPhone(target: Any) {
        binding.etPhone.setText("")
    }

    /**
     * Applies the same empty-phone check as requestVerifyCode, but only marks the field and
     * requests nothing.
     */
    private fun validatePhoneClick(target: Any) {
        val phone = getInputText(binding.etPhone)
        if (isEmpty(phone)) {
            binding.etPhone.requestFocus()
            binding.etPhone.setError(getString(R.string.please_enter_your_mobile_number), ColorDrawable(0))
        }
    }


    private fun submitReset(target: Any) {
        KeyboardUtil.hideKeyboard(this)
        when (getMode()) {
            0 -> resetPasswordByPhone()
            1 -> if (isNotLoggedIn()) {
                resetPasswordByPhone()
            } else if (isLoggedInWithSecurity()) {
                resetPasswordByAccount()
            } else {
                resetPasswordByPhone()
            }

            2, 3 -> resetPasswordByAccount()
        }
    }


    /**
     * Checks run in this order: phone, code, password, password length, then the security question
     * and answer only when their section is visible. Each failure focuses the field, shows an
     * error and returns before any request is sent.
     */
    fun resetPasswordByPhone() {

        val phone = getInputText(binding.etPhone)
        if (phone.isNullOrEmpty()) {
            binding.etPhone.requestFocus()
            binding.etPhone.setError(getString(R.string.please_enter_your_mobile_number), ColorDrawable(0))
            return
        }
        val verificationCode = getInputText(binding.etSecurityCode)
        if (verificationCode.isNullOrEmpty()) {
            binding.etSecurityCode.requestFocus()
            binding.etSecurityCode.error = getString(R.string.security_code)
            return
        }
        val password = getInputText(binding.etPassword)
        if (password.isNullOrEmpty()) {
            binding.etPassword.requestFocus()
            binding.etPassword.error = getString(R.string.please_enter_a_new_password)
            return
        }
        // The password must be at least 6 characters in mode 0 and 8 in other modes. For example,
        // a 5-character password fails in mode 0 with the 6-character message.
        val minPwdNumber = if (getMode() == 0) 6 else 8
        val tipPwdNumberResId = if (getMode() == 0) R.string.the_new_password_cannot_be_less_than_6_digits else R.string.the_new_password_cannot_be_less_than_8_digits
        if (password.length < minPwdNumber) {
            binding.etPassword.requestFocus()
            binding.etPassword.error = getString(tipPwdNumberResId)
            return
        }
        val select: JBeanIndexExtra.QuestionBean? = binding.myItBoView.miv.select
        var questionId: String? = null
        if (select != null) {
            questionId = select.id
        }
        val answer = getInputText(binding.myItBoView.etMyitbo)
        // The question and answer are sent even when the section is hidden. In that case
        // questionId may be null and answer empty, since no check applies.
        if (binding.llSecurity.visibility == View.VISIBLE) {
            if (questionId.isNullOrEmpty()) {
                ToastUtil.showToast(mActivity, getString(R.string.please_select_question))
                return
            }
            if (answer.isNullOrEmpty()) {
                binding.myItBoView.etMyitbo.requestFocus()
                binding.myItBoView.etMyitbo.error = getString(R.string.please_enter_a_my_it_bo)
                return
            }
        }

        LoadingHelper.show(mActivity)
        GameApi.getInstance()
            .resetPassword(phone, verificationCode, countryCode.toString(), password, mActivity,
                questionId, answer,
                object : HttpCallback<JBeanBase>() {
                    // A failure only hides the loading dialog; the screen stays open with its
                    // inputs intact.
                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingHelper.dismiss()
                    }

                    override fun onOk(bean: JBeanBase?) {
                        LoadingHelper.dismiss()
                        // The local session is marked as having a security question only when the
                        // form asked for one.
                        if (binding.llSecurity.visibility == View.VISIBLE) {
                            UserSession.getInstance().markSecuritySet()
                        }
                        ToastUtil.showToast(mActivity, bean?.getMsg())
                        finish()
                    }
                })

    }

    /**
     * Checks account, question, answer and password in order. Unlike the phone path, this path has
     * no minimum password length.
     */
    fun resetPasswordByAccount() {
        val account = getInputText(binding.etAccount)
        if (account.isNullOrEmpty()) {
            binding.etAccount.requestFocus()
            binding.etAccount.error = getString(R.string.please_enter_a_account)
            return
        }

        val select: JBeanIndexExtra.QuestionBean? = binding.myItBoView.miv.select
        var questionId: String? = null
        if (select != null) {
            questionId = select.id
        }
        if (questionId.isNullOrEmpty()) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_question))
            return
        }

        val answer = getInputText(binding.myItBoView.etMyitbo)
        if (answer.isNullOrEmpty()) {
            binding.myItBoView.etMyitbo.requestFocus()
            binding.myItBoView.etMyitbo.error = getString(R.string.please_enter_a_my_it_bo)
            return
        }

        val password = getInputText(binding.etPassword)
        if (password.isNullOrEmpty()) {
            binding.etPassword.requestFocus()
            binding.etPassword.error = getString(R.string.please_enter_a_new_password)
            return
        }

        LoadingHelper.show(mActivity)
        GameApi.getInstance()
            .resetPasswordBySecurity(mActivity, account, questionId, answer, password,
                object : HttpCallback<JBeanBase>() {
                    override fun onNg(errCode: Int, errMsg: String) {
                        LoadingHelper.dismiss()
                    }

                    override fun onOk(bean: JBeanBase?) {
                        LoadingHelper.dismiss()
                        // Marks the security flag without condition, because this path always
                        // submits a question and answer.
                        UserSession.getInstance().markSecuritySet()
                        ToastUtil.showToast(mActivity, bean?.getMsg())
                        finish()
                    }
                })
    }

    override fun finish() {
        // Hides the keyboard through etPhone's window before the activity closes.
        KeyboardUtil.hideKeyboard(mActivity, binding.etPhone)
        super.finish()
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitleText(getString(R.string.reset_password))
        setToolbarLineViewVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before showByMode so that the session-based prefills in showPhoneView
        // and showAccountView overwrite the intent prefills.
        initView()
        showByMode()
    }

    companion object {
        /**
         * Passes the account under the "content" key that initData reads; null is allowed.
         */
        fun start(activity: Activity, account: String?) {
            val starter = Intent(activity, QuickResetPasswordActivity::class.java)
            starter.putExtra("content", account)
            activity.startActivity(starter)
        }
    }
}
