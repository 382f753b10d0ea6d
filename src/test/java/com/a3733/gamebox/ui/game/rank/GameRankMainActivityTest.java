package com.a3733.gamebox.ui.game.rank;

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

/** The ranking page shows the server's ranking tabs and the games ranked. */
@RunWith(RobolectricTestRunner.class)
public class GameRankMainActivityTest {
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
    public void showsRankingTabsAndRankedGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameRankMainActivity.start(host, null);
        GameRankMainActivity page = Robolectric.buildActivity(GameRankMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        String shown = "";
        for (int i = 0; i < 300 && !(page.pagerAdapter.getCount() > 0 && shown.contains("仙剑奇缘")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            shown = GameDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains(page.pagerAdapter.getPageTitle(0).toString()));
        assertTrue(shown, shown.contains("仙剑奇缘"));
    }
}
