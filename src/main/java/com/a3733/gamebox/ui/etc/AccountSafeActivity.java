/*
 * Shows the account-and-security settings screen and keeps each row in step with the logged-in
 * user's data. onCreate first fills the rows from the cached session user, then wires the click
 * handlers and subscribes to WeChat authorization events on RxBus. Each onResume, and each time
 * the phone-binding dialog closes, the activity re-fetches the user profile and then the
 * verification status, redrawing the rows after each step. WeChat binding is two-legged: a click
 * starts authorization, and the code that comes back through RxBus is sent to the server, with the
 * returned nickname shown and saved to the local user table.
 */
package com.a3733.gamebox.ui.etc;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.a3733.cwbgamebox.ui.mine.BindEmailActivity;
import com.a3733.cwbgamebox.ui.mine.SetSecurityActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanUserEx;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanUser;
import com.a3733.gamebox.bean.JBeanUserEx;
import com.a3733.gamebox.bean.JBeanWxBind;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.CertificationActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.a3733.gamebox.widget.dialog.BindPhoneDialog;
import com.a3733.gamebox.widget.dialog.UnBindWeChatTipDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.AbstractDao;

import util.ActivityLauncher;
import util.DialogUtil;
import util.LoadingHelper;
import util.LogUtil;
import util.ToastUtil;

import bus.RxBus;

import event.WxLoginEvent;

import api.GameApi;
import app.api.HttpCallback;

import app.account.IndexConfig;
import app.account.UserSession;
import app.account.DaoManager;

import share.WeChatAuthManager;
import com.a3733.gamebox.wxapi.WXEntryActivity;
import app.util.ActivityRouter;

/**
 * 账号安全 ：
 * 1. 微信号
 * 2. 手机号
 * 3. 邮箱
 * 4. 修改密码
 * 5. 注销账号
 */

public class AccountSafeActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    /**
     * Its visibility is set twice in bindUserViews; the later, config-based assignment is the one
     * that sticks.
     */
    @BindView(R.id.tvVisitorTip)
    TextView tvVisitorTip;
    @BindView(R.id.itemChangePassword)
    SettingItem itemChangePassword;
    @BindView(R.id.itemWxUnBind)
    SettingItem itemWxUnBind;
    @BindView(R.id.itemBindPhone)
    SettingItem itemBindPhone;
    @BindView(R.id.itemBindEmail)
    SettingItem itemBindEmail;
    @BindView(R.id.itemAccountLogout)
    SettingItem itemAccountLogout;
    @BindView(R.id.itemSetSecurity)
    SettingItem itemSetSecurity;
    @BindView(R.id.itemCertification)
    SettingItem itemCertification;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    /**
     * The RxBus subscription from observeLoginEvent, held so onDestroy can release it.
     */
    public Disposable eventDisposable;

    /**
     * Captured in setupToolbar; the white-style branch in onCreate uses it, so setupToolbar must
     * have run by then.
     */
    public Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_account_safe;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.account_and_security));
        // Stores the reference before handing off, so later styling applies to this same toolbar.
        this.toolbar = toolbar;
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: rows are filled from cached data before listeners are attached, and the
        // WeChat event subscription exists before any authorization can return a code.
        bindUserViews();
        initListener();
        //观察微信回调的code
        observeLoginEvent();

        //白色标题栏样式
        if (IndexConfig.getInstance().isTrackingFlag()) {
            // Only when the tracking flag is on is the toolbar, root background and status bar
            // switched to a white theme with dark icons; otherwise the layout's own colors stay.
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityLauncher.setLightStatusBar(mActivity, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made in screens opened from here, such as
        // email binding, security questions or verification.
        refreshSecurityStatus();
    }

    /**
     * Shared refresh entry for onResume and onDismiss: it closes the screen once the session is
     * logged out, updates the security-question label at once from the session, then starts the
     * two-step server refresh.
     */
    public final void refreshSecurityStatus() {
        if (!UserSession.getInstance().isLoggedIn()) {
            // 未登录，直接关闭
            finish();
            return;
        }
        if (itemSetSecurity != null) {
            // Shows "已设置" when security questions exist and an empty label otherwise.
            itemSetSecurity.setRightText(UserSession.getInstance().isSecuritySet() ? "已设置" : "");
        }

        // 从服务器刷新最新用户信息（含认证状态等）
        fetchUserInfo();
    }

    @Override
    public void onDestroy() {
        // Dismisses any loading indicator that bindWeChat may have left open before the activity
        // is torn down.
        LoadingHelper.dismiss();
        super.onDestroy();
        // Stops WeChat login events from reaching this activity after it is gone.
        RxBus.unsubscribe(eventDisposable);
    }


    //绑定微信到server
    public final void bindWeChat(String code) {
        // Shows a loading indicator for the whole request; both callbacks dismiss it, and on
        // failure the error is only logged and the row is left unchanged.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().bindWechat(mActivity, code, new HttpCallback<JBeanWxBind>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                LogUtil.d("微信登录", "账号安全--onNg---> " + "  errCode---> " + code + "   errMsg---> " + msg);
            }

            @Override
            public void onOk(JBeanWxBind jBeanWxBind) {
                LoadingHelper.dismiss();
                JBeanWxBind.DataBean dataBean = jBeanWxBind.getData();
                // With no data in the reply, neither the row nor the local database is touched.
                if (dataBean != null) {
                    String wxNickName = dataBean.getWxNickname();
                    itemWxUnBind.setRightText(wxNickName);
                    saveWxNickname(wxNickName);
                    LogUtil.d("微信登录", "账号安全--getWxNickname--->" + dataBean.getWxNickname());
                }
            }
        });
    }

    //观察微信授权回调的code
    public final void observeLoginEvent() {
        // Receives the authorization code that the WeChat entry screen posts after the user
        // approves, and forwards it to bindWeChat.
        eventDisposable = RxBus.getInstance().toObservable(WxLoginEvent.class).subscribe(new Consumer<WxLoginEvent>() {
            @Override
            public void accept(WxLoginEvent rxBusEvent) throws Exception {
                if (rxBusEvent != null) {
                    String code = rxBusEvent.getCode();
                    // An event with a null or empty code, such as from a cancelled authorization,
                    // is ignored.
                    if (!TextUtils.isEmpty(code)) {
                        bindWeChat(code);
                    }
                }
            }
        });
    }

    /**
     * Fills every row from the session's current user; it is called at startup and again after
     * each server refresh, success or failure, so the rows always reflect whatever the session
     * holds at that moment.
     */
    public final void bindUserViews() {
        BeanUser user = UserSession.getInstance().getCurrentUser();
        if (user == null) {
            // 没有用户信息，直接关闭
            finish();
            return;
        }
        String wxName = user.getWxNickname();
        // An empty nickname shows the "set binding" prompt instead; a nickname shows as is, and
        // the unbind click relies on this same field.
        itemWxUnBind.setRightText(isEmpty(wxName) ? getString(R.string.set_binding) : wxName);
        tvVisitorTip.setVisibility(user.getIsVisitor() ? View.VISIBLE : View.GONE);
        if (itemBindPhone != null) {
            String mobile = user.getMobile();
            String rightText = isEmpty(mobile) ? getString(R.string.click_this_binding) : mobile;
            itemBindPhone.setRightText(rightText);
        }
        // The email row and the certification row are shown under opposite settings of the same
        // flag, so exactly one of the two is visible.
        itemBindEmail.setVisibility(IndexConfig.getInstance().isAccessAdjustIo() ? View.VISIBLE : View.GONE);
        String email = user.getEmail();
        itemBindEmail.setRightText(isEmpty(email) ? getString(R.string.set_binding) : email);
        itemWxUnBind.setVisibility(IndexConfig.getInstance().isWxBindEnabled() ? View.VISIBLE : View.GONE);
        itemCertification.setVisibility(IndexConfig.getInstance().isAccessAdjustIo() ? View.GONE : View.VISIBLE);
        // This overrides the visitor-based visibility set above, so the tip's final state depends
        // only on the flag.
        tvVisitorTip.setVisibility(IndexConfig.getInstance().isAccessAdjustIo() ? View.GONE : View.VISIBLE);
    }

    /**
     * First step of the refresh: on success the fresh profile replaces the session user and the
     * status request follows; on failure the rows are redrawn from cached data.
     */
    public final void fetchUserInfo() {
        GameApi.getInstance().getUserInfoWithErr(true, mActivity, new HttpCallback<JBeanUser>() {
            @Override
            public void onOk(JBeanUser jBeanUser) {
                // Saving before fetchCertificationStatus matters, because that callback redraws
                // the rows from the session.
                UserSession.getInstance().saveUser(mActivity, jBeanUser.getData());
                fetchCertificationStatus();
            }

            @Override
            public void onNg(int code, String msg) {
                bindUserViews();
            }
        });
    }

    public final void fetchCertificationStatus() {
        GameApi.getInstance().getUserInfoExDefault(mActivity, new HttpCallback<JBeanUserEx>() {
            @Override
            public void onOk(JBeanUserEx jBeanUserEx) {
                // Redraws the rows first with the freshly saved profile; with no extended data in
                // the reply, the certification label keeps its previous text.
                bindUserViews();
                BeanUserEx userEx = jBeanUserEx.getData();
                if (userEx == null) {
                    return;
                }
                // Resets the label to gray before choosing a status, so a red left over from an
                // earlier failed review does not carry over.
                itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.gray100));

                int authStatus = userEx.getAuthStatus();
                // Status 1 shows under review, 2 certified and 3 failed in red; any other value,
                // such as 0, shows the go-to-certification prompt.
                switch (authStatus) {
                    default: {
                        itemCertification.setRightText(getString(R.string.go_to_certification));
                        break;
                    }
                    case 1: {
                        itemCertification.setRightText(getString(R.string.under_review));
                        break;
                    }
                    case 2: {
                        itemCertification.setRightText(getString(R.string.certified));
                        break;
                    }
                    case 3: {
                        itemCertification.setRightText(getString(R.string.failed_to_pass_the_review));
                        itemCertification.getTvRight().setTextColor(getResources().getColor(R.color.red_normal));
                        break;
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                bindUserViews();
            }
        });
    }

    public final void initListener() {
        // Each row uses throttleFirst: the first tap in a one-second window is handled and further
        // taps within it are dropped, which keeps double taps from opening screens or dialogs
        // twice.
        RxView.clicks(itemBindEmail).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.start(mActivity);
                    return;
                }
                BindEmailActivity.Companion.start(AccountSafeActivity.this);
            }
        });

        RxView.clicks(itemBindPhone).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The activity itself is the dismiss listener, so closing the dialog triggers
                // refreshSecurityStatus and shows the newly bound number.
                BindPhoneDialog dialog = new BindPhoneDialog(mActivity);
                dialog.setOnDismissListener(AccountSafeActivity.this);
                dialog.show();
            }
        });

        //微信解绑
        RxView.clicks(itemWxUnBind).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The click either unbinds or binds, depending on whether the session user already
                // has a WeChat nickname.
                BeanUser user = UserSession.getInstance().getCurrentUser();
                if (user == null) {
                    return;
                }
                String wxNickname = user.getWxNickname();

                // With a nickname, unbinding first checks with the server whether a password
                // exists; without one, WeChat authorization starts and the result comes back
                // through observeLoginEvent.
                if (!isEmpty(wxNickname)) {
                    GameApi.getInstance().hasPassword(mActivity, new HttpCallback<JBeanBase>() {
                        @Override
                        public void onNg(int code, String msg) {
                            // A failed password check is read as "no password set": the user is
                            // asked to set one and taken to the reset-password screen instead of
                            // unbinding.
                            String tips = getString(R.string.your_current_account_has_not_set_a_password);
                            DialogUtil.showConfirm(mActivity, tips, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityRouter.openResetPassword(mActivity, "");
                                }
                            });
                        }

                        @Override
                        public void onOk(JBeanBase jBeanBase) {
                            // Here a non-zero response code is what lets the confirmation dialog
                            // appear; a code of 0 ends the click with nothing shown.
                            if (!(jBeanBase.getCode() == 0)) {
                                String tip = getString(R.string.confirm_to_unbind_the_current_micro_signal);
                                DialogUtil.showConfirm(mActivity, tip, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // After the user confirms, the server is asked to unbind;
                                        // a failure is silent and leaves the row unchanged.
                                        GameApi.getInstance().unbindWechat(mActivity, null, new HttpCallback<JBeanBase>() {
                                            @Override
                                            public void onOk(JBeanBase jBeanBase) {
                                                ToastUtil.showToast(mActivity, jBeanBase.getMsg());
                                                // The server message is always shown as a toast;
                                                // only a non-zero code resets the row, shows the tip
                                                // dialog and clears the locally saved nickname, so
                                                // the next click starts a new binding.
                                                if (jBeanBase.getCode() != 0) {
                                                    itemWxUnBind.setRightText(getString(R.string.set_binding));

                                                    //解绑提示弹窗
                                                    new UnBindWeChatTipDialog(mActivity).show();

                                                    //清空本地保存的微信昵称
                                                    saveWxNickname(null);
                                                }
                                            }

                                            @Override
                                            public void onNg(int code, String msg) {

                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                } else {
                    //发起微信授权绑定
                    WeChatAuthManager.getInstance().authorize(mActivity, WXEntryActivity.ACCREDIT_NORMAL);
                }

            }
        });


        //去认证
        RxView.clicks(itemCertification).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens verification with no login check; the status label is updated again when
                // this screen resumes.
                ActivityLauncher.start(mActivity, CertificationActivity.class);
            }
        });

        //修改密码
        RxView.clicks(itemChangePassword).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ActivityRouter.openResetPassword(mActivity, "");
            }
        });

        //注销账号
        RxView.clicks(itemAccountLogout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Account cancellation is handled entirely in its own screen.
                        ActivityLauncher.start(mActivity, CloseAccountActivity.class);
                    }
                });

        // 设置密保问题
        RxView.clicks(itemSetSecurity)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Logged-out users are sent to login, and users who already have security
                        // questions get a toast instead of the setup screen.
                        if (!UserSession.getInstance().isLoggedIn()) {
                            LoginActivity.start(mActivity);
                            return;
                        }
                        if (UserSession.getInstance().isSecuritySet()) {
                            ToastUtil.showToast(mActivity, "你已经设置过密保了");
                            return;
                        }
                        ActivityLauncher.start(mActivity, SetSecurityActivity.class);
                    }
                });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fired by the phone-binding dialog when it closes, so a newly bound number appears
        // without leaving the screen.
        refreshSecurityStatus();
    }

    public final void saveWxNickname(String nickName) {
        // Sets the nickname on the session's current user and writes that record back through
        // greenDAO; passing null clears it, which bindUserViews then shows as the "set binding"
        // prompt.
        AbstractDao<BeanUser, ?> beanUserDao = DaoManager.getInstance().getDaoSession().getBeanUserDao();
        BeanUser user = UserSession.getInstance().getCurrentUser();
        user.setWxNickname(nickName);
        beanUserDao.update(user);
    }
}
