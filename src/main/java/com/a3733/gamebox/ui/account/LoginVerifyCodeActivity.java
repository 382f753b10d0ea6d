/*
 * Runs an SMS-code login screen where the user enters a phone number, requests a code through the
 * get-code button, and submits number, code and country code to UserSession. On a successful login
 * it stores the returned mobile as the last login phone and finishes with RESULT_OK. initData
 * fills initialPhone, which onCreate puts into the phone field, and subscribes to two RxBus
 * streams. One stream delivers a WxLoginEvent code that logs in directly; the other delivers a
 * finish request that onResume acts on later. Both subscriptions are disposed in onDestroy.
 */
package com.a3733.gamebox.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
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

import com.a3733.cwbgamebox.ui.login.HwLoginActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.widget.GetCodeButton;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.api.ResponseListener;

import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;
import util.DensityUtil;
import util.KeyboardUtil;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.ChannelVisibility;
import app.util.SharePlatformConfig;
import share.WeChatAuthManager;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import app.util.PushAdJumper;

import app.api.ApiEndpoints;
import api.GameApi;

import event.WxLoginEvent;

/**
 * 短信验证码登录页面，
 * 支持手机号+验证码登录、自动填入上次登录手机号等功能。
 */
public class LoginVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layoutTPLogin)
    LinearLayout layoutTPLogin;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnDeletePhone)
    ImageView btnDeletePhone;
    @BindView(R.id.etSecurityCode)
    EditText etSecurityCode;
    @BindView(R.id.btnGetCode)
    GetCodeButton btnGetCode;

    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnTPLoginWechat)
    ImageView btnTPLoginWechat;
    @BindView(R.id.btnTPLoginQQ)
    ImageView btnTPLoginQQ;
    @BindView(R.id.btnTPLoginSina)
    ImageView btnTPLoginSina;
    @BindView(R.id.llCountryArea)
    LinearLayout llCountryArea;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;

    /**
     * Dialing code sent with both the code request and the login, as its decimal string; starts at
     * 86 and is replaced by the country picker.
     */
    public int countryCode = 86;
    /**
     * Phone shown when the screen opens: the "name" intent extra, or the stored last login phone
     * when that extra is empty.
     */
    public String initialPhone;
    /**
     * Number the most recent code request was made for; the phone watcher compares it with the
     * current text.
     */
    public String mobile;

    /**
     * Set by the RxBus finish message, so the screen closes on its next onResume instead of inside
     * the bus callback.
     */
    public boolean finishRequested;
    public Disposable loginSubscription;
    public Disposable finishSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login_verify_code;
    }

    @Override
    public void initData() {
        initialPhone = getIntent().getStringExtra("name");
        if (isEmpty(initialPhone)) {
            initialPhone = PreferenceStore.getInstance().getLastLoginPhone();
        }

        // Each WxLoginEvent's code is passed to loginWithToken; a null event or an empty code is
        // ignored.
        loginSubscription = RxBus.getInstance().toObservable(WxLoginEvent.class)
                .subscribe(new Consumer<WxLoginEvent>() {
                    @Override
                    public void accept(WxLoginEvent phoneEvent) throws Exception {
                        if (null != phoneEvent) {
                            String phone = phoneEvent.getCode();
                            if (!TextUtils.isEmpty(phone)) {
                                loginWithToken(phone);
                            }
                        }
                    }
                });

        // Receives every String posted on the bus, but only the exact value "finish_activity" sets
        // the flag.
        finishSubscription = RxBus.getInstance().toObservable(String.class)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String finishUser) throws Exception {
                        if ("finish_activity".equals(finishUser)) {
                            finishRequested = true;
                        }
                    }
                });
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Title is cleared before the base setup runs, so the toolbar shows no text title.
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    // ======================== 登录逻辑 ========================

    /**
     * 使用 PhoneEvent 携带的字符串登录
     */
    public final void loginWithToken(String phone) {
        // On success the user's mobile is stored, with null saved as "", then RESULT_OK is set and
        // the screen closes. Failure leaves the screen as it is.
        UserSession userSession = UserSession.getInstance();
        userSession.loginWithWechat(mActivity, phone, new UserSession.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                PreferenceStore.getInstance().setLastLoginPhone(
                        null == user.getMobile() ? "" : user.getMobile());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * 提交登录：验证码登录
     */
    public final void submitLogin() {
        // Checks run in order (phone, code, privacy consent), and the first one that fails returns
        // early, so nothing is sent to the server.
        String phone = getInputText(etPhone);
        if (isEmpty(phone)) {
            etPhone.requestFocus();
            // The transparent drawable takes the place of the usual error icon, so only the
            // message appears.
            etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
            return;
        }

        String securityCode = getInputText(etSecurityCode);
        if (isEmpty(securityCode)) {
            etSecurityCode.requestFocus();
            etSecurityCode.setError(getString(R.string.security_code));
            return;
        }

        // Consent is required only when the checkbox is unticked and the channel is not a CPS
        // channel. The dialog receives btnLogin so that agreeing can re-run this submit.
        if (!cbCheck.isChecked() && !ChannelVisibility.isCpsChannel(mActivity)) {
            showPrivacyDialog(btnLogin);
            return;
        }

        UserSession userSession = UserSession.getInstance();
        // countryCode goes as text, for example 86 becomes "86".
        userSession.loginWithCaptcha(mActivity, phone, securityCode,
                String.valueOf(countryCode), new UserSession.LoginCallback() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        PreferenceStore.getInstance().setLastLoginPhone(
                                null == user.getMobile() ? "" : user.getMobile());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    // ======================== 手机号监听 ========================

    public final TextWatcher createPhoneWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete button is visible only while the field has text.
                btnDeletePhone.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                // Button text is changed only after a code has been requested (mobile is set) and
                // the button reports isEndSend.
                if (isEmpty(mobile) || !btnGetCode.isEndSend()) {
                    return;
                }

                // When the field again matches the number the code was sent to, the button offers
                // a voice code instead. Any other number restores the plain "get code" label, for
                // example after the user adds one digit.
                if (mobile.equals(s.toString())) {
                    btnGetCode.setEnableVoiceCode(true);
                    btnGetCode.setText(R.string.verification_code_not_received);
                } else {
                    btnGetCode.setEnableVoiceCode(false);
                    btnGetCode.setText(R.string.get_verification_code);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    // ======================== 第三方登录 ========================

    public final void wechatLogin() {
        // Uses the same consent gate as submitLogin, with this button as the control replayed
        // after the user agrees.
        if (!cbCheck.isChecked() && !ChannelVisibility.isCpsChannel(mActivity)) {
            showPrivacyDialog(btnTPLoginWechat);
            return;
        }
        WeChatAuthManager.getInstance().authorize(mActivity, WXEntryActivity.ACCREDIT_NORMAL);
    }

    public final void qqLogin() {
        // The string returned on success is opened as HTML content in a WebView. A failure is
        // ignored.
        GameApi.getInstance().qqLogin(mActivity, new ResponseListener() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(String qqUrl) {
                WebViewActivity.startFromHtml(mActivity, qqUrl);
            }
        });
    }

    /**
     * Agreeing ticks the checkbox and calls onClick with the anchor, so the action the user
     * started runs again now that the checkbox is ticked. Declining does nothing.
     */
    public final void showPrivacyDialog(final View anchor) {
        UserPrivacyDialog dialog = new UserPrivacyDialog(mActivity);
        dialog.setOnUserChoose(new UserPrivacyDialog.OnUserChooseListener() {
            @Override
            public void onChoose(boolean agree) {
                if (agree) {
                    if (null != cbCheck) {
                        cbCheck.setChecked(true);
                        if (null != anchor) {
                            onClick(anchor);
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    // ======================== 生命周期 ========================

    @Override
    public void finish() {
        // Hides the keyboard before every close, whichever path triggers the finish.
        KeyboardUtil.hideKeyboard(mActivity, etPhone);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request code 1002 with RESULT_OK closes this screen; any other result is ignored.
        if (requestCode == 1002) {
            finish();
        }
    }

    // ======================== 事件处理 ========================

    @SuppressLint("DefaultLocale")
    @OnClick({R.id.btnLogin, R.id.btnTPLoginWechat, R.id.btnTPLoginQQ,
            R.id.llCountryArea, R.id.btnDeletePhone})
    public void onClick(View v) {
        // Every click handled here, including clicks replayed from the privacy dialog, first goes
        // through the fast-click check.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.btnDeletePhone:
                etPhone.setText("");
                break;
            case R.id.btnLogin:
                submitLogin();
                break;
            case R.id.btnTPLoginWechat:
                wechatLogin();
                break;
            case R.id.btnTPLoginQQ:
                qqLogin();
                break;
            case R.id.llCountryArea:
                // A null pick leaves the code unchanged; otherwise the label is reformatted, for
                // example 852 becomes "+852".
                CountryCodeActivity.start(mActivity, new CountryCodeActivity.CountryChooseCallback() {
                    @Override
                    public void onPicked(BeanCountry country) {
                        if (null != country) {
                            countryCode = country.getCountryCode();
                            tvCountryCode.setText(String.format("+%d", countryCode));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    @SuppressLint("DefaultLocale")
    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // With the status bar made transparent, the toolbar is pushed down by the status bar
        // height so the two do not overlap.
        final int statusHeight = DensityUtil.getStatusBarHeight(getResources());
        ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).topMargin = statusHeight;
        toolbar.setLayoutParams(toolbar.getLayoutParams());

        tvCountryCode.setText(String.format("+%d", countryCode));

        // The watcher is attached before the prefill text is set, so a prefilled number
        // immediately shows the delete button.
        etPhone.addTextChangedListener(createPhoneWatcher());
        etPhone.setText(initialPhone);
        // The keyboard opens automatically only when there is no number to prefill.
        if (isEmpty(initialPhone)) {
            KeyboardUtil.showKeyboard(mActivity, etPhone);
        }

        // The function runs when a code is requested. It moves focus to the code field and, for an
        // empty phone, shows an error and returns an empty Observable so nothing is emitted.
        // Otherwise it records mobile, starts the request with type "3" and the current country
        // code, and emits true.
        btnGetCode.init(this, 60, new Function<Object, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Object o) throws Exception {
                final String phone = getInputText(etPhone);
                etSecurityCode.setFocusable(true);
                etSecurityCode.setFocusableInTouchMode(true);
                etSecurityCode.requestFocus();

                if (isEmpty(phone)) {
                    etPhone.requestFocus();
                    etPhone.setError(getString(R.string.please_enter_your_mobile_number), new ColorDrawable(Color.TRANSPARENT));
                    return Observable.empty();
                }

                mobile = phone;
                PushAdJumper.requestCode(mActivity, phone, "3",
                        String.valueOf(countryCode), btnGetCode);
                return Observable.just(true);
            }
        });

        // The agreement and privacy URLs are inserted into the consent text, which is rendered as
        // HTML. URLSpanUtil then colors the links and opens a tapped link in a WebView. The
        // checkbox always starts unticked and may be hidden for some channels.
        String content = String.format(getString(R.string.by_logging_in_you_have_agreed),
                ApiEndpoints.WebPageUrls.getAgreementUrl(), ApiEndpoints.WebPageUrls.getPrivacyUrl());
        cbCheck.setText(Html.fromHtml(content));
        cbCheck.setChecked(false);
        ChannelVisibility.hideForChannel(mActivity, cbCheck);
        URLSpanUtil.process(cbCheck, 0xFFFE6600, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });

        // The whole third-party login row is shown only when WeChat sharing is configured as
        // visible.
        layoutTPLogin.setVisibility(SharePlatformConfig.getInstance().isWechatShareVisible()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);
        // The menu action becomes a "password login" text button.
        TextActionProvider provider = (TextActionProvider) MenuItemCompat
                .getActionProvider(menu.findItem(R.id.action_trans_form));
        provider.setText(getString(R.string.password_login));
        provider.setTextSize(14);
        provider.setTextColor(Color.BLACK);
        provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }

                // HwLoginActivity is chosen only when both isAccessAdjustIo and isSmsLogin are
                // true; otherwise LoginActivity is used. The current phone text is passed as
                // "name" so the next screen can prefill it, and this screen closes.
                final Class<?> cls = IndexConfig.getInstance().isAccessAdjustIo() &&
                        IndexConfig.getInstance().isSmsLogin() ?
                        HwLoginActivity.class : LoginActivity.class;
                Intent intent = new Intent(mActivity, cls);
                intent.putExtra("name", etPhone.getText().toString());
                startActivity(intent);
                finish();
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Disposes both bus subscriptions so they no longer call into this activity after it is
        // destroyed.
        RxBus.unsubscribe(finishSubscription);
        RxBus.unsubscribe(loginSubscription);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Carries out the finish request recorded by the bus subscriber.
        if (finishRequested) {
            finish();
        }
    }
}
