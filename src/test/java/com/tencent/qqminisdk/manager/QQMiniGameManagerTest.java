/*
 * Each test gets a server from Await, started before it and stopped after it. The test initialises
 * the manager on a plain host activity and logs out. Starting mini app 1112001 must then open a
 * login screen; after signing in, starting it again must lead to the main screen.
 * waitForNextActivity finds each screen by advancing the main looper and polling the host's
 * started activities.
 */
package com.tencent.qqminisdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.a3733.gamebox.ui.MainActivity;
import com.a3733.cwbgamebox.ui.login.HwLoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.a3733.gamebox.ui.account.Await;
import app.account.UserSession;
import server.StandInServer;

/**
 * A QQ mini game from a game list (GameLaunchAction, classid 120): without a login it asks for one; logged in, the
 * server's login info goes to the SDK, whose stand-in reports the game not started, and the box returns to its main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QQMiniGameManagerTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Started per test, so each test sees fresh server data.
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        // 150 rounds, each 100 ms of looper time plus a 20 ms real sleep: up to 15 s of looper
        // time and about 3 s of wall time. It returns null if nothing started.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each call consumes the intent it returns, so a later call only sees activities
            // started after it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep lets work on other threads, such as server calls, move on between
            // looper advances.
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void miniGameStartsWithTheServersLoginInfoOnceLoggedIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QQMiniGameManager.get().init(host);
        // Logs out first, so the first start runs without a login whatever state earlier code
        // left.
        UserSession.getInstance().logout(host, null);

        QQMiniGameManager.get().startMiniAppById(host, "1112001");
        Intent next = waitForNextActivity(host);
        // Either login screen is accepted, and the class name is the failure message. If nothing
        // started, next is null and this line throws.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(LoginVerifyCodeActivity.class.getName())
                || next.getComponent().getClassName().equals(HwLoginActivity.class.getName()));

        Await.signIn("player01", "secret01");
        // Drops any intents left over from the first start, so the second wait only sees what
        // starts after sign-in.
        shadowOf(host).clearNextStartedActivities();

        QQMiniGameManager.get().startMiniAppById(host, "1112001");
        next = waitForNextActivity(host);
        // Null here means nothing started within the wait.
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
