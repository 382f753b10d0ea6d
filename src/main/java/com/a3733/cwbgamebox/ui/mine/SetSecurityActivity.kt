/*
 * Sets a security question and answer for the current account. A throttled OK button leads to
 * submitSecurity, which requires a selected question and a non-empty answer before calling
 * GameApi.setSecurityQuestion. On success it records the security flag in UserSession, shows the
 * server message and closes the screen.
 */
package com.a3733.cwbgamebox.ui.mine

import app.account.UserSession
import android.view.View
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanIndexExtra
import com.a3733.gamebox.databinding.ActivitySetSecurityBinding
import com.jakewharton.rxbinding2.view.RxView
import util.LoadingHelper
import util.ToastUtil
import java.util.concurrent.TimeUnit
import util.KeyboardUtil

class SetSecurityActivity : BaseVBActivity<ActivitySetSecurityBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_set_security

    override fun initData() {
    }

    override fun initToolbar() {
        super.initToolbar()
        setupToolbarStyle()
        setTitleText(getString(R.string.set_security))
        setToolbarLineViewVisibility(View.GONE)
    }


    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // throttleFirst ignores OK clicks within one second of the last accepted click, so one tap
        // cannot send two requests.
        RxView.clicks(binding.btnOk)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { submitSecurity(this) }
    }

    /**
     * A missing question shows a toast, and a missing answer shows a field error. Either one
     * returns before the loading dialog appears.
     */
    private fun submitSecurity(target: Any) {
        KeyboardUtil.hideKeyboard(mActivity)
        var questionId: String? = null
        val select: JBeanIndexExtra.QuestionBean? = binding.SecurityView.miv.select
        if (select != null) {
            questionId = select.id
        }
        if (questionId.isNullOrEmpty()) {
            ToastUtil.showToast(mActivity, getString(R.string.please_select_question))
            return
        }
        val answer = getInputText(binding.SecurityView.etMyitbo)
        if (answer.isNullOrEmpty()) {
            binding.SecurityView.etMyitbo.requestFocus()
            binding.SecurityView.etMyitbo.error = getString(R.string.please_enter_a_my_it_bo)
            return
        }
        LoadingHelper.show(mActivity)

        GameApi.getInstance()
            .setSecurityQuestion(mActivity, questionId, answer, object : HttpCallback<JBeanBase>() {
                // A failure only hides the loading dialog, which leaves the form open for another
                // try.
                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingHelper.dismiss()
                }

                override fun onOk(bean: JBeanBase?) {
                    LoadingHelper.dismiss()
                    // Updates the local session so that other screens see the question as set
                    // without fetching it again.
                    UserSession.getInstance().markSecuritySet()
                    ToastUtil.showToast(mActivity, bean?.getMsg())
                    finish()
                }
            })
    }
}
