/*
 * Lets the signed-in user edit their nickname. onCreate fills the field from the current
 * UserSession user and wires a throttled click stream on the OK button. A non-empty nickname is
 * passed to changeNickname, which sends it through GameApi. On success it stores the returned user
 * in UserSession before closing the screen.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

/**
 * 更改用户信息
 * 目前只有昵称可以更改
 */
public class ChangeUserInfoActivity extends BaseActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.btnOk)
    Button btnOk;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_change_userinfo;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.modify_data);
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BeanUser user = UserSession.getInstance().getCurrentUser();
        // With no current user the field starts empty, but the button is still wired and can
        // submit.
        if (user != null) {
            etNickname.setText(user.getNickname());
        }

        // throttleFirst passes the first click in each 1000 ms window and drops the rest: taps at
        // 0, 400 and 1200 ms give submissions at 0 and 1200 only.
        RxView.clicks(btnOk).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String nickname = getInputText(etNickname);
                        // An empty nickname focuses the field and shows the error instead of
                        // sending a request.
                        if (isEmpty(nickname)) {
                            etNickname.requestFocus();
                            etNickname.setError(getString(R.string.nickname_cannot_be_empty));
                            return;
                        }
                        changeNickname(nickname);
                    }
                });
    }

    public final void changeNickname(String nickname) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changeNickname(nickname, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onTokenError(Activity activity) {
                super.onTokenError(activity);
                ChangeUserInfoActivity.this.finish();
            }

            @Override
            public void onOk(JBeanUser data) {
                LoadingHelper.dismiss();
                // The user object returned by the server replaces the session copy, so screens
                // that read UserSession afterwards see the new nickname.
                UserSession.getInstance().saveUser(mActivity, data.getData());
                ToastUtil.showToast(mActivity, data.getMsg());
                ChangeUserInfoActivity.this.finish();
            }

            @Override
            public void onNg(int ret, String errMsg) {
                // On failure the screen stays open with the entered nickname, so the user can
                // retry.
                LoadingHelper.dismiss();
            }
        });
    }
}
