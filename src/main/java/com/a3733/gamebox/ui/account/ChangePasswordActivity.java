/*
 * Validates a password-change form and submits it through GameApi. The OK handler checks the three
 * fields in a fixed order and stops at the first failure, so only one field error shows at a time.
 * Only when every check passes does it call changePassword. That method shows a loading indicator
 * and closes the screen after two events: the server accepting the change and the session
 * finishing logout. A token error also closes the screen; any other failure leaves it open with
 * the form intact.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.ui.BaseActivity;

import util.LoadingHelper;
import util.ToastUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

/**
 * 更改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etReNewPassword)
    EditText etReNewPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_change_password;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.modify_password);
        super.setupToolbar(toolbar);
    }

    /**
     * Taps that ClickUtil.isFastClick flags are ignored before any validation runs, which keeps
     * rapid double taps from sending the request twice.
     */
    @OnClick(R.id.btnOk)
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.btnOk) {
            String originPassword = getInputText(etPassword);
            // Each failed check focuses its field, shows the error on it and returns, so later
            // fields are not checked until this one is fixed.
            if (isEmpty(originPassword)) {
                etPassword.requestFocus();
                etPassword.setError(getString(R.string.please_enter_the_original_password));
                return;
            }

            String newPassword = getInputText(etNewPassword);
            if (isEmpty(newPassword)) {
                etNewPassword.requestFocus();
                etNewPassword.setError(getString(R.string.please_enter_a_new_password));
                return;
            }
            // The new password needs at least 6 characters: "abc12" (length 5) is rejected here,
            // "abc123" passes. Only the length is checked, not which characters are used.
            if (newPassword.length() < 6) {
                etNewPassword.requestFocus();
                etNewPassword.setError(getString(R.string.the_new_password_cannot_be_less_than_6_digits));
                return;
            }

            String rePassword = getInputText(etReNewPassword);
            if (isEmpty(rePassword)) {
                etReNewPassword.requestFocus();
                etReNewPassword.setError(getString(R.string.please_enter_a_duplicate_password));
                return;
            }

            // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as
            // inconsistent.
            if (!newPassword.equals(rePassword)) {
                etReNewPassword.requestFocus();
                etReNewPassword.setError(getString(R.string.the_two_passwords_are_inconsistent));
                return;
            }

            changePassword(originPassword, newPassword);
        }
    }

    /**
     * Receives passwords already validated by onClick; the loading indicator shown here is
     * dismissed in onOk and onNg.
     */
    public final void changePassword(String oldPassword, String newPassword) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changePassword(oldPassword, newPassword, mActivity, new HttpCallback<JBeanBase>() {
            @Override
            public void onTokenError(Activity activity) {
                super.onTokenError(activity);
                ChangePasswordActivity.this.finish();
            }

            @Override
            public void onOk(JBeanBase data) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, data.getMsg());

                // After a successful change the local session is logged out, and the screen
                // finishes only when logout reports completion, not straight after the toast.
                UserSession.getInstance().logout(mActivity, new UserSession.LogoutCallback() {
                    @Override
                    public void onComplete() {
                        ChangePasswordActivity.this.finish();
                    }
                });
            }

            @Override
            public void onNg(int ret, String errMsg) {
                // Only the indicator is hidden; the fields keep their input so the user can
                // correct it and submit again.
                LoadingHelper.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
