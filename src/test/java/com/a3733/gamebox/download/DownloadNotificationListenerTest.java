/*
 * Puts a package on Robolectric's package manager whose sourceDir is an empty temp file, builds a
 * finished DownloadInfo whose extra marks the game for the sandbox, and calls the listener's
 * onFinish directly. The splash is started from the Application, not from the host activity, so
 * the test polls the Application's started activities. It then checks the splash intent's extra
 * and flags, and that SandboxMagic now lists the package. Setup signs a user in and initialises
 * SandboxMagic before the test runs.
 */
package com.a3733.gamebox.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.cwbgamebox.ui.gameLibrary.SandBoxSplashActivity;
import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.gamebox.okserver.download.DownloadInfo;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.StandInServer;

/** A sandbox game's download finishes: the game goes into the sandbox and its splash opens from the Application. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationListenerTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        // A signed-in user is needed here: with no login, opening a sandbox game starts the login
        // screen rather than the splash.
        Await.signIn("player01", "secret01");
        SandboxMagic.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void sandboxGameOpensOnceInstalled() throws Exception {
        String pkg = "com.example.sandboxdl";
        // The empty temp file is both the installed package's sourceDir and the download's target
        // path, so the device and the task point at the same file.
        File apk = File.createTempFile(pkg, ".apk");
        android.content.pm.PackageInfo device = new android.content.pm.PackageInfo();
        device.packageName = pkg;
        device.versionCode = 3;
        device.applicationInfo = new android.content.pm.ApplicationInfo();
        device.applicationInfo.packageName = pkg;
        device.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(device);

        DownloadInfo info = new DownloadInfo();
        info.setTaskKey("731");
        info.setTargetPath(apk.getPath());
        DownloadInfo.Extra extra = new DownloadInfo.Extra();
        extra.setTitle("沙盒下载游戏");
        extra.setPackageName(pkg);
        extra.setVersionCode("3");
        // addSandbox 1 together with isSandboxOpen true are the extra's values that send the
        // finished game to the sandbox.
        extra.setAddSandbox(1);
        extra.setIsSandboxOpen(true);
        info.setExtra(extra);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // onFinish is called here with no download run first. The listener gets the host activity
        // and the task it reports on.
        new DownloadNotificationListener(host, info).onFinish(info);

        // The start comes after work the listener does not finish inline, so the test polls.
        // Peeking leaves the intent in the queue for the next line to take.
        Await.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SandBoxSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(pkg, splash.getStringExtra("content"));
        // Starting an activity from the Application, which is not an activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(SandboxMagic.INSTANCE.isInstalled(pkg));
    }
}
