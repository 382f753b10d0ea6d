/*
 * Tests SandBoxSplashActivity against a StandInServer with a signed-in user and SandboxMagic set
 * up on the application. putGameInSandbox registers an installed game with a launcher activity in
 * Robolectric's package manager and copies it into the sandbox. openSplash starts the splash
 * through its companion, checks the wait value in the intent and builds the activity from it. The
 * two tests differ only in the abi folder inside the package file: arm64-v8a leads to the game
 * starting, and armeabi-v7a leads to the helper dialog.
 */
package com.a3733.cwbgamebox.ui.gameLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.a3733.cwbgamebox.utils.SandboxMagic;
import com.a3733.cwbgamebox.widget.dialog.SandboxExtDialog;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Unit;
import server.StandInServer;

/**
 * Starting a game from the sandbox: the server's init gives the splash its wait, then a 64-bit game is started;
 * a game with 32-bit code only needs the helper app, which is not installed, so the splash offers it.
 */
@RunWith(RobolectricTestRunner.class)
public class SandBoxSplashActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        Await.signIn("player01", "secret01");
        // Called after sign-in with the test application, before any test calls copyApp.
        SandboxMagic.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** A game installed on the device (its package file holding native code for the abi), put into the sandbox. */
    static void putGameInSandbox(String pkg, String abi) throws Exception {
        // The package file is a real zip whose only content is one empty entry, and that entry's
        // lib/<abi>/ path marks the abi.
        File apk = File.createTempFile(pkg, ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("lib/" + abi + "/libgame.so"));
            zip.closeEntry();
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // sourceDir points at the temp zip, so code that reads the installed package's file gets
        // this one.
        info.applicationInfo.sourceDir = apk.getPath();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        shadowOf(pm).addActivityIfNotPresent(main);
        // Without a MAIN/LAUNCHER filter, PackageManager finds no launch intent for the package.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
        // The callback ignores the result and returns Unit.INSTANCE, as a Java lambda for a Kotlin
        // function returning Unit must.
        SandboxMagic.INSTANCE.copyApp(pkg, false, (ok, msg) -> Unit.INSTANCE);
    }

    SandBoxSplashActivity openSplash(String pkg) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SandBoxSplashActivity.Companion.start(host, pkg, "沙盒游戏");
        // The splash intent may be queued only after server work, so the test polls. peek leaves
        // the intent queued for the get that follows.
        Await.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent splash = shadowOf(host).getNextStartedActivity();
        // getIntExtra defaults to 0 here, so a missing number extra fails this check rather than
        // passing silently.
        assertEquals(1000, splash.getIntExtra("number", 0));
        return Robolectric.buildActivity(SandBoxSplashActivity.class, splash).setup().get();
    }

    @Test
    public void game64BitStartsAfterTheSplash() throws Exception {
        putGameInSandbox("com.example.sandbox64", "arm64-v8a");
        SandBoxSplashActivity splash = openSplash("com.example.sandbox64");
        // Advancing the looper clock by 2 s covers the 1000 ms wait, so the delayed game start has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.isFinishing());
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class name checked is the activity registered with the launcher filter in
        // putGameInSandbox.
        assertEquals("com.example.sandbox64.MainActivity", game.getComponent().getClassName());
        assertTrue(SandboxMagic.INSTANCE.isGameStarted("com.example.sandbox64"));
    }

    @Test
    public void game32BitOffersTheHelperApp() throws Exception {
        putGameInSandbox("com.example.sandbox32", "armeabi-v7a");
        SandBoxSplashActivity splash = openSplash("com.example.sandbox32");
        // The dialog can follow asynchronous checks, so the test polls until the latest shown
        // dialog is a SandboxExtDialog.
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof SandboxExtDialog);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The splash stays open behind the dialog, and the sandbox has not marked the game
        // started.
        assertTrue(!splash.isFinishing());
        assertTrue(!SandboxMagic.INSTANCE.isGameStarted("com.example.sandbox32"));
    }
}
