/*
 * Tests the update check in two stages, then the message settings reached through settings and app
 * settings. The update test wraps the server's update-check endpoint in a recorder so it can see
 * the version code the app sends at start. It restores the original endpoint in a finally block,
 * then edits the server's release data so a tap on the check-update row finds a newer release. The
 * notification test flips the shadow NotificationManager's enabled flag and uses window focus to
 * make the screen read it again. The teardown clears the stored do-not-disturb flag, which lives
 * on in the shared PreferenceStore instance.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import app.account.PreferenceStore;
import server.StandInServer;

/**
 * The settings' version and update check (the installed release is not offered at start, a newer one is) and,
 * through the app settings, the message settings: the notification switch mirrors the system's, its row opens the
 * system's page; do-not-disturb is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateAndNotificationTest {
    /**
     * Key under which the static StandInServer.ENDPOINTS map holds the update-check handler; the
     * same key is used to replace the handler and to restore it.
     */
    static final String UPDATE_CHECK = "api/update/check";
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        // Reset before the server stops so that do-not-disturb, turned on by the notification
        // test, does not carry over into later tests through the shared PreferenceStore instance.
        PreferenceStore.getInstance().setNotificationDndEnable(false);
        Await.stop(server);
    }

    @Test
    public void theInstalledReleaseIsShownAndOnlyANewerOneIsOffered() throws Exception {
        // At start the app asks with its own version, the stand-in's current release: nothing is offered.
        StandInServer.Endpoint check = StandInServer.ENDPOINTS.get(UPDATE_CHECK);
        AtomicReference<String> asked = new AtomicReference<>();
        // The replacement first calls the original handler, so the app gets the usual answer, and
        // only records the request's versionCode parameter.
        StandInServer.ENDPOINTS.put(UPDATE_CHECK, request -> {
            JsonObject answer = check.answer(request);
            asked.set(request.param("versionCode"));
            return answer;
        });
        // The finally block restores the original handler even if the wait fails, since ENDPOINTS
        // is static and would otherwise keep the wrapper for later tests.
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits until the start-up check has been sent, then Await.settle runs before the
            // dialogs are inspected, so any dialog opened by the answer is among them.
            Await.until(() -> asked.get() != null);
            Await.settle();
        } finally {
            StandInServer.ENDPOINTS.put(UPDATE_CHECK, check);
        }
        // The version code the app sent equals the server's current release, so the answer has no
        // newer version to offer.
        assertEquals(server.data.getAsJsonObject("release").get("version_code").getAsString(), asked.get());
        // Every dialog shown so far is checked, not just the latest, so no offer for 1.0.0
        // appeared at any point.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNull(TradeScreens.findText(shown.getWindow().getDecorView(), "新版v1.0.0"));
        }

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("当前版本1.0.0", settings.itemCheckUpdate.getTvRight().getText().toString());
        // Raising version_code to 2 in the live server data makes the next check find release
        // 1.1.0, newer than the installed 1.0.0.
        JsonObject release = server.data.getAsJsonObject("release");
        release.addProperty("version_code", "2");
        release.addProperty("version_name", "1.1.0");
        Await.tap(settings.findViewById(R.id.itemCheckUpdate));
        // A one-element array lets the lambda record the matching dialog, because captured locals
        // must be effectively final.
        Dialog[] offer = new Dialog[1];
        assertTrue(TradeScreens.waitUntil(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // A dialog counts only while it is showing and contains the new version's text; once
            // found it stays recorded even if a later poll sees another dialog.
            if (latest != null && latest.isShowing()
                    && TradeScreens.findText(latest.getWindow().getDecorView(), "新版v1.1.0") != null) {
                offer[0] = latest;
            }
            return offer[0] != null;
        }));
        // The release notes are checked in the same dialog that named the new version.
        assertTrue(TradeScreens.waitForText(offer[0].getWindow().getDecorView(), "修复已知问题").contains("修复已知问题"));
    }

    @Test
    public void notificationSwitchFollowsTheSystemAndDndIsStored() throws Exception {
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications start disabled at system level, so the switch must read off the first time
        // the screen checks the state.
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

        // Tapping the row opens the system's per-app notification page, identified by its action
        // and the package extra.
        Await.tap(messages.itemNotification);
        Intent systemPage = shadowOf(messages).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, systemPage.getAction());
        assertEquals(messages.getPackageName(), systemPage.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Back from the system's page with notifications allowed there.
        shadowOf(system).setNotificationsEnabled(true);
        // Regaining focus, as on coming back from the system page, makes the screen read the
        // now-enabled system flag again.
        messages.onWindowFocusChanged(true);
        assertTrue(notifications.isChecked());

        // Checking the do-not-disturb switch writes the flag to PreferenceStore, and the label
        // shows the stored start and end through the from_to string.
        messages.itemDND.getSwitchRight().setChecked(true);
        assertTrue(PreferenceStore.getInstance().isNotificationDndEnable());
        assertEquals(messages.getString(R.string.from_to, PreferenceStore.getInstance().getNotificationDndStart(),
                PreferenceStore.getInstance().getNotificationDndEnd()), messages.tvDND.getText().toString());
    }
}
