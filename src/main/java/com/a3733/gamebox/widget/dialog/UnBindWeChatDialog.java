/*
 * Asks for the account password, sends a WeChat unbind request through GameApi, and reports the
 * result to an optional listener. As a BaseDialog subclass it supplies the layout and title and
 * wires its buttons in bindEvents; initData has nothing to load. Both buttons are throttled to one
 * click per second. Submitting closes the dialog at once instead of waiting for the reply, so the
 * outcome reaches the caller only through the toast and the listener.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

public class UnBindWeChatDialog extends BaseDialog {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnCommit)
    Button btnCommit;
    @BindView(R.id.btnCancel)
    Button btnCancel;

    /**
     * Receives the unbind outcome; may be null, in which case the toast is the only feedback.
     */
    public OnBindResultListener resultListener;

    public UnBindWeChatDialog(Activity context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_un_bind_we_chat;
    }

    @Override
    public String getTitle() {
        return "微信解绑";
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvents() {
        RxView.clicks(btnCancel)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismiss();
                    }
                });

        RxView.clicks(btnCommit)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The text is trimmed, so a password of only spaces counts as empty and
                        // stops with a toast before any request is sent.
                        final String password = etPassword.getText().toString().trim();
                        if (isEmpty(password)) {
                            ToastUtil.showToast(activity, "请输入密码");
                            return;
                        }

                        GameApi.getInstance().unbindWechat(activity, password, new HttpCallback<JBeanBase>() {
                            @Override
                            public void onOk(JBeanBase jBeanBase) {
                                // Shows the server message for every reply, then passes the
                                // listener a flag chosen by whether the response code is zero.
                                ToastUtil.showToast(activity, jBeanBase.getMsg());
                                if (jBeanBase.getCode() != 0) {
                                    if (resultListener != null)
                                        resultListener.onResult(true);
                                } else {
                                    if (resultListener != null)
                                        resultListener.onResult(false);
                                }
                            }

                            @Override
                            public void onNg(int code, String msg) {

                            }
                        });

                        // Runs as soon as the request is started; the callback still uses activity
                        // and resultListener after the dialog has closed.
                        dismiss();
                    }
                });
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public UnBindWeChatDialog setOnIWxBindListener(OnBindResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public interface OnBindResultListener {
        void onResult(boolean unbindResult);
    }
}
