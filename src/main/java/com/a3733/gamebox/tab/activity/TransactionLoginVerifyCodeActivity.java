/*
 * Logs a user in with a phone number and an SMS verification code. initData picks the starting
 * phone number, and onCreate fills the fields and sets up the get-code button, which records
 * sentPhone and requests a code. The phone watcher compares the typed number with sentPhone to
 * decide whether to offer a voice code. attemptLogin checks the inputs and the agreement box, then
 * calls UserSession.loginWithCaptcha with the chosen country code, saving the mobile and returning
 * RESULT_OK on success. The options menu switches to password login and hands over the typed
 * number.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.CountryCodeActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.TextActionProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import util.ActivityLauncher;
import util.ClickUtil;
import util.ToastUtil;
import util.KeyboardUtil;

import app.api.ApiEndpoints;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.ChannelVisibility;
import app.util.PushAdJumper;

public class TransactionLoginVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.btnTPLoginQQ)
    ImageView btnTPLoginQQ;
    @BindView(R.id.btnTPLoginWechat)
    ImageView btnTPLoginWechat;
    @BindView(R.id.btnTPLoginSina)
    ImageView btnTPLoginSina;
    @BindView(R.id.layoutTPLogin)
    LinearLayout layoutTPLogin;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;


    /**
     * When true, onResume closes this screen as soon as it comes back to the foreground.
     */
    public boolean finishOnResume;
    public String initialPhone;
    /**
     * Dialling code sent with both the code request and the login, as a string such as "86"; it is
     * replaced only when CountryCodeActivity returns a non-null country.
     */
    public int countryCode = 86;
    /**
     * Phone number the latest code was requested for; it stays null until the first request that
     * passes the empty-phone check.
     */
    public String sentPhone;

    @Override
    public int getLayoutId() {
        return R.layout.transaction_activity_user_login_verify_code;
    }

    @Override
    public void initData() {
        // The "name" extra carries a phone number, the same key this screen passes on when
        // switching to password login; if it is empty, the last saved login phone is used.
        initialPhone = getIntent().getStringExtra("name");
        if (isEmpty(initialPhone)) {
            initialPhone = PreferenceStore.getInstance().getLastLoginPhone();
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    @Override
    public void finish() {
        // Hiding the keyboard here covers every exit path, including a successful login and the
        // switch to password login.
        KeyboardUtil.hideKeyboard(mActivity, etPhone);
        super.finish();
    }

    /**
     * Checks run in order (phone, code, agreement), and the first failure focuses or toasts and
     * returns without calling the server.
     */
    public final void attemptLogin() {
        String strPhone = getInputText(etPhone);
        if (isEmpty(strPhone)) {
            etPhone.requestFocus();
            // The transparent drawable has no size, so the error text shows without a visible
            // icon, unlike the code field's plain setError.
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }

        String strSecurityCode = getInputText(etSecurityCode);
        if (isEmpty(strSecurityCode)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        if (!cbCheck.isChecked()) {
            // The agreement box is required unless isCpsChannel is true for this channel.
            if (!ChannelVisibility.isCpsChannel(mActivity)) {
                ToastUtil.showToast(mActivity, getString(R.string.check_user_privacy));
                return;
            }
        }

        UserSession.getInstance().loginWithCaptcha(mActivity, strPhone, strSecurityCode,
                String.valueOf(countryCode), new UserSession.LoginCallback() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        // A null mobile is saved as "", which initData treats as empty next time.
                        PreferenceStore.getInstance().setLastLoginPhone(user.getMobile() == null ? "" : user.getMobile());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
    }

    public final TextWatcher createPhoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the phone field has text.
                btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // Offer a voice code only for the number the last code was sent to
                if(!isEmpty(sentPhone)) {
                    // This runs only once a code has been sent and the button's countdown has
                    // ended. For example, if a code went to 13800000000, typing that exact number
                    // again offers the voice code, and any other number restores the normal
                    // get-code label.
                    if(btnGetCode.isEndSend()) {
                        if (sentPhone.equals(s.toString())) {
                            btnGetCode.setEnableVoiceCode(true);
                            btnGetCode.setText(R.string.verification_code_not_received);
                        } else {
                            btnGetCode.setEnableVoiceCode(false);
                            btnGetCode.setText(R.string.get_verification_code);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLauncher.setLightStatusBar(mActivity, true);
        tvCountryCode.setText("+" + countryCode);

        etPhone.addTextChangedListener(createPhoneWatcher());
        etPhone.setText(initialPhone);
        if (isEmpty(initialPhone)) {
            KeyboardUtil.showKeyboard(mActivity, etPhone);
        }

        // The function runs when the button is pressed. Observable.empty() emits nothing when the
        // phone is blank, and Observable.just(true) emits one value after the request is made.
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@io.reactivex.annotations.NonNull Object o) throws Exception {
                String strPhone = getInputText(etPhone);
                // Focus moves to the code field first, but a blank phone pulls focus back to the
                // phone field.
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();
                if (isEmpty(strPhone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number),
                            new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }
                // sentPhone is updated before the request goes out, so it holds the number even if
                // the request later fails.
                sentPhone = strPhone;
                PushAdJumper.requestCode(mActivity, strPhone, "3", String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        // The agreement and privacy URLs are formatted into an HTML string, and Html.fromHtml
        // turns its anchors into spans for the checkbox label.
        String s = String.format(getString(R.string.by_logging_in_you_have_agreed2), ApiEndpoints.WebPageUrls.getAgreementUrl(), ApiEndpoints.WebPageUrls.getPrivacyUrl());
        cbCheck.setText(Html.fromHtml(s));

        ChannelVisibility.hideForChannel(mActivity, cbCheck);

        // URLSpanUtil recolours the label's links with the opaque colour 0xFF388CD3, and each link
        // click opens its URL in WebViewActivity.
        URLSpanUtil.process(cbCheck, 0xFF388CD3, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });

        // 隐藏第三方登录
        layoutTPLogin.setVisibility(IndexConfig.getInstance().isOfficialPackage()? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        MenuItem item = menu.findItem(R.id.action_trans_form);
        // The cast requires menu_trans_form to declare a TextActionProvider on this item, or it
        // fails here.
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);
        actionProvider.setText(getString(R.string.password_login));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick())
                    return;

                // The current phone text is handed over under "name", and this screen finishes so
                // the two login screens don't stack.
                Intent i = new Intent(mActivity, LoginActivity.class);
                i.putExtra("name", etPhone.getText().toString());
                startActivity(i);
                finish();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.btnDeletePhone, R.id.btnLogin, R.id.llCountryArea})
    public void onClick(View view) {
        // A fast repeated tap is dropped before any branch runs, so a double tap can't send the
        // login twice.
        if (ClickUtil.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.btnDeletePhone:
                etPhone.setText("");
                break;
            case R.id.btnLogin:
                attemptLogin();
                break;
            case R.id.llCountryArea:
                CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryChooseCallback() {
                    @Override
                    public void onPicked(BeanCountry country) {
                        // A null pick leaves the previous code and label unchanged.
                        if (country != null) {
                            countryCode = country.getCountryCode();
                            tvCountryCode.setText("+" + countryCode);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (finishOnResume) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results matter, and an OK result for request 1002 closes this screen as well.
        if(resultCode != RESULT_OK) return ;
        switch (requestCode) {
            case 1002:
                finish();
                break;
        }
    }

}
