/*
 * Installs two packages in the application's shadow package manager, opens AppManagerActivity on
 * its update tab, and agrees to the dialog that asks to read the installed list. Only the game for
 * which the server has a newer build may then be listed. After each test, the agreement kept in
 * PreferenceStore is set back to false, so the next test starts without it and is asked again.
 */
package com.a3733.gamebox.ui.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.account.PreferenceStore;
import server.StandInServer;

/** The download manager's updates tab: with reading the installed list allowed, the installed games the server has newer builds of are listed. */
@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        // Without this reset, an agreement stored by this test would carry over and a later test
        // would see no consent dialog.
        PreferenceStore.getInstance().setAppManagerGetInstalledApp(false);
        Await.stop(server);
    }

    /**
     * Registers the package with the application's package manager rather than an activity's, so
     * every screen in the test sees it. versionName is built from the code, so code 3 gives "3.0".
     */
    static void install(String packageName, int versionCode) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.versionName = versionCode + ".0";
        app.versionCode = versionCode;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    @Test
    public void installedGamesWithNewerBuildsAreListed() throws Exception {
        install("com.example.sanguozhanji", 3); // the server has build 5
        install("com.example.xianjian", 1); // the server has no build number for it

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppManagerActivity.start(host, AppManagerActivity.TAB_UPDATE);
        AppManagerActivity manager = Robolectric.buildActivity(AppManagerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        String ask = manager.getString(R.string.update_check_needs_to_get_the_installed_list_of_devices);
        // A one-element array lets the lambda store the dialog it finds, because locals captured
        // by a lambda must be effectively final.
        Dialog[] consent = new Dialog[1];
        assertTrue(TradeScreens.waitUntil(() -> {
            // Every shown dialog is scanned, not just the latest one, because another dialog may
            // have opened after the consent one. Only a CommonDialog that is still showing the ask
            // text counts.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof CommonDialog && dialog.isShowing()
                        && TradeScreens.findText(dialog.getWindow().getDecorView(), ask) != null) {
                    consent[0] = dialog;
                }
            }
            return consent[0] != null;
        }));
        // Tapping OK on that exact dialog grants reading the installed list, and the tab then
        // checks the installed packages with the server.
        Await.tap(consent[0].findViewById(R.id.btnOk));
        List<String> shown = TradeScreens.waitForText(manager, "三国战记");
        assertTrue(shown.toString(), shown.contains("三国战记"));
        // 仙剑奇缘 is installed too, but the server has no build number for it, so it must not count
        // as having an update.
        assertFalse(shown.toString(), shown.contains("仙剑奇缘"));
    }
}
