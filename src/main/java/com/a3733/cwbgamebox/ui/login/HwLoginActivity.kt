/*
 * Runs account login and email registration on one screen, switched by the mode field. The
 * validation, button-enabling and focus helpers all read the same bound views. A suffix config
 * fetched in init decides whether the verification-code row is shown and required. It also
 * supplies the completions for the email dropdown, which appears only in register mode. Login goes
 * through loginBySms and registration through registerWithEmail. Their success callbacks store the
 * credentials, set RESULT_OK and finish the activity.
 */
package com.a3733.cwbgamebox.ui.login

import app.account.IndexConfig
import app.account.LoginRecordStore
import app.account.PreferenceStore
import app.account.UserSession
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiEndpoints
import api.GameApi
import app.api.HttpCallback
import cn.melsavio.libraries.util.CommonPopupWindowUtils
import com.a3733.cwbgamebox.adapter.EmailSuffixAdapter
import com.a3733.cwbgamebox.bean.BeanEmailSuffix
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.databinding.ActivityHwLoginBinding
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity
import com.a3733.gamebox.ui.etc.WebViewActivity
import com.a3733.gamebox.util.URLSpanUtil
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog
import util.ActivityLauncher
import util.KeyboardUtil
import io.reactivex.Observable
import app.util.ActivityRouter
import app.util.ChannelVisibility
import util.ClickUtil
import app.util.PushAdJumper

class HwLoginActivity : BaseVBActivity<ActivityHwLoginBinding>() {

    // 1 是登录，2 是注册
    private var mode = 1
    /**
     * Account captured when a code is requested. On entering register mode, toggleMode puts it
     * back in the account field while btnGetCode.isEndSend is false.
     */
    private var pendingAccount: String? = null
    /**
     * Built on the first non-empty suggestion list and reused afterwards. It is dismissed on focus
     * loss, empty input, return to login mode and finish.
     */
    private var emailPopup: CommonPopupWindowUtils? = null
    private var emailSuffixAdapter: EmailSuffixAdapter? = null

    /**
     * Loaded from PreferenceStore in init and written back into the fields when toggleMode returns
     * to login mode.
     */
    private var savedAccount: String? = null
    /**
     * Only loaded when the save-password box was restored as checked, so otherwise login mode gets
     * a null password back.
     */
    private var savedPassword: String? = null
    /**
     * Stays empty until loadEmailSuffixes succeeds, and updateEmailSuggestions returns early while
     * it is empty.
     */
    private var emailSuffixes: List<String> = mutableListOf()
    /**
     * True only when the server sends user_email_code == 1. Until then, or if the request fails,
     * the code field is hidden and optional.
     */
    private var emailCodeRequired: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_hw_login

    override fun initData() {
    }

    /**
     * 验证输入框输入情况
     */
    private fun validateInputs(vararg views: View): Boolean {
        // Checks views in the order given and stops at the first failure, putting the error on
        // that field. Views without a branch below pass unchecked.
        for (view in views) {
            when (view) {
                binding.etAccount -> {
                    val text = getInputText(binding.etAccount)
                    if (text.isEmpty()) {
                        binding.etAccount.error = getString(R.string.enter_one_user_name)
                        return false
                    }
                }
                binding.etCode -> {
                    val code = getInputText(binding.etCode)
                    // An empty code fails only while the server requires email codes.
                    if (code.isEmpty() && emailCodeRequired) {
                        binding.etCode.error = getString(R.string.security_code)
                        return false
                    }
                }
                binding.etPassword -> {
                    val text = getInputText(binding.etPassword)
                    if (text.isEmpty()) {
                        binding.etPassword.error = getString(R.string.please_input_a_password)
                        return false
                    } else if (text.length < 6) {
                        // Example: the 5-character "abc12" fails here, while a 6-character
                        // password passes.
                        binding.etPassword.requestFocus()
                        binding.etPassword.error = getString(R.string.the_password_cannot_be_less_than_6_digits)
                        return false
                    }
                }
                binding.etPasswordAgain -> {
                    val text = getInputText(binding.etPasswordAgain)
                    // Compared against the raw text of the password field, so any difference,
                    // including case, shows the mismatch error.
                    val password = binding.etPassword.text.toString()
                    if (text.isEmpty()) {
                        binding.etPasswordAgain.error = getString(R.string.please_input_a_password)
                        return false
                    } else if (text != password) {
                        binding.etPasswordAgain.requestFocus()
                        binding.etPasswordAgain.error = getString(R.string.the_two_passwords_are_inconsistent)
                        return false
                    }
                }
                binding.cbCheck -> {
                    // The agreement box is skipped for the cps channel. Otherwise the privacy
                    // dialog opens, and its agree path rechecks the box and clicks the button
                    // again.
                    if (!binding.cbCheck.isChecked && !ChannelVisibility.isCpsChannel(mActivity)) {
                        showPrivacyDialog()
                        return false
                    }
                }
            }
        }
        return true
    }


    private fun doLogin() {
        // Code and confirm fields are not checked, since login mode hides them.
        if (validateInputs(binding.etAccount, binding.etPassword, binding.cbCheck)) {
            val accountName = getInputText(binding.etAccount)
            val password = getInputText(binding.etPassword)
            // The save-password state is passed on. The callback keeps the typed account and
            // password so they can be stored on success.
            UserSession.getInstance().loginBySms(
                mActivity,
                accountName,
                password,
                binding.cbSavePassword.isChecked,
                LoginSuccessCallback(accountName, password, this@HwLoginActivity)
            )
        }
    }

    private fun doRegister() {
        // The code field passes when empty unless required, so an empty code can be sent in the
        // request.
        if (validateInputs(
                binding.etAccount,
                binding.etCode,
                binding.etPassword,
                binding.etPasswordAgain,
                binding.cbCheck
            )
        ) {

            val accountName = getInputText(binding.etAccount)
            val password = getInputText(binding.etPassword)
            UserSession.getInstance().registerWithEmail(
                this@HwLoginActivity,
                getInputText(binding.etAccount),
                getInputText(binding.etCode),
                getInputText(binding.etPassword),
                true,
                RegisterSuccessCallback(accountName, password, this@HwLoginActivity)
            )


        }

    }

    // 拉取邮箱后缀配置
    private fun loadEmailSuffixes() {
        // The response comes back asynchronously. Failure is ignored, leaving suffixes empty and
        // the code optional.
        GameApi.getInstance().fetchEmailSuffixes(this, object : HttpCallback<BeanEmailSuffix>() {
            override fun onOk(bean: BeanEmailSuffix?) {
                bean?.data?.let { data ->
                    data.email_suffix?.let { suffixes ->
                        emailSuffixes = suffixes
                    }
                    // Visibility is set here because init may already have switched to register
                    // mode before this response arrives.
                    emailCodeRequired = data.user_email_code == 1

                    // 根据emailCodeRequired值控制验证码布局显示
                    if (emailCodeRequired && mode == 2) {
                        binding.llVerificationCode.visibility = View.VISIBLE
                    } else {
                        binding.llVerificationCode.visibility = View.GONE
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
            }
        })
    }

    // 邮箱后缀提示处理
    private fun updateEmailSuggestions(email: String) {
        if (emailSuffixes.isEmpty() || email.isEmpty()) return

        val suggestions = when {
            email.contains("@") -> {
                // Splits at the first '@'. Everything after it, including any later '@', is
                // treated as the suffix prefix.
                val atIndex = email.indexOf("@")
                val localPart = email.substring(0, atIndex)
                val currentSuffix = email.substring(atIndex + 1)

                if (localPart.isEmpty()) {
                    // 如果只有@但没有用户名部分，不显示任何建议
                    emptyList()
                } else {
                    // 根据当前输入的后缀部分过滤列表，并追加到@后面
                    emailSuffixes
                        .filter { it.startsWith(currentSuffix, ignoreCase = true) }
                        .map { "$localPart@$it" }
                }
            }
            else -> {
                // 如果没有@，则在输入内容后面加上@和各个后缀
                emailSuffixes.map { "$email@$it" }
            }
        }

        if (suggestions.isNotEmpty()) {
            showEmailSuggestions(suggestions)
        } else {
            emailPopup?.dismiss()
        }
    }

    /**
     * Only acts in register mode and focuses the first empty field in this order: code (if
     * visible), password, confirm. When all are filled, it hides the keyboard and parks focus on
     * the container instead.
     */
    private fun focusFirstEmptyField() {
        if (mode == 2) {
            if (binding.llVerificationCode.visibility == View.VISIBLE && getInputText(binding.etCode).isEmpty()) {
                binding.etCode.requestFocus()
                KeyboardUtil.showKeyboard(binding.etCode)
            } else if (getInputText(binding.etPassword).isEmpty()) {
                binding.etPassword.requestFocus()
                KeyboardUtil.showKeyboard(binding.etPassword)
            } else if (getInputText(binding.etPasswordAgain).isEmpty()) {
                binding.etPasswordAgain.requestFocus()
                KeyboardUtil.showKeyboard(binding.etPasswordAgain)
            } else {
                KeyboardUtil.hideKeyboard(window)
                // 让binding.llContent获取焦点但不显示键盘
                binding.llContent.requestFocus()
                return
            }


        }
    }

    /**
     * Example: in register mode with the code optional, filled account, password and confirm
     * enable the button even with an empty code.
     */
    private fun updateLoginButtonState() {
        val account = getInputText(binding.etAccount)
        val code = getInputText(binding.etCode)
        val password = getInputText(binding.etPassword)
        val passwordAgain = getInputText(binding.etPasswordAgain)

        binding.btnLogin.isEnabled = when (mode) {
            1 -> account.isNotEmpty() && password.isNotEmpty() // 登录模式
            2 -> account.isNotEmpty() && (!emailCodeRequired || code.isNotEmpty()) &&
                    password.isNotEmpty() && passwordAgain.isNotEmpty() // 注册模式
            else -> false
        }
    }

    private fun initAccountWatcher() {
        // Also fires for setText calls in toggleMode and the suggestion click. Mode is already
        // updated by then, so those can open the popup too.
        binding.etAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (mode == 2) {
                    if (s.toString().isNotEmpty()) {
                        updateEmailSuggestions(s.toString())
                    } else {
                        emailPopup?.dismiss()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Any focus loss, or focus gained in login mode, closes the popup.
        binding.etAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && mode == 2) {
                updateEmailSuggestions(getInputText(binding.etAccount))
            } else {
                emailPopup?.dismiss()
            }
        }
    }

    /**
     * The adapter and popup are created once and then only refilled. A later call with the popup
     * already open just swaps the items.
     */
    private fun showEmailSuggestions(suggestions: List<String>) {
        if (emailPopup == null) {
            // 创建邮箱建议适配器
            emailSuffixAdapter = EmailSuffixAdapter(mActivity) { item ->
                // 设置用户选择的邮箱到输入框
                binding.etAccount.setText(item)
                // setText above re-runs the account watcher, which may reopen the popup with
                // filtered matches. Focus moves away and the dismiss comes last so the popup ends
                // closed.
                focusFirstEmptyField()
                emailPopup?.dismiss()
            }
            emailSuffixAdapter?.setEnableFooter(false)

            emailPopup = CommonPopupWindowUtils.Builder(mActivity)
                .setAnimationStyle(0)
                .setView(R.layout.layout_email_popup_recycleview)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundLevel(1.0f)
                .setViewOnClickListener { contentView, _ ->
                    val recyclerView = contentView.requireViewById<RecyclerView>(R.id.mRecyclerView)
                    // The builder's view callback attaches the adapter to the popup's
                    // RecyclerView.
                    recyclerView.layoutManager = LinearLayoutManager(mActivity)
                    recyclerView.adapter = emailSuffixAdapter
                }
                .create()

            // 设置不获取焦点，这样不会影响EditText的焦点
            emailPopup?.isFocusable = false

            // 设置window的软键盘模式
            emailPopup?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        }

        // 更新建议内容
        emailSuffixAdapter?.setCurrentInput(getInputText(binding.etAccount))
        emailSuffixAdapter?.addItems(suggestions, true)
        // Shown anchored below the account row only if not already visible, so repeated keystrokes
        // don't stack popups.
        if (emailPopup?.isShowing != true) {
            // 显示在EditText的下方
            emailPopup?.showAsDropDown(binding.llAccount)
        }
    }

    /**
     * Hides the keyboard and popup before finishing so neither outlives the screen.
     */
    override fun finish() {
        KeyboardUtil.hideKeyboard(mActivity)
        emailPopup?.dismiss()
        super.finish()
    }

    override fun init() {
        // The two URLs are formatted into the string resource and rendered as HTML. URLSpanUtil
        // then routes link taps into WebViewActivity.
        val string = getString(R.string.by_logging_in_you_have_agreed)
        val agreementUrl = ApiEndpoints.WebPageUrls.getAgreementUrl()
        val privacyUrl = ApiEndpoints.WebPageUrls.getPrivacyUrl()
        val format = String.format(string, agreementUrl, privacyUrl)

        binding.cbCheck.text = Html.fromHtml(format)
        // The agreement box starts unchecked on every open.
        binding.cbCheck.isChecked = false

        URLSpanUtil.process(binding.cbCheck, Color.parseColor("#165DFF"), false) {
            WebViewActivity.start(mActivity, it)
        }

        ChannelVisibility.hideForChannel(mActivity, binding.cbCheck)

        // Listeners are attached before saved values are set, so those setText calls already run
        // the watchers.
        initListener()

        // 默认是登录模式
        binding.cbSavePassword.isChecked = PreferenceStore.getInstance().isSavePassword
        savedAccount = PreferenceStore.getInstance().getLastLoginName()
        binding.etAccount.setText(savedAccount)
        if (binding.cbSavePassword.isChecked) {
            savedPassword = PreferenceStore.getInstance().lastLoginPassword
            binding.etPassword.setText(savedPassword)
        }

        // SMS login is offered only in login mode and only when the index config enables it.
        binding.tvSmsLogin.visibility = if (mode == 1 && IndexConfig.getInstance().isSmsLogin) View.VISIBLE else View.GONE

        // 初始化按钮状态
        updateLoginButtonState()

        // Mode is always 1 at this point, so this switches to registration exactly when the
        // preference says no login has happened yet.
        if (!PreferenceStore.getInstance().isHwHaveLoggedIn && mode == 1) {
            toggleMode()
        }

        // 加载邮箱后缀列表
        loadEmailSuffixes()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            if (!ClickUtil.isFastClick()) {
                onBackPressed()
            }
        }

        // 切换登录或注册
        binding.tvChangeMode.setOnClickListener {
            if (!ClickUtil.isFastClick()) {
                toggleMode()
            }
        }

        binding.btnLogin.setOnClickListener {
            if (!ClickUtil.isFastClick()) {
                when (mode) {
                    1 -> doLogin()
                    2 -> doRegister()
                }
            }
        }

        binding.tvSmsLogin.setOnClickListener {
            if (!ClickUtil.isFastClick()) {
                // Starts the code-login screen with request code 1001, then closes this one at
                // once.
                ActivityLauncher.startForResult(this, LoginVerifyCodeActivity::class.java, 1001)
                finish()
            }
        }

        binding.btnForgotPassword.setOnClickListener {
            if (!ClickUtil.isFastClick()) {
                ActivityRouter.openResetPassword(mActivity, "")
            }
        }

        // The lambda returns an empty Observable when the account is blank and just(true) once a
        // send is issued.
        binding.btnGetCode.init(this, 60) {
            val account = getInputText(binding.etAccount)
            // The code field gets focus first, but a blank account pulls focus back with an error
            // shown without an icon.
            binding.etCode.isFocusable = true
            binding.etCode.isFocusableInTouchMode = true
            binding.etCode.requestFocus()
            if (isEmpty(account)) {
                binding.etAccount.requestFocus()
                binding.etAccount.setError(
                    getString(R.string.please_enter_your_mobile_mailbox),
                    ColorDrawable(Color.TRANSPARENT)
                )
                return@init Observable.empty()
            }

            // Remembered so toggleMode can refill the account while btnGetCode.isEndSend is false.
            pendingAccount = account

            PushAdJumper.sendEmailCode(
                mActivity,
                getInputText(binding.etAccount),
                "",
                "2",
                binding.btnGetCode
            )
            Observable.just(true)
        }

        // 账号输入监听
        initAccountWatcher()

        // 设置输入变化监听
        binding.etAccount.addTextChangedListener(createInputWatcher())
        // etAccount ends up with two watchers: the suggestion one from initAccountWatcher and this
        // button-state one.
        binding.etCode.addTextChangedListener(createInputWatcher())
        binding.etPassword.addTextChangedListener(createInputWatcher())
        binding.etPasswordAgain.addTextChangedListener(createInputWatcher())
    }

    // 创建通用的输入监听器
    private fun createInputWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateLoginButtonState()
            }
        }
    }

    /**
     * Holds the activity explicitly because it is a nested, not inner, class.
     */
    private class LoginSuccessCallback(
        private val account: String,
        private val password: String,
        private val activity: HwLoginActivity
    ) : UserSession.LoginCallback {

        override fun onSuccess(user: BeanUser) {
            val avatar = user.avatar // 获取头像
            // Saves the typed credentials with the returned avatar and stores the user's mobile,
            // or an empty string when it is null.
            LoginRecordStore.getInstance().saveLogin(account, password, avatar)
            PreferenceStore.getInstance().setLastLoginPhone(user.mobile ?: "")
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        override fun onFailure(msg: String) {
        }
    }

    /**
     * Stores credentials with a null avatar and does not touch the last-login phone.
     */
    private class RegisterSuccessCallback(
        private val account: String,
        private val password: String,
        private val activity: HwLoginActivity
    ) : UserSession.LoginCallback {

        override fun onSuccess(user: BeanUser) {
            LoginRecordStore.getInstance().saveLogin(account, password, null)

            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        override fun onFailure(msg: String) {
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // The toolbar is hidden, and ivBack handles going back instead.
        toolbar?.visibility = View.GONE
    }

    /**
     * Agreeing checks the box and clicks the main button, so the blocked login or registration
     * reruns through validation. Declining leaves everything unsent.
     */
    private fun showPrivacyDialog() {
        val userPrivacyDialog = UserPrivacyDialog(mActivity)
        userPrivacyDialog.setOnUserChoose { isAgree: Boolean ->
            if (isAgree) {
                binding.cbCheck.isChecked = true
                binding.btnLogin.performClick() // 弹窗同意后，自动触发登录事件
            }
        }
        userPrivacyDialog.show()
    }

    private fun toggleMode() {
        // Flips between 1 and 2, and every setText below runs the watchers under the new mode.
        mode = if (mode == 1) 2 else 1

        when (mode) {
            1 -> { // 登录模式
                binding.etAccount.setText(savedAccount)
                binding.etPassword.setText(savedPassword)
                binding.tvChangeMode.text = getString(R.string.account_registration)
                binding.tvTitle.text = getString(R.string.user_login)
                binding.ivAccount.setImageResource(R.mipmap.ic_login_user)
                binding.etAccount.hint = getString(R.string.please_input_user_account)

                binding.llVerificationCode.visibility = View.GONE
                binding.llLoginAbout.visibility = View.VISIBLE
                binding.llPassWordAgain.visibility = View.GONE
                binding.btnLogin.text = getString(R.string.login)
                binding.tvSmsLogin.visibility = if (IndexConfig.getInstance().isSmsLogin) View.VISIBLE else View.GONE
                emailPopup?.dismiss()
            }
            2 -> { // 注册模式
                // The account field is cleared only if it still holds the saved login account, so
                // a typed address survives the switch.
                if (savedAccount == getInputText(binding.etAccount)) {
                    binding.etAccount.setText("")
                }
                // Runs after the clearing above, so it overrides it while isEndSend is false,
                // possibly with a null pendingAccount.
                if (!binding.btnGetCode.isEndSend) {
                    binding.etAccount.setText(pendingAccount)
                }
                binding.etCode.setText("")
                binding.etPassword.setText("")
                binding.etPasswordAgain.setText("")
                binding.tvChangeMode.text = getString(R.string.user_login)
                binding.tvTitle.text = getString(R.string.account_registration)
                binding.ivAccount.setImageResource(R.mipmap.ic_login_mailbox)
                binding.etAccount.hint = getString(R.string.please_enter_your_mobile_mailbox)

                // Reads the current emailCodeRequired value; loadEmailSuffixes corrects it when
                // its response arrives.
                binding.llVerificationCode.visibility = if (emailCodeRequired) View.VISIBLE else View.GONE
                binding.llLoginAbout.visibility = View.GONE
                binding.llPassWordAgain.visibility = View.VISIBLE
                binding.btnLogin.text = getString(R.string.register)
                binding.tvSmsLogin.visibility = View.GONE
            }
        }
        // The fields changed above, so the button is recomputed. Focus goes to the container
        // before the keyboard is shown for the account field.
        updateLoginButtonState()
        binding.llContent.requestFocus()
        KeyboardUtil.showKeyboard(mActivity, binding.etAccount)
    }

}
