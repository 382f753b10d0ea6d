package com.a3733.gamebox.ui.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.okserver.download.DownloadInfo;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import app.account.PreferenceStore;
import server.StandInServer;
import util.ActivityLauncher;

/**
 * The app manager from the Mine page: its update tab sends the installed games and lists those the server has newer,
 * each offering its update.
 */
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
        GameDownloadHelper.getInstance().clearTasks(false);
        Await.stop(server);
    }

    @Test
    public void anInstalledGameWithAnUpdate() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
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

        // Its button offers the update (not "open" the old build), and a tap downloads the server's version.
        DownloadButton button = updates.getView().findViewById(R.id.downloadButton);
        assertEquals(host.getString(R.string.app_manager_update), button.textView.getText().toString());
        // So it does with the finished download of the installed build kept (not "install" that old file).
        BeanGame old = new BeanGame();
        old.setId("2");
        old.setPackageName(installed.packageName);
        old.setVersionCode("4");
        old.setDownA(server.baseUrl() + "files/games/sanguozhanji.apk");
        GameDownloadHelper.getInstance().downloadGame(host, old, false);
        Await.until(() -> GameDownloadHelper.getInstance().getDownloadInfo("2").getState() == DownloadInfo.FINISH);
        // The button hears of the finish on the main looper, after the download's thread.
        Await.until(() -> Arrays.asList(host.getString(R.string.app_manager_update), "安装").contains(button.textView.getText().toString()));
        assertEquals(host.getString(R.string.app_manager_update), button.textView.getText().toString());
        Await.tap(button);
        DownloadInfo task = GameDownloadHelper.getInstance().getDownloadInfo("2");
        assertEquals(5, task.getVersionCode());
    }
}
