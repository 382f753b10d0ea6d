/*
 * Registers a new account in two server calls and signs it in. On create it asks GameApi for a
 * user name and shows it. The throttled OK button checks that a name arrived and a password was
 * typed, then register sends both to the server and hands the returned user to UserSession. Only
 * when the session reports success does the screen set RESULT_OK and close. The username field is
 * what carries the first call's answer to the second.
 */
package com.a3733.cwbgamebox.ui.mine

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import api.GameApi
import app.account.UserSession
import app.api.HttpCallback
import com.a3733.cwbgamebox.bean.BeanQuickRegister
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.bean.JBeanUser
import com.a3733.gamebox.databinding.ActivityQuickRegisterBinding
import com.jakewharton.rxbinding2.view.RxView
import util.LoadingHelper
import util.ToastUtil
import java.util.concurrent.TimeUnit

/**
 * Quick registration from the login screen: the server offers a free user name, the user picks a
 * password, and the new account is signed in; the result RESULT_OK tells the login screen to close.
 */
class QuickRegisterActivity : BaseVBActivity<ActivityQuickRegisterBinding>() {

    /**
     * Stays null until getUsername answers with a name. A failed or nameless answer leaves it
     * null, so the OK button can only show the hint.
     */
    var username: String? = null

    override fun getLayoutId(): Int = R.layout.activity_quick_register

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.user_registration))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvUsername = requireViewById<TextView>(R.id.tvUsername)
        val etPassword = requireViewById<EditText>(R.id.etPassword)
        val btnOk = requireViewById<Button>(R.id.btnOk)
        GameApi.getInstance().getUsername(mActivity, object : HttpCallback<BeanQuickRegister>() {
            override fun onOk(bean: BeanQuickRegister?) {
                username = bean?.data?.username
                tvUsername.text = username
            }

            override fun onNg(errCode: Int, errMsg: String) {}
        })
        // throttleFirst drops taps within one second of the last accepted one, so a quick double
        // tap sends one registration, not two.
        RxView.clicks(btnOk).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
            val password = getInputText(etPassword)
            if (username.isNullOrEmpty() || password.isEmpty()) {
                ToastUtil.showToast(mActivity, getString(R.string.account_password_hint))
                return@subscribe
            }
            // The non-null assertion rests on the isNullOrEmpty check just above, made in the same
            // click.
            register(username!!, password)
        }
    }

    private fun register(name: String, password: String) {
        // Both callbacks dismiss the loading dialog before anything else, so an answer of either
        // kind takes it away.
        LoadingHelper.show(mActivity)
        GameApi.getInstance().registerAccount(mActivity, name, "", "", password, object : HttpCallback<JBeanUser>() {
            override fun onOk(bean: JBeanUser?) {
                LoadingHelper.dismiss()
                // An answer without user data ends here: the screen stays open and shows no
                // message.
                val user = bean?.data ?: return
                UserSession.getInstance().onLoginSuccess(user, mActivity, name, null, false,
                    object : UserSession.LoginCallback {
                        override fun onSuccess(user: BeanUser) {
                            setResult(RESULT_OK)
                            finish()
                        }

                        // Registration has already succeeded at this point; only the sign-in
                        // failed, and the screen stays open with the message.
                        override fun onFailure(msg: String) {
                            ToastUtil.showToast(mActivity, msg)
                        }
                    })
            }

            override fun onNg(errCode: Int, errMsg: String) {
                LoadingHelper.dismiss()
            }
        })
    }
}
