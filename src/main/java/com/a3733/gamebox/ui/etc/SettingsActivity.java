/*
 * Builds the settings screen and routes taps on its rows. Once `setupToolbar` has captured the
 * toolbar, `initView` does three things: it restyles the screen for the white theme, decides which
 * rows show from channel, config and login state, and fills the size and version labels. A single
 * click handler then sends each row to a web page, another screen, the system app-details page, or
 * a confirm dialog. The dialog's callback clears data or logs out. The row that needs an account
 * goes through `checkLogin` first. After clearing, the cache and download labels are recomputed so
 * they show the new size.
 */
package com.a3733.gamebox.ui.etc;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.widget.SettingItem;

import bus.RxBus;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.CacheSizeUtils;
import util.ClickUtil;
import util.DialogUtil;
import util.LoadingHelper;

import app.api.ApiEndpoints;

import app.account.IndexConfig;
import app.account.UpdateChecker;
import app.account.UserSession;
import app.account.Analytics;
import app.account.PreferenceStore;

import app.util.ChannelVisibility;
import app.util.CustomerServiceHelper;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;

    @BindView(R.id.itemAccountSafe)
    SettingItem itemAccountSafe;

    @BindView(R.id.itemUserAgreement)
    SettingItem itemUserAgreement;

    @BindView(R.id.itemAboutUs)
    SettingItem itemAboutUs;

    @BindView(R.id.itemAppManager)
    SettingItem itemAppManager;

    @BindView(R.id.itemDisclaimer)
    SettingItem itemDisclaimer;

    @BindView(R.id.itemLicense)
    SettingItem itemLicense;

    @BindView(R.id.itemCustody)
    SettingItem itemCustody;

    @BindView(R.id.itemClearDownloadDir)
    SettingItem itemClearDownloadDir;

    @BindView(R.id.itemThirdPartSdkList)
    SettingItem itemThirdPartSdkList;

    @BindView(R.id.itemPrivacy)
    SettingItem itemPrivacy;

    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;

    @BindView(R.id.itemAppSetting)
    SettingItem itemAppSetting;

    @BindView(R.id.itemAppPermission)
    SettingItem itemAppPermission;

    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;

    @BindView(R.id.btnLogout)
    View btnLogout;

    /**
     * Assigned only in `setupToolbar`, and `initView` dereferences it, so `setupToolbar` must have
     * run before `initView` or the theme branch throws a `NullPointerException`.
     */
    public Toolbar toolbar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.setting);

        // The toolbar is kept so `initView` can restyle it later for the white theme.
        this.toolbar = toolbar;
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {
    }

    /**
     * 检测是否已登录
     *
     * @param toLogin 是否跳转登录
     * @return 是否已登录
     */
    public final boolean checkLogin(boolean toLogin) {
        // Reads the current session state. The login screen is launched as a side effect, and the
        // method still returns false, so a caller that passed true should stop and let the login
        // result bring the user back.
        boolean loggedIn = UserSession.getInstance().isLoggedIn();
        if (!loggedIn && toLogin) {
            LoginActivity.startForResult(mActivity);
        }
        return loggedIn;
    }

    public final void initView() {
        // The white theme swaps in a dark back arrow, a black title and white backgrounds. It also
        // turns on a light status bar so the status icons stay readable on white.
        if (IndexConfig.getInstance().isWhiteTheme()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);

            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityLauncher.setLightStatusBar(mActivity, true);
        }

        // Flavor 2 is taken as the taptap channel; there, or when the download config is
        // any nonzero value, both the app manager and the download-directory rows are hidden.
        boolean useTaptap = PreferenceStore.getInstance().getFlavor() == 2;
        int ftpVisibility = (useTaptap  || IndexConfig.getInstance().getDlConfig() != 0) ? View.GONE : View.VISIBLE;
        itemAppManager.setVisibility(ftpVisibility);

        // One flag drives all three compliance rows together; ChannelVisibility.hideForChannel below runs
        // last and may override these visibilities.
        boolean isCususTodyVisible = IndexConfig.getInstance().isCustodyVisible();
        itemDisclaimer.setVisibility(isCususTodyVisible ? View.VISIBLE : View.GONE);
        itemLicense.setVisibility(isCususTodyVisible ? View.VISIBLE : View.GONE);
        itemCustody.setVisibility(isCususTodyVisible ? View.VISIBLE : View.GONE);

        itemClearDownloadDir.setVisibility(ftpVisibility);
        // The download size is computed once here and again only after a clear, so changes made
        // while this screen is open are not reflected.
        itemClearDownloadDir.getTvRight().setText(CacheSizeUtils.getDownloadDirSize(mActivity));

        itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));

        // The version name from `AppInstallChecker` is substituted into the `current_version1`
        // template and shown on the right of the update row.
        itemCheckUpdate.getTvRight().setText(String.format(getString(R.string.current_version1), AppInstallChecker.getVersionName(mActivity)));

        itemClearCache.setRightText(CacheSizeUtils.getCacheSize(mActivity));
        // The logout button shows only when a session exists at the time the screen is built.
        btnLogout.setVisibility(UserSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);

        // Runs after every other visibility choice, so the channel rules have the final say over
        // the custody flag for those five rows.
        ChannelVisibility.hideForChannel(mActivity,
                itemDisclaimer, itemLicense, itemCustody,
                itemUserAgreement, itemPrivacy);
    }

    @OnClick({R.id.itemAccountSafe, R.id.itemAppPermission, R.id.itemThirdPartSdkList, R.id.itemPrivacy, R.id.itemUserAgreement,
            R.id.itemAppManager, R.id.itemAppSetting, R.id.itemCustody, R.id.btnLogout, R.id.itemLicense, R.id.itemDisclaimer,
            R.id.itemCheckUpdate, R.id.itemAboutUs, R.id.itemClearDownloadDir, R.id.itemClearCache})
    public void onClick(View view) {
        // A tap that comes too soon after the previous one is dropped entirely, before any row is
        // handled.
        if (ClickUtil.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.itemAccountSafe: // 账号与安全
                // When logged out, `checkLogin` has already opened the login screen, and returning
                // here keeps `AccountSafeActivity` from starting.
                if (!checkLogin(true))
                    return;
                ActivityLauncher.start(mActivity, AccountSafeActivity.class);
                break;
            case R.id.itemUserAgreement: // 用户协议
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getAgreementUrl());
                break;
            case R.id.itemPrivacy: // 隐私政策
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getPrivacyUrl());
                break;
            case R.id.itemThirdPartSdkList: // 申请权限与列表
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getThirdSdkUrl());
                break;
            case R.id.itemDisclaimer: // 免责声明
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getDisclaimerUrl());
                break;
            case R.id.itemCustody: // 资金托管
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getCustodyUrl());
                break;
            case R.id.itemLicense: // 证照资质
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getLicenseUrl());
                break;
            case R.id.itemAppManager: // 应用管理
                AppManagerActivity.start(mActivity, 1);
                break;
            case R.id.itemAppSetting: // 应用设置
                ActivityLauncher.start(mActivity, AppSettingsActivity.class);
                break;
            case R.id.btnLogout: { // 退出登录
                // The logout only starts inside the dialog listener, so dismissing the dialog
                // leaves the session intact.
                DialogUtil.showConfirm(mActivity, getString(R.string.logout), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The analytics event is sent before the logout request starts, so it is
                        // recorded even if the logout never completes.
                        Analytics.getInstance().onEvent(mActivity, "logout");
                        // The event posts and `finish` happen only in `onComplete`, so the screen
                        // stays open until `UserSession` reports the logout done.
                        UserSession.getInstance().logout(mActivity, new UserSession.LogoutCallback() {
                            @Override
                            public void onComplete() {
                                //清空对应详情页面的悬浮窗
                                RxBus.getInstance().post("float_image_certification_hide");
                                RxBus.getInstance().post("float_image_first_coupon_show");
                                RxBus.getInstance().post("float_image_user_regression_hide");
                                RxBus.getInstance().post(new LogoutEvent());
                                // Closes settings because its rows and logout button describe a
                                // session that no longer exists.
                                finish();
                            }
                        });
                    }
                });
                break;
            }
            case R.id.itemCheckUpdate: // 检查更新
                new UpdateChecker(mActivity).checkUpdate();
                break;
            case R.id.itemAboutUs: // 关于我们
                ActivityLauncher.start(mActivity, AboutUsActivity.class);
                break;
            case R.id.itemClearDownloadDir:  // 清空下载目录
                DialogUtil.showConfirm(mActivity, getString(R.string.are_you_sure_to_clear_the_download_directory), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoadingHelper.show(mActivity);
                        // Download tasks are cleared before the directory is emptied, so the task
                        // list is handled first and then the files are removed.
                        GameDownloadHelper.getInstance().clearTasks(false);
                        CacheSizeUtils.clearDownloadDir(mActivity);
                        // The size is read again after clearing, so the label shows what remains
                        // rather than the old total.
                        itemClearDownloadDir.getTvRight().setText(CacheSizeUtils.getDownloadDirSize(mActivity));
                        LoadingHelper.dismiss();
                    }
                });
                break;
            case R.id.itemClearCache: // 清除缓存
                DialogUtil.showConfirm(mActivity, getString(R.string.ok_to_clear_the_cache), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoadingHelper.show(mActivity);
                        CacheSizeUtils.clearCache(mActivity);
                        // The customer service cache is cleared alongside the app cache. Both
                        // happen before the size is re-read.
                        CustomerServiceHelper.clearServiceCache();
                        itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));
                        LoadingHelper.dismiss();
                    }
                });
                break;
            case R.id.itemAppPermission: { // 应用权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // This builds a `package:<this app's package name>` URI, which
                // `ACTION_APPLICATION_DETAILS_SETTINGS` uses to open the system page for this app.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // `initView` runs after `super.onCreate`. It uses the bound rows and the toolbar field,
        // which only `setupToolbar` sets.
        initView();
    }
}
