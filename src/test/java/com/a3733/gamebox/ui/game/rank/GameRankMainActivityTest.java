/*
 * Opens the rankings screen through its start method on a bare host. It then waits until the
 * window shows the first ranking tab's title, read from the server's "ranking_tabs" data, together
 * with 仙剑奇缘, which the test expects on that first ranking.
 */
package com.a3733.gamebox.ui.game.rank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Rankings: one tab per ranking the server lists, the first showing its ranked games. */
@RunWith(RobolectricTestRunner.class)
public class GameRankMainActivityTest {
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
    public void showsRankingTabsAndRankedGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameRankMainActivity.start(host, null);
        GameRankMainActivity page = Robolectric.buildActivity(GameRankMainActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // The title is read from the server's data, so the check follows whatever tabs the server
        // lists instead of a fixed string.
        String firstTab = server.data.getAsJsonArray("ranking_tabs").get(0).getAsJsonObject().get("title").getAsString();
        // Searching the decor view finds the tab strip and the list in one pass, wherever each
        // sits.
        Await.until(() -> Await.withText(root, firstTab) != null && Await.withText(root, "仙剑奇缘") != null);
    }
}
