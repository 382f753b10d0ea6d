package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.PreferenceStore;
import server.StandInServer;

/**
 * The settings' update check (the server's newer version is offered) and, through the app settings, the message
 * settings: the notification switch mirrors the system's, its row opens the system's page; do-not-disturb is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateAndNotificationTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        PreferenceStore.getInstance().setNotificationDndEnable(false);
        server.stop();
    }

    @Test
    public void updateCheckOffersTheServersVersion() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(R.id.itemCheckUpdate));
        Dialog[] offer = new Dialog[1];
        assertTrue(TradeScreens.waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing()
                    && TradeScreens.findText(latest.getWindow().getDecorView(), "新版v1.0.0") != null) {
                offer[0] = latest;
            }
            return offer[0] != null;
        }));
        assertTrue(TradeScreens.waitForText(offer[0].getWindow().getDecorView(), "修复已知问题").contains("修复已知问题"));
    }

    @Test
    public void notificationSwitchFollowsTheSystemAndDndIsStored() throws Exception {
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(system).setNotificationsEnabled(false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(R.id.itemAppSetting));
        AppSettingsActivity appSettings = Robolectric.buildActivity(AppSettingsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        Await.tap(appSettings.findViewById(R.id.itemNotification));
        SettingsNotificationActivity messages = Robolectric.buildActivity(SettingsNotificationActivity.class,
                shadowOf(appSettings).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        SwitchCompat notifications = messages.itemNotification.getSwitchRight();
        assertFalse(notifications.isChecked());

        Await.tap(messages.itemNotification);
        Intent systemPage = shadowOf(messages).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, systemPage.getAction());
        assertEquals(messages.getPackageName(), systemPage.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Back from the system's page with notifications allowed there.
        shadowOf(system).setNotificationsEnabled(true);
        messages.onWindowFocusChanged(true);
        assertTrue(notifications.isChecked());

        messages.itemDND.getSwitchRight().setChecked(true);
        assertTrue(PreferenceStore.getInstance().isNotificationDndEnable());
        assertEquals(messages.getString(R.string.from_to, PreferenceStore.getInstance().getNotificationDndStart(),
                PreferenceStore.getInstance().getNotificationDndEnd()), messages.tvDND.getText().toString());
    }
}
