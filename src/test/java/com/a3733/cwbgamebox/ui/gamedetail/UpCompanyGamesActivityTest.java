/*
 * Checks that a game's detail page links to a list of games from the same company. The test writes
 * one company name into games 1001 and 1003 and opens the detail page for 1001. It taps the
 * other-games row and builds the list from the intent that tap starts. The list must show the
 * other game and the company name, but neither a game without that name nor the game it came from.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** A game's intro (CwbGameDetailFragment) opens its maker's other games. */
@RunWith(RobolectricTestRunner.class)
public class UpCompanyGamesActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /**
     * Linear search of the server's games array by string id; it returns null when nothing
     * matches, so callers here rely on the ids existing.
     */
    JsonObject game(String id) {
        for (int i = 0; i < server.data.getAsJsonArray("games").size(); i++) {
            JsonObject game = server.data.getAsJsonArray("games").get(i).getAsJsonObject();
            if (id.equals(game.get("id").getAsString())) {
                return game;
            }
        }
        return null;
    }

    @Test
    public void introOpensTheMakersOtherGames() throws Exception {
        // Both games get the same company name before any page is opened, so the pages' requests
        // see it.
        game("1001").addProperty("company_name", "仙游网络");
        game("1003").addProperty("company_name", "仙游网络");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1001", "1");
        // The start helper launches the BT detail screen here; the test builds that activity from
        // the recorded intent.
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(detail, "仙剑奇缘");
        // The other-games row is looked up by polling, since it is present only after the detail
        // data has been shown.
        assertTrue(TradeScreens.waitUntil(() -> detail.findViewById(R.id.llOtherGamesLayout) != null));

        Await.tap(detail.findViewById(R.id.llOtherGamesLayout));
        Intent makers = shadowOf(detail).getNextStartedActivity();
        UpCompanyGamesActivity games = Robolectric.buildActivity(UpCompanyGamesActivity.class, makers).setup().get();
        List<String> texts = TradeScreens.waitForText(games, "西游降魔");
        assertTrue(texts.toString(), texts.contains("仙游网络"));
        // The source game must be left out of its maker's list, and a game lacking the company
        // name must not appear.
        assertFalse(texts.toString(), texts.contains("三国霸业") || texts.contains("仙剑奇缘"));
    }
}
