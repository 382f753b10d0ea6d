/*
 * Shows notification settings: a row mirroring whether the system allows this app's notifications,
 * and a do-not-disturb switch stored in `PreferenceStore` with a label for its time window.
 * Tapping the notification row opens system settings instead of toggling the switch. The switch is
 * re-synced with the system each time the window regains focus, so returning from settings shows
 * the new state. Toggling do-not-disturb stores the value, enables the time button and rewrites
 * the label through `refreshDndState`.
 */
package com.a3733.gamebox.ui.etc;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.widget.SettingItem;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import util.ClickUtil;

import app.account.PreferenceStore;

import app.util.GameScanner;

public class SettingsNotificationActivity extends BaseActivity {

    @BindView(R.id.btnDND)
    View btnDND;

    @BindView(R.id.itemNotification)
    SettingItem itemNotification;

    @BindView(R.id.itemDND)
    SettingItem itemDND;

    @BindView(R.id.tvDND)
    TextView tvDND;


    @Override
    public int getLayoutId() {
        return R.layout.activity_settings_notification;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.message_settings);
        super.setupToolbar(toolbar);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.btnDND)
    public void onClick() {
        ClickUtil.isFastClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With its switch not clickable, taps fall through to the row, whose handler opens system
        // settings rather than flipping the switch locally.
        itemNotification.getSwitchRight().setClickable(false);
        // `throttleFirst` keeps only the first click in each 500 ms window, so a double tap opens
        // settings once.
        RxView.clicks(itemNotification).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameScanner.openNotificationSettings(mActivity);
            }
        });

        // The listener is attached before the stored value is applied at the `setChecked` call
        // below. `CompoundButton` notifies only on a change, so a stored true fires it and
        // refreshes the label, while a stored false leaves it unfired.
        itemDND.getSwitchRight().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceStore.getInstance().setNotificationDndEnable(isChecked);
                btnDND.setEnabled(isChecked);
                refreshDndState();
            }
        });
        itemDND.getSwitchRight().setChecked(PreferenceStore.getInstance().isNotificationDndEnable());
    }

    /**
     * When do-not-disturb is on, the stored start and end strings fill the two slots of the
     * `from_to` template. Otherwise the label reads `all_day_reminder`.
     */
    public final void refreshDndState() {
        if (PreferenceStore.getInstance().isNotificationDndEnable()) {
            String start = PreferenceStore.getInstance().getNotificationDndStart();
            String end = PreferenceStore.getInstance().getNotificationDndEnd();
            tvDND.setText(String.format(getString(R.string.from_to), start, end));

        } else {
            tvDND.setText(R.string.all_day_reminder);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The null check guards against a focus change arriving before the row is bound. The
            // switch is then set from the system's current permission, not from any stored value.
            if (itemNotification != null) {
                NotificationManagerCompat manager = NotificationManagerCompat.from(mActivity);
                itemNotification.getSwitchRight().setChecked(manager.areNotificationsEnabled());
            }
        }
    }
}
