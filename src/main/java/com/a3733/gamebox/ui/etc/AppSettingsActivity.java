/*
 * Shows the saved app settings as switches and writes each change straight back to the
 * PreferenceStore singleton. init first sets every switch from the store and only then attaches
 * the listeners. A tap anywhere on a row toggles its switch, which runs the same listener as
 * tapping the switch itself. The notification row has no switch here and opens
 * SettingsNotificationActivity instead.
 */
package com.a3733.gamebox.ui.etc;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;

import butterknife.BindView;

import app.account.PreferenceStore;
import util.ActivityLauncher;

/**
 * App settings: download only on Wi-Fi, install when downloaded, delete the package once
 * installed, play videos by themselves, keep the screen on in H5 games, look for game updates,
 * turn pictures upright; each switch is saved as it is flipped. Notifications have their own
 * screen.
 */
public class AppSettingsActivity extends BaseActivity {

    /**
     * ButterKnife binds these fields from the layout by id, and its generated binding needs them
     * to be non-private.
     */
    @BindView(R.id.itemWifi)
    SettingItem itemWifi;
    @BindView(R.id.itemAutoInstall)
    SettingItem itemAutoInstall;
    @BindView(R.id.itemAutoDelApk)
    SettingItem itemAutoDelApk;
    @BindView(R.id.itemAutoPlayVideo)
    SettingItem itemAutoPlayVideo;
    @BindView(R.id.itemH5KeepScreenOn)
    SettingItem itemH5KeepScreenOn;
    @BindView(R.id.itemAutoCheckGameUpdate)
    SettingItem itemAutoCheckGameUpdate;
    @BindView(R.id.itemAutoRotateBitmap)
    SettingItem itemAutoRotateBitmap;
    @BindView(R.id.itemNotification)
    SettingItem itemNotification;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_settings;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.app_settings);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        // A single store instance serves every read and write in this screen, and the lambdas
        // below capture it.
        PreferenceStore store = PreferenceStore.getInstance();
        itemWifi.getSwitchRight().setChecked(store.isOnlyWifiDownload());
        itemAutoInstall.getSwitchRight().setChecked(store.isAutoInstall());
        itemAutoDelApk.getSwitchRight().setChecked(store.isAutoDelApk());
        itemAutoPlayVideo.getSwitchRight().setChecked(store.isAutoPlayVideo());
        itemH5KeepScreenOn.getSwitchRight().setChecked(store.isH5KeepScreenOn());
        itemAutoCheckGameUpdate.getSwitchRight().setChecked(store.isCheckGameUpdate());
        itemAutoRotateBitmap.getSwitchRight().setChecked(store.isAutoRotateBitmap());

        // The listeners are attached only after the setChecked calls above. Attached earlier, a
        // listener would fire while the saved value is loaded and write that value straight back.
        itemWifi.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setOnlyWifiDownload(checked));
        itemAutoInstall.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setAutoInstall(checked));
        itemAutoDelApk.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setAutoDelApk(checked));
        itemAutoPlayVideo.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setAutoPlayVideo(checked));
        itemH5KeepScreenOn.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setH5KeepScreenOn(checked));
        itemAutoCheckGameUpdate.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setCheckGameUpdate(checked));
        itemAutoRotateBitmap.getSwitchRight().setOnCheckedChangeListener((v, checked) -> store.setAutoRotateBitmap(checked));

        // The seven rows that hold a switch share one click rule. toggle flips the switch and so
        // fires its listener, which saves the new value. For example, tapping a row whose switch
        // is on turns it off, and the store saves false.
        for (SettingItem item : new SettingItem[]{itemWifi, itemAutoInstall, itemAutoDelApk, itemAutoPlayVideo,
                itemH5KeepScreenOn, itemAutoCheckGameUpdate, itemAutoRotateBitmap}) {
            item.setOnClickListener(v -> item.getSwitchRight().toggle());
        }
        itemNotification.setOnClickListener(v -> ActivityLauncher.start(mActivity, SettingsNotificationActivity.class));
    }
}
