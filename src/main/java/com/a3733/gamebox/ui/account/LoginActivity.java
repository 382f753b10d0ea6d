/*
 * Runs the username and password login screen and provides the static entry points other screens
 * use to reach login. start and startForResult hand off to UserSession's one-key flow; once a user
 * is signed in, they ask the server whether this is a returning user and, if so, show a
 * welcome-back dialog. oneKeyLogin either opens a code-based login screen or signs in with a token
 * delivered by OneKeyLoginHelper. On the screen, onCreate prefills the form from PreferenceStore
 * and attemptLogin validates input and agreement before calling UserSession. A dropdown lists
 * records from LoginRecordStore so the user can fill the form from a record or delete records.
 */
package com.a3733.gamebox.ui.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.util.CommonPopupWindowUtils;

import com.a3733.cwbgamebox.ui.login.HwLoginActivity;
import com.a3733.cwbgamebox.ui.mine.QuickRegisterActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UserLoginHistroyRecordAdapter;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanUserRegression;
import com.a3733.gamebox.bean.local.BeanUserLogin;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.etc.FakeLoginActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.util.URLSpanUtil;
import com.a3733.gamebox.util.share.login.LoginApi;
import com.a3733.gamebox.widget.TextActionProvider;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.a3733.gamebox.widget.dialog.OldUserComeBackDialog;
import com.a3733.gamebox.widget.dialog.UserPrivacyDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.ActivityLauncher;
import util.ClickUtil;
import util.DialogUtil;
import util.LoadingHelper;
import util.ToastUtil;
import util.ClipboardUtil;
import util.DensityUtil;
import util.KeyboardUtil;

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.LoginRecordStore;
import app.account.UserSession;
import app.account.PreferenceStore;

import app.util.ChannelVisibility;
import util.OneKeyLoginHelper;
import app.util.ActivityRouter;

import thirdlogin.LoginResult;
import thirdlogin.OnLoginListener;

import bus.RxBus;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends BaseActivity {
    /**
     * Time in milliseconds of the last accepted oneKeyLogin call. It is static, so the 1000 ms
     * debounce applies across every caller and every instance of this screen.
     */
    public static long lastOneKeyLoginTime = 0;

    @BindView(R.id.itemRight)
    View itemRight;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.btnUserSelector)
    View btnUserSelector;
    @BindView(R.id.btnUserDelete)
    View btnUserDelete;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvQuickRegister)
    TextView tvQuickRegister;
    @BindView(R.id.cbSavePassword)
    AppCompatCheckBox cbSavePassword;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.layoutTPLogin)
    View layoutTPLogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Name used to prefill the form: the "name" intent extra, or else the last stored login name.
     * Deleting a record compares against it to decide whether to wipe the stored last login.
     */
    public String username;
    /**
     * Created on the first open of the selector and reused afterwards. Its dismiss listener turns
     * the selector arrow back down.
     */
    public CommonPopupWindowUtils userSelectorPopup;

    /**
     * Both entry points defer to checkUserRegression and differ only in the forResult flag passed
     * along.
     */
    public static void start(Activity activity) {
        checkUserRegression(activity, false);
    }

    public static void startForResult(Activity activity) {
        checkUserRegression(activity, true);
    }

    /**
     * Delegates sign-in to UserSession.oneKeyLogin. The success callback runs only after a user is
     * obtained; it then optionally fetches extended user info and always asks the server whether
     * the user is returning.
     */
    public static void checkUserRegression(Activity activity, boolean forResult) {
        UserSession.getInstance().oneKeyLogin(activity, forResult, new UserSession.SuccessCallback() {
            @Override
            public void onSuccess(BeanUser user) {
                // The extended-info request is made only for flavor 1. Its failure callback does
                // nothing.
                if (PreferenceStore.getInstance().getFlavor() == 1) {
                    GameApi.getInstance().getUserInfoExDefault(activity, new HttpCallback<JBeanUserEx>() {
                        @Override
                        public void onOk(JBeanUserEx o) {
                            if (o != null) {
                                BeanUserEx userInfoEx = o.getData();
                                if (userInfoEx != null) {
                                    userInfoEx.getAuthStatus();
                                }
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {

                        }
                    });
                }

                // Called straight after starting the flavor request, without waiting for its
                // answer, so the two requests run independently.
                checkUserRegession();
            }

            private void checkUserRegession() {
                GameApi.getInstance().isRegression(activity, new HttpCallback<JBeanUserRegression>() {
                    @Override
                    public void onOk(JBeanUserRegression o) {
                        // A null response or null data returns quietly, and onNg ignores errors,
                        // so any failure simply means no dialog is shown.
                        if (o == null) {
                            return;
                        }

                        JBeanUserRegression.DataBean dataBean = o.getData();
                        if (dataBean == null) {
                            return;
                        }

                        if (dataBean.isRegression()) {
                            OldUserComeBackDialog dialog = new OldUserComeBackDialog(activity);
                            dialog.initData(dataBean);
                            dialog.show();
                            // Posted only when the dialog is shown, so RxBus subscribers elsewhere
                            // can react to the returning-user state.
                            RxBus.getInstance().post("float_image_user_regression_show");
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Debounced on wall-clock time. For example, a call at 5000 ms followed by one at 5600 ms
     * gives 600 < 1000, so the second returns at once; a call at 6100 ms gives 1100 and proceeds.
     * The timestamp is updated before the helper runs, so even an attempt that fails blocks
     * repeats for a second.
     */
    public static void oneKeyLogin(Activity activity, boolean forResult) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastOneKeyLoginTime < 1000) return;
        lastOneKeyLoginTime = currentTimeMillis;

        OneKeyLoginHelper.getInstance().checkOneKey(activity, new OneKeyLoginHelper.OneKeyCallback() {
            @Override
            public void onResult(boolean ok) {
                // The target screen is chosen at callback time from IndexConfig, so a config
                // change between calls takes effect.
                Class<?> loginActivityClass = IndexConfig.getInstance().isAccessAdjustIo() ? HwLoginActivity.class : LoginVerifyCodeActivity.class;
                // Loading is dismissed whether or not ok is true. When ok is false, nothing else
                // happens.
                LoadingHelper.dismiss();
                if (ok) {
                    // The clipboard is cleared only on the ok path, before the next login screen
                    // opens.
                    ClipboardUtil.clearClipboard();

                    if (forResult) {
                        // Uses request code 1001, the same code that startFakeLogin uses, so a
                        // caller can handle both outcomes under one code.
                        ActivityLauncher.startForResult(activity, loginActivityClass, 1001);
                    } else {
                        ActivityLauncher.start(activity, loginActivityClass);
                    }
                }
            }

            @Override
            public void onToken(String code) {
                UserSession.getInstance().loginWithAuthCode(activity, code, new UserSession.LoginCallback() {
                    @Override
                    public void onSuccess(BeanUser user) {
                        // A null mobile is stored as an empty string, so the stored value is never
                        // null.
                        PreferenceStore.getInstance().setLastLoginPhone(user.getMobile() == null ? "" : user.getMobile());
                        // Without forResult, a successful token login ends here with nothing
                        // launched.
                        if (forResult) {
                            startFakeLogin();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }

                    public final void startFakeLogin() {
                        // Guards the captured activity before building the Intent.
                        if (null != activity) {
                            Intent intent = new Intent(activity, FakeLoginActivity.class);
                            activity.startActivityForResult(intent, 1001);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initData() {
        // An explicit "name" extra wins; an empty one falls back to the stored last login name.
        username = getIntent().getStringExtra("name");
        if (isEmpty(username)) {
            username = PreferenceStore.getInstance().getLastLoginName();
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Clears the title before the base setup so the toolbar shows no text.
        toolbar.setTitle("");
        super.setupToolbar(toolbar);
    }

    /**
     * Checks run in a fixed order: empty username, username under 6 chars, empty password,
     * password under 6 chars, then agreement. The first failure focuses its field and returns. For
     * example, username "abc" has length 3 and stops at the second check without reaching the
     * password.
     */
    public final void attemptLogin() {
        // Store values at the time of the login attempt.
        String username = getInputText(etUsername);
        String password = getInputText(etPassword);

        // Check if the user entered an username.
        if (isEmpty(username)) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.enter_one_user_name));
            // Widens the field's right padding to itemRight's current width so the text and its
            // error indicator stay clear of the views placed in that area.
            etUsername.setPadding(etUsername.getPaddingLeft(), etUsername.getPaddingTop(),
                    itemRight.getWidth(), etUsername.getPaddingBottom());
            return;
        } else if (username.length() < 6) {
            etUsername.requestFocus();
            etUsername.setError(getString(R.string.user_name_cannot_be_less_than_6_characters));
            etUsername.setPadding(etUsername.getPaddingLeft(), etUsername.getPaddingTop(),
                    itemRight.getWidth(), etUsername.getPaddingBottom());
            return;
        }

        // Check if the user entered a password.
        if (isEmpty(password)) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.please_input_a_password));
            return;
        } else if (password.length() < 6) {
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.the_password_cannot_be_less_than_6_digits));
            return;
        }

        // The agreement check is skipped for CPS channels; onCreate also passes cbCheck to
        // ChannelVisibility.hideForChannel. Otherwise an unchecked box opens the privacy dialog,
        // whose confirm path checks the box and calls this method again.
        if (!cbCheck.isChecked() && !ChannelVisibility.isCpsChannel(mActivity)) {
            showUserPrivacyDialog();
            return;
        }

        // Final copies are needed so the anonymous callback can record the exact values that were
        // submitted.
        final String _username = username;
        final String _password = password;
        // The save-password checkbox state is passed with the credentials, so the choice made on
        // screen applies to this login.
        UserSession.getInstance().loginBySms(mActivity, username, password, cbSavePassword.isChecked(), new UserSession.LoginCallback() {

            @Override
            public void onSuccess(BeanUser user) {
                String avatar = user.getAvatar();
                // The raw password entered here is what the login record receives; the selector
                // later reads it back through PreferenceStore.decryptString.
                LoginRecordStore.getInstance().saveLogin(_username, _password, avatar);
                PreferenceStore.getInstance().setLastLoginPhone(user.getMobile() == null ? "" : user.getMobile());

                // RESULT_OK reaches callers that used startForResult. The overridden finish also
                // dismisses loading and hides the keyboard.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Flips the arrow vertically about its centre over 200 ms; fillAfter keeps the final state.
     * up=true scales Y from 1 to -1, and down scales it back from -1 to 1. With no stored logins
     * the button is hidden instead, which is how it disappears after records are deleted.
     */
    public final void animateUserSelectorArrow(boolean up) {
        if (!LoginRecordStore.getInstance().hasLogins()) {
            btnUserSelector.clearAnimation();
            btnUserSelector.setVisibility(View.GONE);
            return;
        }

        btnUserSelector.clearAnimation();
        Animation anim;
        if (up) {
            anim = new ScaleAnimation(1f, 1f, 1f, -1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            anim = new ScaleAnimation(1f, 1f, -1f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
        }
        anim.setDuration(200);
        anim.setFillAfter(true);
        btnUserSelector.startAnimation(anim);
    }


    /**
     * Returns 0, so onCreate hides the quick-register link and the toolbar action uses the default
     * branch: it is labelled as verification code login and opens goToVerifyCode.
     */
    public final int getLoginMode() {
        return 0;
    }

    @NotNull
    public final TextWatcher createUsernameWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the clear button only while the field has text. This also fires for
                // setText, so prefills and clears update it too.
                btnUserDelete.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    public final void showUserPrivacyDialog() {
        UserPrivacyDialog dialog = new UserPrivacyDialog(mActivity);
        dialog.setOnUserChoose(new UserPrivacyDialog.OnUserChooseListener() {
            @Override
            public void onChoose(boolean confirm) {
                // Cancelling leaves the box unchecked and no login is attempted. The null check
                // protects against the view having gone away.
                if (confirm) {
                    if (cbCheck != null) {
                        cbCheck.setChecked(true);
                        attemptLogin();
                    }
                }
            }
        });
        dialog.show();
    }

    public final void showUserSelectorPopup() {
        if (userSelectorPopup == null) {
            // Built once with a full-width, wrap-height layout; the builder's view listener fills
            // the popup's content through showUserLoginHistory.
            userSelectorPopup = new CommonPopupWindowUtils.Builder(this)
                    .setView(R.layout.popup_user_login)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundLevel(1.0f)
                    .setViewOnClickListener((view, layoutResId) -> showUserLoginHistory(view))
                    .setOutsideTouchable(true)
                    .create();
            userSelectorPopup.setOnDismissListener(() -> animateUserSelectorArrow(false));
        }

        // Anchored below the selector button, which onClick also animates.
        userSelectorPopup.showAsDropDown(btnUserSelector);
    }

    @NonNull
    public final ViewGroup.LayoutParams computeListLayoutParams(RecyclerView rvShowUserLoginHistroy) {
        ViewGroup.LayoutParams lp = rvShowUserLoginHistroy.getLayoutParams();
        // Rows are treated as 40dp tall. For example, with 5 records the list is capped at 3 ×
        // 40dp and scrolls; with 3 or fewer it wraps its content.
        int h = DensityUtil.dp2px(40f);
        if (LoginRecordStore.getInstance().getRecentLogins().size() > 3) {
            lp.height = h * 3;
        } else {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return lp;
    }

    public final void showUserLoginHistory(View view) {
        RecyclerView rvShowUserLoginHistroy = view.findViewById(R.id.rvShowUserLoginHistroy);
        TextView btnDeleteAllUserLogin = view.findViewById(R.id.btnDeleteAllUserLogin);
        TextView btnNoUserRecord = view.findViewById(R.id.btnNoUserRecord);

        UserLoginHistroyRecordAdapter adapter = new UserLoginHistroyRecordAdapter(mActivity);

        DividerItemDecoration decoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(new ColorDrawable(Color.parseColor("#B4F0AC")));
        rvShowUserLoginHistroy.addItemDecoration(decoration);
        rvShowUserLoginHistroy.setItemAnimator(new DefaultItemAnimator());
        rvShowUserLoginHistroy.setLayoutParams(computeListLayoutParams(rvShowUserLoginHistroy));
        rvShowUserLoginHistroy.setLayoutManager(new LinearLayoutManager(mActivity));

        // Re-read from the store, so the list reflects records saved since the popup was first
        // built.
        List<BeanUserLogin> userLoginList = LoginRecordStore.getInstance().getRecentLogins();

        if (null != userLoginList) {
            adapter.addItems(userLoginList, false);
            rvShowUserLoginHistroy.setAdapter(adapter);
        }
        adapter.setGetUserClickLogin(new UserLoginHistroyRecordAdapter.ClickLoginListener() {
            @Override
            public void onAction(BeanUserLogin beanUserLogin, int action, int position) {
                // Action 0 deletes the tapped record and action 1 fills the form with it. Other
                // values do nothing.
                switch (action) {
                    case 0:
                        if (null != beanUserLogin) {
                            LoginRecordStore.getInstance().getLoginDao().delete(beanUserLogin);
                            // 如果删除的用户名和上次登录的用户名一致，需要将上次登录数据清空
                            if (LoginActivity.this.username.equals(beanUserLogin.getUsername())) {
                                PreferenceStore.getInstance().setLastLogin("", "");
                            }
                            // 如果删除的用户名和正在输入的一致，需清空输入框
                            String username = LoginActivity.this.getInputText(etUsername);
                            if (!LoginActivity.this.isEmpty(username) && username.equals(beanUserLogin.getUsername())) {
                                LoginActivity.this.etUsername.setText("");
                                LoginActivity.this.etPassword.setText("");
                            }
                        }
                        // The row is dropped from the adapter. When none remain the popup closes,
                        // and its dismiss listener then hides the selector button.
                        adapter.removeItem(beanUserLogin);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyDataSetChanged();
                        if (adapter.getItemCount() <= 0) {
                            LoginActivity.this.userSelectorPopup.dismiss();
                        }
                        break;
                    case 1:
                        if (null != beanUserLogin) {
                            LoginActivity.this.etUsername.setText(beanUserLogin.getUsername());
                            // Record passwords are stored encrypted, so they go through
                            // PreferenceStore.decryptString before filling the field.
                            LoginActivity.this.etPassword.setText(PreferenceStore.getInstance().decryptString(beanUserLogin.getPassword()));

                            LoginActivity.this.userSelectorPopup.dismiss();
                        }
                        break;
                }
            }
        });
        // throttleFirst passes the first tap and ignores further taps for 500 ms, so at most one
        // confirm dialog opens per burst.
        RxView.clicks(btnDeleteAllUserLogin)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(final Object o) throws Exception {
                        DialogUtil.showConfirm(mActivity, getString(R.string.are_you_sure_to_delete_all_historical_account_records), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // After the store is wiped, the selector button is hidden and the
                                // popup closed.
                                LoginRecordStore.getInstance().getLoginDao().deleteAll();
                                adapter.notifyDataSetChanged();
                                btnUserSelector.setVisibility(View.GONE);
                                LoginActivity.this.userSelectorPopup.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Request code 1002 is matched in onActivityResult, where a RESULT_OK closes this screen as
     * well.
     */
    public final void openQuickRegister() {
        Intent intent = new Intent(mActivity, QuickRegisterActivity.class);
        startActivityForResult(intent, 1002);
    }

    /**
     * Receives "QQ", "Wechat" or "SinaWeibo" from onClick. Both listener callbacks only return
     * fixed values and touch no screen state.
     */
    public final void loginWithThirdParty(String platform) {
        LoginApi api = new LoginApi();
        api.setPlatform(platform);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLoginSuccess(String platform, HashMap<String, Object> hashMap) {
                return false;
            }

            @Override
            public boolean onLoginError(LoginResult loginResult) {
                return true;
            }
        });
        api.login(this);
    }


    @Override
    public void finish() {
        // Every finish path, including success and the switch to verify code, dismisses loading
        // and hides the keyboard first.
        LoadingHelper.dismiss();
        KeyboardUtil.hideKeyboard(mActivity, etUsername);
        super.finish();
    }

    public final void goToVerifyCode() {
        Intent intent = new Intent(mActivity, LoginVerifyCodeActivity.class);
        // Carries the typed username to the code screen as the "name" extra. Finishing means this
        // screen is replaced rather than stacked.
        intent.putExtra("name", etUsername.getText().toString());
        startActivity(intent);
        finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the quick-register result is acted on, and only RESULT_OK closes the screen.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @OnClick({R.id.tvQuickRegister,
            R.id.btnLogin,
            R.id.btnForgotPassword,
            R.id.btnUserSelector,
            R.id.btnUserDelete,
            R.id.btnTPLoginQQ,
            R.id.btnTPLoginWechat,
            R.id.btnTPLoginSina
    })
    public void onClick(View view) {
        // One fast-click guard covers every bound button, dropping rapid repeat taps.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tvQuickRegister:
                openQuickRegister();
                break;
            case R.id.btnLogin:
                attemptLogin();
                break;
            case R.id.btnForgotPassword: // 忘记密码
                String username = getInputText(etUsername);
                // Passes whatever is typed, even empty text, to the reset-password screen.
                ActivityRouter.openResetPassword(mActivity, username);
                break;
            case R.id.btnUserSelector:
                showUserSelectorPopup();
                // The popup opens before the arrow animates up and the keyboard hides, so the
                // dropdown isn't covered by the keyboard.
                animateUserSelectorArrow(true);
                KeyboardUtil.hideKeyboard(mActivity, etUsername);
                break;
            case R.id.btnUserDelete:
                etUsername.setText("");
                break;
            case R.id.btnTPLoginQQ:
                loginWithThirdParty("QQ");
                break;
            case R.id.btnTPLoginWechat:
                loginWithThirdParty("Wechat");
                break;
            case R.id.btnTPLoginSina:
                loginWithThirdParty("SinaWeibo");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With a transparent status bar, the toolbar's top margin is set to the bar's height so it
        // sits below the bar instead of under it.
        ActivityLauncher.setStatusBarTransparent(mActivity, true);

        int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        params.topMargin = statusBarHeight;
        toolbar.setLayoutParams(params);

        // The watcher is attached before the prefill so the clear button reflects the prefilled
        // name immediately. The keyboard opens only when no name is available.
        etUsername.addTextChangedListener(createUsernameWatcher());
        etUsername.setText(username);
        if (isEmpty(username)) {
            KeyboardUtil.showKeyboard(mActivity, etUsername);
        }
        // The selector is shown only when stored records exist.
        btnUserSelector.setVisibility(LoginRecordStore.getInstance().hasLogins() ? View.VISIBLE : View.GONE);

        // Prefills the password from PreferenceStore, independent of which name was prefilled.
        String password = PreferenceStore.getInstance().getLastLoginPassword();
        etPassword.setText(password);

        cbSavePassword.setChecked(PreferenceStore.getInstance().isSavePassword());
        // The checkbox writes its state to PreferenceStore as soon as it changes, not only on a
        // successful login.
        cbSavePassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setSavePassword(isChecked);
            }
        });

        // The agreement and privacy URLs are formatted into an HTML string, so the checkbox label
        // carries both links.
        String tip = String.format(getString(R.string.by_logging_in_you_have_agreed),
                ApiEndpoints.WebPageUrls.getAgreementUrl(),
                ApiEndpoints.WebPageUrls.getPrivacyUrl());
        cbCheck.setText(Html.fromHtml(tip));
        // Starts unchecked on every launch, so the agreement must be accepted each time unless the
        // channel hides the box.
        cbCheck.setChecked(false);
        ChannelVisibility.hideForChannel(mActivity, cbCheck);
        // Link taps open the URL in WebViewActivity, and links are drawn in the given colour.
        URLSpanUtil.process(cbCheck, 0xFFFE6600, false, new URLSpanUtil.LinkCallback() {
            @Override
            public void onLinkClick(String url) {
                WebViewActivity.start(mActivity, url);
            }
        });
        // Modes 1 and 2 show an underlined quick-register link; every other mode hides it.
        int loginMode = getLoginMode();
        switch (loginMode) {
            case 1:
            case 2: {
                tvQuickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvQuickRegister.setVisibility(View.VISIBLE);
            }
            break;
            default: {
                tvQuickRegister.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        // The cast assumes the menu item's provider is a TextActionProvider.
        final TextActionProvider mActionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_trans_form));
        // Mode 3 labels the action as quick register; every other mode labels it as verification
        // code login.
        mActionProvider.setText(getString(getLoginMode() == 3 ? R.string.quick_register : R.string.verification_code_login));
        mActionProvider.setTextSize(14);
        mActionProvider.setTextColor(Color.BLACK);
        mActionProvider.setOnClickListener(new View.OnClickListener() {

            private void copyContent(View view) {
                // The copy text comes from the login-type config. An empty value shows a failure
                // toast and copies nothing.
                String copeText = IndexConfig.getInstance().getLoginType().getCopeText();
                if (TextUtils.isEmpty(copeText)) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.copy_fail));
                } else {
                    ClipboardUtil.copyText(mActivity, copeText);
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.copy_link_successful));
                }
            }

            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Mode 2 shows a cancellable dialog with the configured HTML message and a
                // copy-link button. Mode 3 opens quick register. Any other mode moves to
                // verification code login.
                switch (getLoginMode()) {
                    case 2:
                        CommonDialog dialog = new CommonDialog(LoginActivity.this);
                        dialog.setTitle(getString(R.string.important_note));
                        dialog.setHtmlMsg(IndexConfig.getInstance().getLoginType().getMsg());
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setPositiveBtn(getString(R.string.copy_link), v2 -> copyContent(v2));
                        dialog.show();
                        break;
                    case 3:
                        openQuickRegister();
                        break;
                    default:
                        goToVerifyCode();
                        break;
                }
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
