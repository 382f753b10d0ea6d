package com.a3733.gamebox.ui.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.PreferenceStore;
import server.StandInServer;
import util.ActivityLauncher;

/** The app manager from the Mine page: its update tab sends the installed games and lists those the server has newer. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        PreferenceStore.getInstance().setAppManagerGetInstalledApp(false);
        server.stop();
    }

    @Test
    public void anInstalledGameWithAnUpdate() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo installed = new PackageInfo(); // 三国战记 in an older version than the server has
        installed.packageName = "com.example.sanguozhanji";
        installed.versionName = "1.0";
        installed.versionCode = 4;
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(host.getPackageManager()).installPackage(installed);
        ActivityLauncher.start(host, AppManagerActivity.class);
        AppManagerActivity manager = TradeScreens.open(host, AppManagerActivity.class);
        manager.viewPager.setCurrentItem(AppManagerActivity.TAB_UPDATE);
        UpdateFragment updates = (UpdateFragment) manager.pagerAdapter.getItem(AppManagerActivity.TAB_UPDATE);
        // whether the installed apps may be read: asked until agreed
        if (TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog
                || updates.adapter != null && !updates.adapter.getItems().isEmpty())
                && ShadowDialog.getLatestDialog() instanceof CommonDialog) {
            Await.tap(((CommonDialog) ShadowDialog.getLatestDialog()).btnOk);
        }
        assertTrue(TradeScreens.waitForText(manager, "三国战记").stream().anyMatch(t -> t.contains("三国战记")));
    }
}
