/*
 * Checks the two tabs of the new-games screen against a local test server. The first tab lists new
 * games, and the second lists only the games the signed-in user reserved. Reservations are seeded
 * in the server's data before sign-in, as a map from user id to game ids, so the reservations tab
 * reads them on its first load.
 */
package com.a3733.gamebox.ui.game.newgame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** New games: the first tab lists the new games; the reservations tab lists only the games the signed-in user reserved. */
@RunWith(RobolectricTestRunner.class)
public class GameNewGameActivityTest {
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
    public void listsNewGamesAndTheUsersReservations() throws Exception {
        JsonArray reserved = new JsonArray();
        reserved.add("1002");
        JsonObject subscriptions = new JsonObject();
        // User 10001 gets game 1002 reserved. The test expects player01 to sign in as that user
        // and 1002 to be 三国霸业.
        subscriptions.add("10001", reserved);
        server.data.add("subscriptions", subscriptions);
        Await.signIn("player01", "secret01");

        GameNewGameActivity page = Robolectric.buildActivity(GameNewGameActivity.class).setup().get();
        GameNewGameFragment newGames = (GameNewGameFragment) page.pagerAdapter.getItem(0);
        Await.until(() -> newGames.getView() != null && Await.withText(newGames.getView(), "像素冒险") != null);

        // Tapping the tab's view takes the same path a user's tab switch takes.
        Await.tap(page.tabLayout.getTabAt(1).view);
        GameNewGameFragment reservations = (GameNewGameFragment) page.pagerAdapter.getItem(1);
        Await.until(() -> reservations.getView() != null && Await.withText(reservations.getView(), "三国霸业") != null);
        View list = reservations.getView();
        // 像素冒险 shows on the first tab but must not show here, so the second tab is filtered to
        // reservations rather than repeating the new games.
        assertNull(Await.withText(list, "像素冒险"));
        assertNotNull(Await.withText(list, "三国霸业"));
    }
}
