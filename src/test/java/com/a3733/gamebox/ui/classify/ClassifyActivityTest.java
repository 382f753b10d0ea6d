package com.a3733.gamebox.ui.classify;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.a3733.gamebox.ui.game.GameDetailActivityTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The category page shows the server's categories as tabs and the first category's games. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsCategoriesAndTheirGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassifyActivity.start(host);
        ClassifyActivity page = Robolectric.buildActivity(ClassifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        String shown = "";
        for (int i = 0; i < 300 && !(shown.contains("BT游戏") && shown.contains("UP资源") && shown.contains("仙剑奇缘")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            shown = GameDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("BT游戏"));
        assertTrue(shown, shown.contains("UP资源"));
        assertTrue(shown, shown.contains("仙剑奇缘"));
    }
}
