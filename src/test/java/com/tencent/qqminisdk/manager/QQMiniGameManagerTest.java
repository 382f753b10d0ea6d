package com.tencent.qqminisdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.a3733.cwbgamebox.Screens;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.account.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;

/**
 * A QQ mini game from a game list (GameLaunchAction, classid 120): without a login it asks for one; logged in, the
 * server's login info goes to the SDK, whose stand-in reports the game not started, and the box returns to its main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QQMiniGameManagerTest {
    static StandInServer server;

    /** Before the Application: it points the app at the stand-in when it starts. */
    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static Intent waitForNextActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void miniGameStartsWithTheServersLoginInfoOnceLoggedIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QQMiniGameManager.get().init(host);

        QQMiniGameManager.get().startMiniAppById(host, "1112001");
        Intent next = waitForNextActivity(host);
        assertTrue(next.getComponent().getClassName().startsWith(LoginActivity.class.getName()));

        Screens.logIn(host);
        shadowOf(host).clearNextStartedActivities();

        QQMiniGameManager.get().startMiniAppById(host, "1112001");
        next = waitForNextActivity(host);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
