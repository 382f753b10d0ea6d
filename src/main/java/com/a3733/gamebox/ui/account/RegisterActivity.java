/*
 * Registration screen with two modes that the btnType link switches between: phone number plus SMS
 * code, or username with a password typed twice. The save button checks the fields of whichever
 * layout is visible, then requires the agreement box unless ChannelVisibility.isCpsChannel is
 * true. Phone mode calls UserSession.loginWithThirdParty and then opens SettingPasswordActivity;
 * username mode calls loginWithAccount. On success either path records the login, sets RESULT_OK
 * and finishes. The activity also watches the phone field: it shows a clear button and, once a
 * code has been requested, switches the code button between its normal label and a voice-code
 * option.
 */
package com.a3733.gamebox.ui.account;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import util.ToastUtil;
import util.KeyboardUtil;

import app.api.ApiEndpoints;

import app.account.LoginRecordStore;
import app.account.UserSession;

import app.util.ChannelVisibility;
import app.util.PushAdJumper;

/*
用户注册
 */
public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.layoutPhone)
    LinearLayout layoutPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.layoutUsername)
    LinearLayout layoutUsername;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etRePassword)
    EditText etRePassword;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.btnType)
    TextView btnType;
    @BindView(R.id.btnAgreement)
    TextView btnAgreement;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.etPhPassword)
    EditText etPhPassword;

    /**
     * Dialing code sent with both the code request and the phone login; it starts at 86 and
     * changes only when a country is picked.
     */
    public int countryCode = 86;
    /**
     * Number the last code was requested for, set in the btnGetCode function and compared in
     * onTextChanged; registerByPhone uses a local variable with the same name instead.
     */
    public String phoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.user_registration);
        super.setupToolbar(toolbar);
    }

    /**
     * Checks run in order and stop at the first failure, which focuses that field and shows an
     * error. For example, username "abc" fails the length check before the password is read.
     */
    public final void registerByUsername() {
        String userName = getInputText(etUsername);
        if (isEmpty(userName)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.enter_one_user_name));
            return;
        }

        // Six characters are accepted; only five or fewer are rejected.
        if (userName.length() < 6) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.user_name_cannot_be_less_than_6_characters));
            return;
        }

        String psw = getInputText(etPassword);
        if (isEmpty(psw)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.please_input_a_password));
            return;
        }

        if (psw.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
            return;
        }

        String repsw = getInputText(etRePassword);
        if (isEmpty(repsw)) {
            etRePassword.requestFocus();
            etRePassword.setError(getString(R.string.please_enter_a_duplicate_password));
            return;
        }

        // The two passwords are compared only after both have been found non-empty, so an empty
        // repeat shows its own message instead of the mismatch message.
        if (!psw.equals(repsw)) {
            etRePassword.requestFocus();
            etRePassword.setError(getString(R.string.the_two_passwords_are_inconsistent));
            return;
        }

        boolean isChecked = cbCheck.isChecked();
        // An unticked box blocks registration only outside that channel; for the same channel
        // onCreate passes the box to ChannelVisibility.hideForChannel.
        if (!isChecked && !ChannelVisibility.isCpsChannel(mActivity)) {
            ToastUtil.showToast(mActivity, getString(R.string.check_user_privacy));
            return;
        }

        // 账号密码登录
        UserSession.getInstance().loginWithAccount(mActivity, userName, psw, true, new UserSession.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                // Stores the username and password pair; the phone path stores the number with a
                // null password.
                LoginRecordStore.getInstance().saveLogin(userName, psw, null);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    /**
     * Only checks that the phone and code fields are non-empty; their format is not checked here.
     */
    public final void registerByPhone() {
        String phoneNumber = getInputText(etPhone);
        if (isEmpty(phoneNumber)) {
            etPhone.requestFocus();
            // The transparent drawable replaces the default error icon, so only the message shows.
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }

        String code = getInputText(etSecurityCode);
        if (isEmpty(code)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        boolean isChecked = cbCheck.isChecked();
        if (!isChecked && !ChannelVisibility.isCpsChannel(mActivity)) {
            ToastUtil.showToast(mActivity, getString(R.string.check_user_privacy));
            return;
        }

        // 手机快捷登录
        UserSession.getInstance().loginWithThirdParty(mActivity, phoneNumber, code,
                String.valueOf(countryCode), null, true, new UserSession.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                LoginRecordStore.getInstance().saveLogin(phoneNumber, null, null);
                // 设置密码
                SettingPasswordActivity.start(mActivity, phoneNumber);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    public void finish() {
        // Hides the keyboard before closing, for every path that calls finish.
        KeyboardUtil.hideKeyboard(mActivity, etPhone);
        super.finish();
    }

    public final void bindClickListeners() {

        // The visible layout is the only mode state: btnOk reads layoutPhone's visibility to
        // decide which register method runs. The label names the mode the tap will switch to.
        RxView.clicks(btnType)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        if (layoutPhone.getVisibility() == View.VISIBLE) {
                            layoutPhone.setVisibility(View.GONE);
                            layoutUsername.setVisibility(View.VISIBLE);
                            btnType.setText(R.string.mobile_quick_registration);
                        } else {
                            layoutPhone.setVisibility(View.VISIBLE);
                            layoutUsername.setVisibility(View.GONE);
                            btnType.setText(R.string.user_name_registration);
                        }
                    }
                });
        RxView.clicks(btnAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getAgreementUrl());
                    }
                });
        RxView.clicks(btnOk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {


                    @Override
                    public void accept(Object o) throws Exception {
                        // Phone registration runs whenever the phone layout is visible; otherwise
                        // the username form is used.
                        if (layoutPhone.getVisibility() == View.VISIBLE) {
                            registerByPhone();
                        } else {
                            registerByUsername();
                        }
                    }
                });

        RxView.clicks(btnDeletePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        etPhone.setText("");
                    }
                });

        RxView.clicks(llCountryArea)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {

                    @Override
                    public void accept(Object o) throws Exception {
                        CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryChooseCallback() {
                            @Override
                            public void onPicked(BeanCountry bean) {
                                // A null pick leaves the current code and label unchanged.
                                if (bean != null) {
                                    countryCode = bean.getCountryCode();
                                    tvCountryCode.setText("+" + countryCode);
                                }
                            }
                        });
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Shows the default code as "+86", the same form the picker callback writes.
        tvCountryCode.setText(String.format("+%d", countryCode));
        // The clear button starts hidden unless the phone field already has text; after that
        // onTextChanged keeps it in step.
        btnDeletePhone.setVisibility(isEmpty(getInputText(etPhone)) ? View.GONE : View.VISIBLE);
        etPhone.addTextChangedListener(this);
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                // An empty number returns an empty Observable, which emits nothing, so no code is
                // requested; otherwise the code request is sent and true is emitted.
                String phone = getInputText(etPhone);
                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return io.reactivex.Observable.empty();
                }
                // Saves the number before the request so onTextChanged can tell later whether the
                // field still holds it.
                phoneNumber = phone;
                PushAdJumper.requestCode(mActivity, phone, "2", String.valueOf(countryCode), btnGetCode);
                return io.reactivex.Observable.just(true);
            }
        });

        // Puts the agreement and privacy URLs into the HTML label. URLSpanUtil then colors the
        // links and opens any tapped link in WebViewActivity instead of the default handler.
        String txt = String.format(getString(R.string.by_logging_in_you_have_agreed2), ApiEndpoints.WebPageUrls.getAgreementUrl(), ApiEndpoints.WebPageUrls.getPrivacyUrl());
        cbCheck.setText(Html.fromHtml(txt));
        ChannelVisibility.hideForChannel(mActivity, cbCheck);
        URLSpanUtil.process(cbCheck, 0xFF388CD3, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });

        // Runs last, after the views used by the click handlers have been set up.
        bindClickListeners();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE); // 输入电话为空则不显示EdidText删除按钮
        // Nothing happens until a code has been requested. During the countdown edits are ignored.
        // Afterwards, if the field still matches the saved number, the voice-code option and the
        // "not received" label are shown; any other text restores the normal label. For example,
        // after the countdown ends on an unchanged number, changing one digit brings back the
        // plain request button.
        if (!isEmpty(phoneNumber)) {
            if (!btnGetCode.isEndSend()) { // 短信倒计时期间不处理Phone编辑事件
                return;
            }
            if (phoneNumber.equals(s.toString())) {
                btnGetCode.setEnableVoiceCode(true);
                btnGetCode.setText(R.string.verification_code_not_received);
            } else {
                btnGetCode.setEnableVoiceCode(false);
                btnGetCode.setText(R.string.get_verification_code);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
