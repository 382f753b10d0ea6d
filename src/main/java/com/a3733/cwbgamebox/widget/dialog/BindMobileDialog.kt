/*
 * Shows a centred, title-less dialog where the user enters a phone number and an SMS code to bind
 * that number to the account, with a selectable country calling code. The constructor first
 * inflates and sizes the layout, then wires the click streams. The country code picked through
 * CountryCodeActivity is kept in a field and sent with both the SMS request and the bind request.
 * Submitting checks both fields, calls GameApi.bindPhone and reports the outcome through
 * onResultListener; on success it also stores the country code in UserSession and closes itself.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.DialogBindMobileBinding
import com.a3733.gamebox.ui.account.CountryCodeActivity
import com.a3733.gamebox.util.jk.MyTextWatcher
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import app.util.PushAdJumper

import util.DensityUtil
import util.KeyboardUtil
import util.LoadingHelper
import util.ToastUtil

/**
 * onResultListener gets true only after the server returns a positive code; a rejection or a
 * request failure passes false and leaves the dialog open.
 */
class BindMobileDialog(
    val mActivity: Activity,
    private val onResultListener: (isOk: Boolean) -> Unit
) : Dialog(mActivity, R.style.DialogStyleCenter) {

    lateinit var binding: DialogBindMobileBinding
    /**
     * This calling code is sent as a string with the SMS and bind requests; it stays at 86 until
     * the user picks another country.
     */
    private var countryCode = 86

    /**
     * initView must run first because it assigns the lateinit binding that bindClickEvents reads.
     */
    init {
        initView()
        bindClickEvents()
    }

    /**
     * Each button ignores further clicks for 500 ms after one is handled (the delete button for 1
     * s), so a quick double tap cannot submit twice; CheckResult is suppressed because the
     * returned Disposables are not kept.
     */
    @SuppressLint("CheckResult", "SetTextI18n")
    private fun bindClickEvents() {
        // 国家区域
        RxView.clicks(binding.llCountryArea)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // The keyboard is hidden before the country picker opens.
                KeyboardUtil.hideKeyboard(mActivity, binding.edtPhone)
                // A null result from the picker leaves both the field and the "+code" label
                // unchanged.
                CountryCodeActivity.start(mActivity) { countryCode ->
                    if (countryCode != null) {
                        this.countryCode = countryCode.countryCode
                        binding.tvCountryCode.text = "+" + this.countryCode
                    }
                }
            }
        // 删除手机号
        RxView.clicks(binding.btnDeletePhone)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Clearing the text fires the watcher set in initView, which hides this delete
                // button again.
                binding.edtPhone.setText("")
            }
        // 关闭
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
            }
        // 取消
        RxView.clicks(binding.cancelTv)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
            }
        // 确定
        RxView.clicks(binding.ensureTv)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                submitForm()
            }
    }

    private fun initView() {
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(mActivity)
        // The layout is inflated with no parent, so the window attributes set below decide the
        // dialog's size.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bind_mobile, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        val dialogWindow = window
        val lp = dialogWindow?.attributes
        if (lp != null) {
            lp.gravity = Gravity.CENTER
        }
        if (lp != null) {
            // The width is the screen width less the pixels DensityUtil.dp2px returns for 40f; for
            // example, if that is 120 on a 1080-pixel-wide screen, the dialog is 960 px wide.
            lp.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(40f)
        }
        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The changed attributes are written back so the window applies them.
        window?.attributes = lp

        binding.edtPhone.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // This checks the raw, untrimmed text, so a field holding only spaces still shows
                // the delete button.
                binding.btnDeletePhone.visibility =
                    if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })

        // The Observable this lambda returns tells btnGetCode whether a code request went out: it
        // is empty when the phone is blank and just(true) once the SMS request has been issued.
        binding.btnGetCode.init(mActivity, 60) {
            // The text is trimmed, so a phone field holding only whitespace counts as blank.
            val phone = getString(binding.edtPhone)
            if (TextUtils.isEmpty(phone)) {
                binding.edtPhone.requestFocus()
                binding.edtPhone.setError(
                    mActivity.getString(R.string.please_enter_your_mobile_number),
                    ColorDrawable(Color.TRANSPARENT)
                )
                return@init Observable.empty<Boolean>()
            }
            // The SMS request carries the country code selected at this moment.
            PushAdJumper.sendSmsCodeWithFlag(
                mActivity,
                phone,
                "5",
                countryCode.toString(),
                false,
                binding.btnGetCode
            )
            Observable.just(true)
        }
    }

    private fun bindMobile(phone: String, code: String) {
        LoadingHelper.show(mActivity)
        // The country code sent here is the one saved to UserSession on success.
        GameApi.getInstance().bindPhone(phone, code, countryCode.toString(), mActivity, object : HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                LoadingHelper.dismiss()
                // A null bean closes the loading indicator but shows no toast and does not call
                // the listener.
                if (bean != null) {
                    // The server message is shown both when the bind succeeds and when it is
                    // rejected.
                    ToastUtil.showToast(mActivity, bean.msg)
                    if (bean.code > 0) {
                        UserSession.getInstance().setCountryCode(countryCode)
                        onResultListener(true)
                        dismiss()
                    } else {
                        onResultListener(false)
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
                // On a failed request the loader closes and the listener gets false, while the
                // dialog stays open so the user can retry.
                onResultListener(false)
            }
        })
    }

    private fun submitForm() {
        // The phone is checked before the code, so only the first blank field gets focus and an
        // error.
        val phone = getString(binding.edtPhone)
        if (isEmpty(phone)) {
            binding.edtPhone.requestFocus()
            binding.edtPhone.setError(
                mActivity.getString(R.string.please_enter_your_mobile_number),
                ColorDrawable(Color.TRANSPARENT)
            )
            return
        }
        val code = getString(binding.edtCode)
        if (isEmpty(code)) {
            binding.edtCode.requestFocus()
            // Unlike the phone error, this error keeps the default error icon.
            binding.edtCode.setError(mActivity.getString(R.string.security_code))
            return
        }
        // 绑定手机
        bindMobile(phone, code)
    }

    /**
     * Returns the view's trimmed text; both validation and the SMS request read the fields through
     * this.
     */
    fun getString(tv: TextView): String {
        return tv.text.toString().trim()
    }

    fun isEmpty(str: String?): Boolean {
        return TextUtils.isEmpty(str)
    }

}
