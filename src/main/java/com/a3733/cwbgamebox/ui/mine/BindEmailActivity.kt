/*
 * Runs one screen that binds an e-mail address to the current session user or replaces the one
 * already stored, switching a single shared layout between steps through the mode field. initData
 * reads the session, and init then opens the old-address check when an address exists, otherwise
 * the bind step. Each submit validates the visible fields and calls requestBind or
 * requestReplaceEmail. Their success callbacks either advance mode and call refreshViews or, on
 * the last step, save the new address in UserSession and close. refreshViews and the text watchers
 * both end in updateButtonState, so the submit button tracks the current step's required fields.
 */
package com.a3733.cwbgamebox.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ActivityBindEmailBinding
import com.a3733.gamebox.ui.etc.ServiceCenterActivity
import io.reactivex.Observable
import app.account.UserSession
import app.api.HttpCallback
import api.GameApi
import util.ClickUtil
import app.util.PushAdJumper
import util.KeyboardUtil
import util.LoadingHelper
import util.ToastUtil
import util.DensityUtil

class BindEmailActivity : BaseVBActivity<ActivityBindEmailBinding>() {
    companion object {
        // Screen steps: security question check, bind, old e-mail check, new e-mail.
        private const val EMAIL_MODE_FIND_PASSWORD = 1
        private const val EMAIL_MODE_BIND = 2
        private const val EMAIL_MODE_OLD = 3
        private const val EMAIL_MODE_NEW = 4

        fun start(context: Context) {
            val intent = Intent(context, BindEmailActivity::class.java)
            context.startActivity(intent)
        }
    }
    // Bind and replace share the same input layout.
    private var hasEmail = false
    private var user: BeanUser? = null
    /**
     * Stored address of the session user, null when there is no user. The old-address step
     * prefills it, and the new-address step sends it as oldEmail.
     */
    private var email: String? = null
    private var myItBoBound = false
    /**
     * The initial 2 is the bind step. init overwrites it, and the success callbacks advance it.
     */
    private var mode = 2
    override fun init() {
        super.init()
        binding.miv.setBackgroundResource(com.a3733.gamebox.R.color.transparent)
        binding.miv.setPadding(DensityUtil.dp2px(16f), 0, DensityUtil.dp2px(16f), 0)
        binding.miv.icon.visibility = View.GONE
        binding.miv.tvContent.text = getString(com.a3733.gamebox.R.string.click_choose_security_question)
        binding.miv.tvContent.setTextColor(getColor(com.a3733.gamebox.R.color.text_333))
        binding.miv.tvContent.textSize = 14f
        binding.miv.tvContent.paint.isFakeBoldText = true
        binding.miv.tvContent.setCompoundDrawablesWithIntrinsicBounds(getDrawable(com.a3733.gamebox.R.mipmap.ic_my_it_bo_question), null, null, null)
        binding.miv.tvContent.compoundDrawablePadding = DensityUtil.dp2px(16f)
        // The code button counts down 60 and uses sendCode as its send action, which refuses an
        // empty address.
        binding.btnGetCode.init(this@BindEmailActivity, 60) { sendCode() }
        initListener()
        // With a stored address the screen starts at the old-address check, otherwise straight at
        // binding.
        mode = if (hasEmail) EMAIL_MODE_OLD else EMAIL_MODE_BIND
        refreshViews()
    }
    override fun initToolbar() {
        super.initToolbar()
        setupBackButton()
        setToolbarLineViewVisibility(View.GONE)
        setTitleText(resources.getString(if (hasEmail) com.a3733.gamebox.R.string.replace_email else com.a3733.gamebox.R.string.bind_email))
    }
    override fun initData() {
        user = UserSession.getInstance().currentUser
        // A null user and an empty address both leave hasEmail false.
        email = if (user != null) user!!.email else null
        hasEmail = !email.isNullOrEmpty()
        myItBoBound = UserSession.getInstance().isSecuritySet
    }
    fun initListener() {
        binding.btn.setOnClickListener { v: View? -> onSubmitClick(v) }
        binding.tvForget.setOnClickListener { v: View? -> onForgetClick(v) }
        binding.etEmail.addTextChangedListener(newTextWatcher(binding.etEmail))
        binding.etCode.addTextChangedListener(newTextWatcher(binding.etCode))
        binding.etMyitbo.addTextChangedListener(newTextWatcher(binding.etMyitbo))
    }
    /**
     * Each watched field turns bold while it has text and plain when cleared. Every change
     * rechecks the submit button, so the button never lags behind typing.
     */
    fun newTextWatcher(editText: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    if (!editText.paint.isFakeBoldText) {
                        editText.paint.isFakeBoldText = true
                    }
                } else {
                    editText.paint.isFakeBoldText = false
                }
                updateButtonState()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
    }
    fun updateButtonState() {
        val email = getInputText(binding.etEmail)
        val code = getInputText(binding.etCode)
        val myItBo = getInputText(binding.etMyitbo)
        // The security-question step needs a chosen question id and an answer. Every other step
        // needs an address and a code, whatever the actual field contents look like.
        binding.btn.isEnabled = if (mode == EMAIL_MODE_FIND_PASSWORD) {
            !binding.miv.select?.id.isNullOrEmpty() && myItBo.isNotEmpty()
        } else {
            email.isNotEmpty() && code.isNotEmpty()
        }
    }
    fun refreshViews() {
        // In the old-address step the field is locked only when a stored address exists. With none
        // it stays editable so the user can type it.
        binding.etEmail.isFocusableInTouchMode = if (mode == EMAIL_MODE_OLD) email.isNullOrEmpty() else true
        binding.etEmail.isEnabled = if (mode == EMAIL_MODE_OLD) email.isNullOrEmpty() else true
        // Clearing these fields fires the watchers, which unbold them and disable the button until
        // the new step's inputs are filled. The old step then refills the stored address.
        binding.etEmail.setText("")
        binding.etEmail.visibility = if (mode == EMAIL_MODE_FIND_PASSWORD) View.GONE else View.VISIBLE
        binding.etCode.setText("")
        binding.llVerificationCode.visibility = if (mode == EMAIL_MODE_FIND_PASSWORD) View.GONE else View.VISIBLE
        binding.miv.setVisibility(if (mode == EMAIL_MODE_FIND_PASSWORD) View.VISIBLE else View.GONE)
        binding.etMyitbo.visibility = if (mode == EMAIL_MODE_FIND_PASSWORD) View.VISIBLE else View.GONE
        binding.tvForget.visibility = if (mode == EMAIL_MODE_FIND_PASSWORD) View.VISIBLE else View.GONE
        when (mode) {
            EMAIL_MODE_OLD -> {
                binding.tvTitle.text = resources.getString(com.a3733.gamebox.R.string.binding_mailbox_check)
                binding.etEmail.setText(email)
                binding.etEmail.hint = resources.getString(com.a3733.gamebox.R.string.please_enter_your_old_email_address)
                binding.btn.text = resources.getString(com.a3733.gamebox.R.string.next_step)
            }
            EMAIL_MODE_NEW -> {
                // The new and bind steps both focus the address field and raise the keyboard,
                // since the address is typed first.
                binding.etEmail.requestFocus()
                KeyboardUtil.showKeyboard(this, binding.etEmail)
                binding.tvTitle.text = resources.getString(com.a3733.gamebox.R.string.bind_new_mailbox)
                binding.etEmail.hint = resources.getString(com.a3733.gamebox.R.string.please_enter_your_new_email_address)
                binding.btn.text = resources.getString(com.a3733.gamebox.R.string.confirm_2)
            }
            EMAIL_MODE_FIND_PASSWORD -> {
                binding.tvTitle.text = resources.getString(com.a3733.gamebox.R.string.security_verification)
                binding.btn.text = resources.getString(com.a3733.gamebox.R.string.next_step)
                binding.etMyitbo.setText("")
            }
            EMAIL_MODE_BIND -> {
                binding.etEmail.requestFocus()
                KeyboardUtil.showKeyboard(this, binding.etEmail)
                binding.etEmail.hint = resources.getString(com.a3733.gamebox.R.string.please_enter_your_email_address)
                binding.tvTitle.text = resources.getString(com.a3733.gamebox.R.string.bind_email)
                binding.btn.text = resources.getString(com.a3733.gamebox.R.string.confirm_2)
            }
        }
        updateButtonState()
    }
    /**
     * Focus moves to the code field first, so after a send the user can type the code at once.
     */
    fun sendCode(): Observable<Boolean> {
        val email = getInputText(binding.etEmail)
        binding.etCode.setFocusable(true)
        binding.etCode.setFocusableInTouchMode(true)
        binding.etCode.requestFocus()
        if (isEmpty(email)) {
            binding.etEmail.requestFocus()
            // With no address, sending stops here. A fully transparent drawable is passed as the
            // error icon next to the message, and the empty Observable tells the caller nothing
            // was sent.
            val colorDrawable = ColorDrawable(0x00000000)
            binding.etEmail.setError(resources.getString(com.a3733.gamebox.R.string.please_enter_your_mobile_mailbox), colorDrawable)
            return Observable.empty()
        }
        // The request type follows mode (1 or 2), while the type code follows hasEmail. For
        // example, the new-address step of a replace sends type 2 together with the code for an
        // existing address.
        PushAdJumper.sendEmailCode(mActivity, getInputText(binding.etEmail), getRequestType().toString(), getTypeCode(), binding.btnGetCode)
        return Observable.just(true)
    }
    fun onSubmitClick(v: View?) {
        // Rapid repeat taps are dropped, so one tap sends at most one request.
        if (ClickUtil.isFastClick()) {
            return
        }
        KeyboardUtil.hideKeyboard(this, binding.root)
        when (mode) {
            // First half of a replace: the shown stored address and its code are checked with no
            // old address attached.
            EMAIL_MODE_OLD -> {
                if (validateInputs(binding.etEmail, binding.etCode)) {
                    requestReplaceEmail(
                        getInputText(binding.etEmail),
                        getInputText(binding.etCode),
                        ""
                    )
                }
            }
            // Second half of a replace: the typed new address and its code go with the stored
            // address from the email field as the old one.
            EMAIL_MODE_NEW -> {
                if (validateInputs(binding.etEmail, binding.etCode)) {
                    requestReplaceEmail(
                        getInputText(binding.etEmail),
                        getInputText(binding.etCode),
                        email
                    )
                }
            }
            // The security-question step sends empty address and code, only the question id and
            // the typed answer.
            EMAIL_MODE_FIND_PASSWORD -> {
                if (validateInputs(binding.miv, binding.etMyitbo)) {
                    val select = binding.miv.select
                    requestBind("", "", select?.id, getInputText(binding.etMyitbo))
                }
            }
            EMAIL_MODE_BIND -> if (validateInputs(binding.etEmail, binding.etCode)) {
                requestBind(getInputText(binding.etEmail), getInputText(binding.etCode), "", "")
            }
        }
    }
    fun onForgetClick(v: View?) {
        if (ClickUtil.isFastClick()) {
            return
        }
        ServiceCenterActivity.start(this)
    }
    /**
     * The loading dialog stays up until either callback dismisses it.
     */
    fun requestBind(email: String?, code: String?, selId: String?, mybito: String) {
        LoadingHelper.show(this)
        GameApi.getInstance().bindEmailDefault(this, email, code, getRequestType(), selId, mybito, object : HttpCallback<JBeanBase?>() {
            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                binding.btnGetCode.reset()
                // mode is read when the reply arrives, not when the request was sent. A passed
                // security check moves on to the bind step, and a successful bind finishes the
                // screen.
                when (mode) {
                    EMAIL_MODE_FIND_PASSWORD -> {
                        mode = EMAIL_MODE_BIND
                        refreshViews()
                    }
                    // The email parameter shadows the field, so the stored address is the one the
                    // user just typed.
                    EMAIL_MODE_BIND -> if (email != null) {
                        onBindSuccess(email, bean?.msg)
                    }
                    else -> {
                        initData()
                        refreshViews()
                    }
                }
            }
            // On failure only the loading dialog is closed. Mode and inputs stay as they were, so
            // the user can retry.
            override fun onNg(code: Int, msg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }
    fun onBindSuccess(email: String, msg: String?) {
        // An empty or missing server message falls back to the local bind-success text.
        val msg = if (msg.isNullOrEmpty()) resources.getString(com.a3733.gamebox.R.string.bind_success) else msg
        UserSession.getInstance().setEmail(email)
        ToastUtil.showToast(this@BindEmailActivity, msg)
        // The screen closes 500 ms later through a post on the button, after the session address
        // has already been updated.
        binding.btn.postDelayed({ finish() }, 500)
    }
    /**
     * Views are checked in the order passed, and the first empty one gets the error and stops the
     * loop. Views other than these four are ignored, so an empty call returns true.
     */
    fun validateInputs(vararg views: View): Boolean {
        for (v in views) {
            if (v == binding.etEmail) {
                if (getInputText(binding.etEmail).isEmpty()) {
                    binding.etEmail.setError(resources.getString(com.a3733.gamebox.R.string.please_enter_your_mobile_mailbox))
                    return false
                }
            } else if (v == binding.etCode) {
                if (getInputText(binding.etCode).isEmpty()) {
                    binding.etCode.setError(resources.getString(com.a3733.gamebox.R.string.security_code))
                    return false
                }
            } else if (v == binding.miv) {
                val select = binding.miv.select
                if (select?.id.isNullOrEmpty()) {
                    ToastUtil.showToast(mActivity, resources.getString(com.a3733.gamebox.R.string.please_select_question))
                    return false
                }
            } else if (v == binding.etMyitbo) {
                if (getInputText(binding.etMyitbo).isEmpty()) {
                    binding.etMyitbo.setError(resources.getString(com.a3733.gamebox.R.string.please_enter_a_my_it_bo))
                    return false
                }
            }
        }
        return true
    }
    fun getTypeCode(): String {
        return if (hasEmail) "10" else "11"
    }
    /**
     * Old-address check and security check send 1, bind and new address send 2, and any other mode
     * value sends 0.
     */
    fun getRequestType(): Int {
        return when (mode) {
            EMAIL_MODE_FIND_PASSWORD, EMAIL_MODE_OLD -> 1
            EMAIL_MODE_BIND, EMAIL_MODE_NEW -> 2
            else -> {
                0
            }
        }
    }
    fun requestReplaceEmail(email: String?, code: String?, oldEmail: String?) {
        LoadingHelper.show(this)
        // Like requestBind, the mode at reply time decides what happens next: the old check moves
        // to the new-address step, and the new step saves and closes.
        GameApi.getInstance().replaceEmail(this, email, code, getRequestType(), oldEmail, object : HttpCallback<JBeanBase?>() {
            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                binding.btnGetCode.reset()
                when (mode) {
                    EMAIL_MODE_OLD -> {
                        mode = EMAIL_MODE_NEW
                        refreshViews()
                    }
                    EMAIL_MODE_NEW -> if (email != null) {
                        onBindSuccess(email, bean?.msg)
                    }
                    else -> {
                        initData()
                        refreshViews()
                    }
                }
            }
            override fun onNg(code: Int, msg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }
    override fun getLayoutId(): Int {
        return com.a3733.gamebox.R.layout.activity_bind_email
    }
    /**
     * The keyboard is hidden before the screen goes away, including after the delayed finish in
     * onBindSuccess.
     */
    override fun finish() {
        KeyboardUtil.hideKeyboard(mActivity, binding.root)
        super.finish()
    }
}
