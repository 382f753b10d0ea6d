package com.a3733.cwbgamebox.ui.mine

import androidx.appcompat.widget.Toolbar
import com.a3733.cwbgamebox.bean.BeanQuickRegister
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUser
import com.a3733.gamebox.databinding.ActivityQuickRegisterBinding
import api.GameApi
import app.account.UserSession
import app.api.HttpCallback
import util.ToastUtil

/**
 * Quick registration: the server offers a free user name, the user chooses a password, and the
 * account is made and logged in; the screen then closes with RESULT_OK, which closes the login
 * screen that opened it.
 */
class QuickRegisterActivity : BaseVBActivity<ActivityQuickRegisterBinding>() {

    private var username: String? = null

    override fun getLayoutId(): Int = R.layout.activity_quick_register

    override fun setupToolbar(toolbar: Toolbar) {
        toolbar.setTitle(R.string.quick_register)
        super.setupToolbar(toolbar)
    }

    override fun init() {
        super.init()
        binding.btnOk.setOnClickListener { register() }
        GameApi.getInstance().getUsername(mActivity, object : HttpCallback<BeanQuickRegister>() {
            override fun onOk(result: BeanQuickRegister) {
                username = result.data?.username
                binding.tvUsername.text = username
            }

            override fun onNg(code: Int, msg: String?) {
            }
        })
    }

    private fun register() {
        val name = username
        if (name.isNullOrEmpty()) {
            return
        }
        val password = getInputText(binding.etPassword)
        if (password.length < 6) {
            binding.etPassword.requestFocus()
            ToastUtil.showToast(mActivity, getString(R.string.the_password_cannot_be_less_than_6_digits))
            return
        }
        UserSession.getInstance().loginWithAccount(mActivity, name, password, false, object : UserSession.LoginCallback {
            override fun onSuccess(user: BeanUser) {
                setResult(RESULT_OK)
                finish()
            }

            override fun onFailure(msg: String?) {
            }
        })
    }
}
