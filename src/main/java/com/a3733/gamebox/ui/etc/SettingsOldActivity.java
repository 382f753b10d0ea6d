/*
 * Settings screen that mirrors stored preferences into switch rows and writes every toggle
 * straight back to PreferenceStore. onCreate first decides whether the download-related rows are
 * shown. It then attaches a listener to each switch and applies the stored values. Last it fills
 * in the download-directory size, cache size, version text and logout button visibility. Taps on
 * the plain rows go through one click handler that opens other screens, checks for updates, or
 * asks for confirmation before clearing data or logging out, and the clear actions refresh their
 * size label afterwards.
 */
package com.a3733.gamebox.ui.etc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.user.UserFeedbackActivity;
import com.a3733.gamebox.widget.SettingItem;

import util.ActivityLauncher;
import util.AppInstallChecker;
import util.CacheSizeUtils;
import util.ClickUtil;
import util.DialogUtil;
import util.LoadingHelper;
import utils.NetworkUtil;

import app.api.ApiEndpoints;

import app.account.Analytics;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.account.UpdateChecker;
import app.account.UserSession;

/**
 * 设置界面（旧版本）
 */
public class SettingsOldActivity extends BaseActivity {

    /**
     * Fields are filled by ButterKnife from the views with the matching ids; onCreate uses them
     * right after super.onCreate, so binding must be done by then.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.itemWifi)
    SettingItem itemWifi;
    @BindView(R.id.itemAutoInstall)
    SettingItem itemAutoInstall;
    @BindView(R.id.itemAutoPlayVideo)
    SettingItem itemAutoPlayVideo;
    @BindView(R.id.itemClearDownloadDir)
    SettingItem itemClearDownloadDir;
    @BindView(R.id.itemAutoDelApk)
    SettingItem itemAutoDelApk;
    @BindView(R.id.itemH5KeepScreenOn)
    SettingItem itemH5KeepScreenOn;
    @BindView(R.id.itemClearCache)
    SettingItem itemClearCache;
    @BindView(R.id.itemCheckUpdate)
    SettingItem itemCheckUpdate;
    @BindView(R.id.itemAutoCheckGameUpdate)
    SettingItem itemAutoCheckGameUpdate;
    @BindView(R.id.btnLogout)
    View btnLogout;

    @BindView(R.id.itemAutoRotateBitmap)
    SettingItem itemAutoRotateBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_old;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is set before the base setup runs, so whatever the base does with the toolbar
        // already sees it.
        toolbar.setTitle("设置");
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flavor = PreferenceStore.getInstance().getFlavor();
        int visibility;
        // The four download-related rows share one visibility: hidden when the flavor is 2 or the
        // download config is anything but 0. For example, flavor 1 with config 0 shows them, and
        // flavor 1 with config 3 hides them.
        if (flavor == 2 || IndexConfig.getInstance().getDlConfig() != 0) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        itemWifi.setVisibility(visibility);
        itemAutoInstall.setVisibility(visibility);
        itemAutoDelApk.setVisibility(visibility);
        itemClearDownloadDir.setVisibility(visibility);

        // The same condition drives the label: with the download rows visible it reads "H5游戏屏幕常亮",
        // and with them hidden it reads "H5屏幕常亮".
        String prefix = visibility == View.VISIBLE ? "H5游戏" : "H5";
        itemH5KeepScreenOn.setMiddleText(prefix + "屏幕常亮");

        // Listeners are attached before the stored values are applied further down, so applying a
        // value that differs from a switch's current state runs its listener, which writes the
        // same value back to the store.
        itemWifi.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setOnlyWifiDownload(isChecked);
                // 只在 wifi 下载，断开情况下暂停所有下载中的任务
                if (isChecked && !NetworkUtil.isWifi(mActivity)) {
                    // Turning the option off resumes nothing; tasks paused here stay paused.
                    GameDownloadHelper.getInstance().pauseAll();
                }
            }
        });
        itemAutoInstall.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setAutoInstall(isChecked);
            }
        });
        itemAutoPlayVideo.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setAutoPlayVideo(isChecked);
            }
        });
        itemAutoDelApk.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setAutoDelApk(isChecked);
            }
        });
        itemH5KeepScreenOn.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setH5KeepScreenOn(isChecked);
            }
        });
        itemAutoCheckGameUpdate.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setCheckGameUpdate(isChecked);
            }
        });
        itemAutoRotateBitmap.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setAutoRotateBitmap(isChecked);
            }
        });
        // With the Wi-Fi option stored as on and the device not on Wi-Fi, this restore can reach
        // the pause in the listener above as soon as the screen opens.
        itemWifi.getSwitchRight().setChecked(PreferenceStore.getInstance().isOnlyWifiDownload());
        itemAutoInstall.getSwitchRight().setChecked(PreferenceStore.getInstance().isAutoInstall());
        itemAutoPlayVideo.getSwitchRight().setChecked(PreferenceStore.getInstance().isAutoPlayVideo());
        itemAutoDelApk.getSwitchRight().setChecked(PreferenceStore.getInstance().isAutoDelApk());
        itemH5KeepScreenOn.getSwitchRight().setChecked(PreferenceStore.getInstance().isH5KeepScreenOn());
        itemAutoCheckGameUpdate.getSwitchRight().setChecked(PreferenceStore.getInstance().isCheckGameUpdate());
        itemAutoRotateBitmap.getSwitchRight().setChecked(PreferenceStore.getInstance().isAutoRotateBitmap());

        // Sizes are measured once here, in onCreate, and only measured again after the matching
        // clear action below.
        itemClearDownloadDir.getTvRight().setText(CacheSizeUtils.getDownloadDirSize(mActivity));
        itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));
        itemCheckUpdate.getTvRight().setText("当前版本：" + AppInstallChecker.getVersionName(mActivity));

        // The logout button is shown only for a logged-in session; this is the only place its
        // visibility is set, so it does not follow a login or logout while the screen stays open.
        btnLogout.setVisibility(UserSession.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    /**
     * Left empty: all setup happens in onCreate.
     */
    @Override
    public void initData() {

    }

    @OnClick({2131362882, 2131362843, 2131362842, 2131362870, 2131362893, 2131362873, 2131362841, 2131362851,
            2131362821, 2131362119})
    public void onClick(View view) {
        // Taps that ClickUtil reports as too fast are dropped before the switch, so every action
        // below sits behind the same guard.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Ids not listed fall through to the default and do nothing.
        switch (view.getId()) {
            case R.id.itemNotification:  // 消息通知
                ActivityLauncher.start(mActivity, SettingsNotificationActivity.class);
                break;
            case R.id.itemPrivacy:  // 隐私政策
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getPrivacyUrl());
                break;
            case R.id.itemUserAgreement:  // 用户协议
                WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getAgreementUrl());
                break;
            case R.id.itemClearDownloadDir:  // 清理下载目录
                // The clearing work lives in the confirm listener, so nothing is deleted until the
                // user confirms.
                DialogUtil.showConfirm(mActivity, "确定清空下载目录？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The loading indicator wraps the clear and the re-measure and is
                        // dismissed once the label is updated.
                        LoadingHelper.show(mActivity);
                        // Download tasks are cleared before their files are deleted, as in the
                        // new settings screen.
                        GameDownloadHelper.getInstance().clearTasks(false);
                        CacheSizeUtils.clearDownloadDir(mActivity);
                        // The label is re-measured after deletion rather than set to zero, so
                        // anything left in the directory is still counted.
                        itemClearDownloadDir.getTvRight().setText(CacheSizeUtils.getDownloadDirSize(mActivity));
                        LoadingHelper.dismiss();
                    }
                });
                break;
            case R.id.itemClearCache:  // 清理缓存
                DialogUtil.showConfirm(mActivity, "确定清除缓存？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoadingHelper.show(mActivity);
                        CacheSizeUtils.clearCache(mActivity);
                        itemClearCache.getTvRight().setText(CacheSizeUtils.getCacheSize(mActivity));
                        LoadingHelper.dismiss();
                    }
                });
                break;
            case R.id.itemCheckUpdate:  // 检查更新
                // A fresh UpdateChecker is created on every tap; none is kept on the activity.
                new UpdateChecker(mActivity).checkUpdate();
                break;
            case R.id.itemAboutUs:  // 关于我们
                ActivityLauncher.start(mActivity, AboutUsActivity.class);
                break;
            case R.id.itemFeedback:  // 意见反馈
                ActivityLauncher.start(mActivity, UserFeedbackActivity.class);
                break;
            case R.id.btnLogout:  // 退出登录
                DialogUtil.showConfirm(mActivity, "退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The logout event is recorded as soon as the user confirms, before logout
                        // itself is requested.
                        Analytics.getInstance().onEvent(mActivity, "logout");
                        UserSession.getInstance().logout(mActivity, new UserSession.LogoutCallback() {
                            @Override
                            public void onComplete() {
                                // Closing this screen and starting login happen only in the
                                // completion callback, so nothing changes on screen until the
                                // session reports that logout is done.
                                finish();
                                LoginActivity.startForResult(mActivity);
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

}
