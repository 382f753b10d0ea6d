/*
 * Binds a phone number to the logged-in account, or unbinds the one already bound, in a single
 * screen whose mode is fixed by whether the session had a mobile number at start. initData reads
 * that number into phone, and setupToolbar and onCreate both branch on it for the title, button
 * text and field state. The get-code button and the OK button each check the inputs first. Binding
 * calls bindPhone and then refreshUserInfo, which saves the new user and closes the screen.
 * Unbinding asks for confirmation and then calls unbindPhone, which closes the screen directly.
 * The dialing code in countryCode is sent with every request.
 */
package com.a3733.gamebox.ui.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import util.DialogUtil;
import util.LoadingHelper;
import util.ToastUtil;
import util.KeyboardUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.PushAdJumper;

/**
 * 普通的绑定手机界面
 */
public class BindPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;

    /**
     * Dialing code sent with code requests and bind/unbind calls. It starts at 86 when nothing is
     * bound, or at the session's stored code otherwise, and only the country picker changes it
     * afterwards.
     */
    public int countryCode;
    /**
     * Bound number taken from the session. Empty means bind mode and non-empty means unbind mode;
     * nothing reassigns it later, so the mode holds for the whole life of the activity.
     */
    public String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_bind_phone;
    }

    @Override
    public void initData() {
        // setupToolbar and onCreate both test phone, so it has to be filled before either of them
        // runs.
        phone = UserSession.getInstance().getMobile();
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(isEmpty(phone) ? R.string.bind_mobile_number : R.string.unbind_mobile_phone_number));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEmpty(phone)) {
            countryCode = 86;
        } else {
            // INVISIBLE rather than GONE hides the picker but keeps its space in the layout, so
            // the code of an already bound number can't be changed.
            llCountryArea.setVisibility(View.INVISIBLE);
            countryCode = UserSession.getInstance().getCountryCodeOrDefault();
        }
        // For example, countryCode 86 is shown as "+86".
        tvCountryCode.setText(String.format("+%d", countryCode));

        // Sets the starting state of the delete icon, because the listener added below only reacts
        // to later changes.
        btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);
        // The listener is registered before etPhone.setText(phone) in the unbind branch, so that
        // call fires onTextChanged and shows the delete icon for the prefilled number.
        etPhone.addTextChangedListener(this);

        if (isEmpty(phone)) { // 未绑定，绑定手机
            btnOk.setText(R.string.binding_mobile_phone);
        } else { // 已绑定，解绑手机
            // Locks the field so the number sent for unbinding is always the stored one.
            etPhone.setEnabled(false);
            etPhone.setText(phone);
            etSecurityCode.requestFocus();
            btnOk.setText(R.string.unbind_mobile_phone);
        }

        // The function runs on each tap. Returning an empty observable emits nothing when no
        // number is entered; returning just(true) reports that the request was made.
        btnGetCode.init(this, 60,
                new Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                        String phoneText = getInputText(etPhone);
                        if (isEmpty(phoneText)) {
                            etPhone.requestFocus();
                            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                            return Observable.empty();
                        }
                        // 验证码类型：绑定 5，解绑 6
                        String type = isEmpty(phone) ? "5" : "6";
                        // The code type depends on the mode, and the button itself is passed along
                        // with the number, type and dialing code.
                        PushAdJumper.requestCode(mActivity, phoneText, type,
                                String.valueOf(countryCode), btnGetCode);
                        return Observable.just(true);
                    }
                });

        // throttleFirst keeps the first tap and drops any further taps within 500 ms, so one tap
        // cannot send two requests.
        RxView.clicks(btnOk)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String phoneText = getInputText(etPhone);
                        if (isEmpty(phoneText)) {
                            etPhone.requestFocus();
                            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                            return;
                        }

                        String securityCode = getInputText(etSecurityCode);
                        if (isEmpty(securityCode)) {
                            etSecurityCode.requestFocus();
                            etSecurityCode.setError(getString(R.string.security_code));
                            return;
                        }

                        if (isEmpty(phone)) { // 未绑定，绑定
                            bindPhone(phoneText, securityCode);
                        } else { // 已绑定，解绑
                            String username = UserSession.getInstance().getUsername();
                            // The dialog shows the username before unbinding, and unbindPhone only
                            // runs if the user confirms.
                            DialogUtil.showConfirm(mActivity,
                                    getString(R.string.important_reminder),
                                    getString(R.string.please_remember_your_user_name1) + username,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            unbindPhone(phoneText, securityCode);
                                        }
                                    });
                        }
                    }
                });

        RxView.clicks(llCountryArea)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryChooseCallback() {
                            @Override
                            public void onPicked(BeanCountry country) {
                                // A null result, such as from backing out of the picker, leaves
                                // the current code unchanged.
                                if (country != null) {
                                    countryCode = country.getCountryCode();
                                    tvCountryCode.setText("+" + String.valueOf(countryCode));
                                }
                            }
                        });
                    }
                });

        RxView.clicks(btnDeletePhone)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clearing the text fires onTextChanged, which hides this icon again.
                        etPhone.setText("");
                    }
                });
    }

    /**
     * Reloads the user after a successful bind and saves it to the session, then closes the
     * screen. On failure it only removes the loader and the screen stays open. It also removes the
     * loader that bindPhone showed.
     */
    public final void refreshUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser result) {
                LoadingHelper.dismiss();
                UserSession.getInstance().saveUser(mActivity, result.getData());
                finish();
            }

            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }
        });
    }

    public final void bindPhone(String phoneText, String securityCode) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().bindPhone(phoneText, securityCode, String.valueOf(countryCode), mActivity, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase result) {
                // The loader is deliberately left up here; refreshUserInfo dismisses it once the
                // user reload finishes.
                ToastUtil.showToast(mActivity, result.getMsg());
                refreshUserInfo();
            }
        });
    }

    /**
     * Unlike binding, a successful unbind shows the server message and closes the screen without
     * reloading the session user.
     */
    public final void unbindPhone(String phoneText, String securityCode) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().unbindPhone(phoneText, securityCode, String.valueOf(countryCode), mActivity, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, result.getMsg());
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // Hides the keyboard before every close, whether from a success path or the user leaving.
        KeyboardUtil.hideKeyboard(mActivity, etPhone);
        super.finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the delete icon only while the field has text, so an empty field has nothing to
        // clear.
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
