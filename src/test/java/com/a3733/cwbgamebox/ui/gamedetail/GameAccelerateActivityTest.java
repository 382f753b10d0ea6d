/*
 * Walks the accelerator flow end to end. A package is registered as installed with a launcher
 * activity, its detail page is opened through GameDetailActivity.start, and the accelerator is
 * reached through the page's download button. ShadowVpnService.setPrepareResult controls what
 * VpnService.prepare returns. It first returns a consent intent, so tapping 开始加速 must start that
 * intent for a result. It then returns null, so after the OK result no further consent is asked.
 * Looper time is advanced 2 s so the speed-up finishes before the game is entered.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import java.time.Duration;
import java.util.List;

import server.StandInServer;

/**
 * The accelerator of a speed-up game (仙剑奇缘, installed), opened by its page's 打开: the VPN consent asked for, then
 * the speed-up and the game.
 */
@RunWith(RobolectricTestRunner.class)
public class GameAccelerateActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void asksForTheConsentThenSpeedsUpAndEntersTheGame() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.xianjian";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The package is registered with the same package manager the app reads, so the detail
        // page can find the game installed.
        shadowOf(host.getPackageManager()).installPackage(installed);
        ComponentName gameMain = new ComponentName(installed.packageName, installed.packageName + ".MainActivity");
        shadowOf(host.getPackageManager()).addActivityIfNotPresent(gameMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(host.getPackageManager()).addIntentFilterForActivity(gameMain, launcher);
        // Its page's 打开 opens the accelerator with the game.
        GameDetailActivity.start(host, "1001", "1");
        // GameDetailActivity.start queues the intent for the concrete page, which here is
        // BtGameDetailActivity, built from that intent.
        BtGameDetailActivity page = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Both the visibility and the label are polled, since the label changes to 打开 only after
        // the page has loaded and found the game installed.
        Await.until(() -> page.downloadButton.isShown() && "打开".equals(page.downloadButton.textView.getText().toString()));
        Await.tap(page.downloadButton);
        GameAccelerateActivity screen = Robolectric.buildActivity(GameAccelerateActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Await.texts(root).toString(), Await.texts(root).contains("仙剑奇缘"));
        // The title stands in the middle of the bar.
        int[] at = new int[2];
        screen.toolbar.tv_title.getLocationInWindow(at);
        // Compares the title's horizontal centre in window coordinates with half the root width,
        // allowing 2 px for rounding. A left-aligned title, or one pushed aside by bar icons,
        // fails this check.
        assertEquals(root.getWidth() / 2f, at[0] + screen.toolbar.tv_title.getWidth() / 2f, 2f);

        Intent consent = new Intent().setClassName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");
        // VpnService.prepare returns an intent when consent is still needed; setting one here
        // makes the screen ask.
        ShadowVpnService.setPrepareResult(consent);
        Await.tap(Await.withText(root, "开始加速"));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must start this exact intent for a result rather than start the speed-up at
        // once.
        assertEquals("the VPN consent is asked for", consent, asked.intent);

        // Cleared before the result arrives, so a second prepare call inside the result handler
        // sees consent as given.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(screen).receiveResult(consent, Activity.RESULT_OK, null);
        List<String> speeding = Await.texts(root);
        // The texts are read before the looper runs, so the progress is still at 0%.
        assertTrue(speeding.toString(), speeding.contains("加速中") && speeding.contains("0%"));
        // Two seconds of looper time let the progress run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<String> done = Await.texts(root);
        assertTrue(done.toString(), done.contains("加速成功") && done.contains("进入游戏"));

        Await.tap(Await.withText(root, "进入游戏"));
        // The launch intent must target the activity registered with the launcher filter above.
        assertEquals(gameMain, shadowOf(screen).getNextStartedActivity().getComponent());
    }
}
