/*
 * bindEvents wires the get-code button and a throttled confirm. Both check the phone field, and
 * the confirm also checks the code. bindPhone then sends the bind with countryCode, and on success
 * refreshUserInfo fetches the user, saves it to the session and dismisses the dialog. One loading
 * indicator spans both requests: bindPhone shows it, and whichever callback ends the chain hides
 * it.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import app.util.PushAdJumper;
import butterknife.BindView;
import io.reactivex.Observable;
import util.LoadingHelper;
import util.ToastUtil;

/**
 * Binds a mobile number to the account in place: the number, a code sent to it (code type 5, as
 * the bind-phone screen asks), then the bind; once the server takes it the user is fetched again
 * so the session holds the number, and the dialog closes.
 */
public class BindPhoneDialog extends BaseDialog {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.btnOk)
    TextView btnOk;

    /**
     * Set in initData, which runs before bindEvents. It has no initializer, so the value survives
     * the rest of construction.
     */
    public int countryCode;

    public BindPhoneDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_bind_phone);
    }

    @Override
    public void initData() {
        countryCode = UserSession.getInstance().getCountryCodeOrDefault();
    }

    @Override
    public void bindEvents() {
        // The function decides whether a code request goes out. An empty phone sets an error and
        // returns an empty Observable. Otherwise the request is made and true is emitted.
        btnGetCode.init(activity, 60, o -> {
            String phone = etPhone.getText().toString().trim();
            if (isEmpty(phone)) {
                etPhone.requestFocus();
                etPhone.setError(activity.getString(R.string.please_enter_your_mobile_number),
                        new ColorDrawable(Color.TRANSPARENT));
                return Observable.empty();
            }
            PushAdJumper.requestCode(activity, phone, "5", String.valueOf(countryCode), btnGetCode);
            return Observable.just(true);
        });
        // throttleFirst drops taps that come within 500 ms after an accepted one, so a double tap
        // sends one bind.
        RxView.clicks(btnOk).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(o -> {
            String phone = etPhone.getText().toString().trim();
            String code = etSecurityCode.getText().toString().trim();
            // The phone is checked first, so with both fields blank only the phone error shows.
            if (isEmpty(phone)) {
                etPhone.requestFocus();
                etPhone.setError(activity.getString(R.string.please_enter_your_mobile_number),
                        new ColorDrawable(Color.TRANSPARENT));
                return;
            }
            if (isEmpty(code)) {
                etSecurityCode.requestFocus();
                etSecurityCode.setError(activity.getString(R.string.security_code),
                        new ColorDrawable(Color.TRANSPARENT));
                return;
            }
            // The same countryCode as the code request goes with the bind.
            bindPhone(phone, code);
        });
    }

    public final void bindPhone(String phone, String code) {
        LoadingHelper.show(activity);
        GameApi.getInstance().bindPhone(phone, code, String.valueOf(countryCode), activity, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase result) {
                // The indicator stays up here and is hidden only when the user fetch ends.
                ToastUtil.showToast(activity, result.getMsg());
                refreshUserInfo();
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // A failed bind hides only the indicator and leaves the dialog open with its
                // input.
                LoadingHelper.dismiss();
            }
        });
    }

    public final void refreshUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(true, activity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser result) {
                LoadingHelper.dismiss();
                // The refreshed user is saved before the dialog is dismissed.
                UserSession.getInstance().saveUser(activity, result.getData());
                dismiss();
            }

            @Override
            public void onNg(int errorCode, String msg) {
                // If the fetch fails after the bind has succeeded, the dialog stays open and the
                // session keeps its earlier user data.
                LoadingHelper.dismiss();
            }
        });
    }
}
