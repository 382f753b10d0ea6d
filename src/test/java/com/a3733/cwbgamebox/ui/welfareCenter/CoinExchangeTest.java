/*
 * Seeds a gold prop card costing 100 gold with one code into cards, and into an sp_index block
 * under key 15 with view_type 54, which ClockInActivity lists. Exchange is then tapped twice. The
 * first time, the user has no SVIP, so the SVIP prompt is expected and no user_cards row is added.
 * The second time follows setting SVIP on the first user and signing in again, and the card's code
 * is expected in a new row with 20 gold left.
 */
package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Exchanging gold for a game prop on the check-in page: without SVIP the page offers SVIP and gives nothing; an
 * SVIP user with one small account in the game gets the prop's code for its gold.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinExchangeTest {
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
    public void propCodeNeedsSvipAndCostsGold() throws Exception {
        JsonObject prop = JsonParser.parseString("{\"id\": \"9201\", \"game_id\": \"1\", \"title\": \"仙侠奇缘金币礼包\","
                + " \"cardtext\": \"灵石x100\", \"endtime\": 1893456000, \"need_gold\": \"100\", \"redeem_num\": \"1\","
                + " \"redeem_num_text\": \"每人限兑1次\", \"codes\": [\"XX-GOLD-0001\"]}").getAsJsonObject();
        // The same object goes into cards and into the block's card_info below.
        server.data.getAsJsonArray("cards").add(prop);
        JsonObject game = new JsonObject();
        game.add("card_info", new JsonArray());
        game.getAsJsonArray("card_info").add(prop);
        game.add("game_info", server.data.getAsJsonArray("games").get(0));
        game.addProperty("is_select", true);
        JsonObject block = new JsonObject();
        block.addProperty("view_type", 54);
        block.add("gold_card_list", new JsonArray());
        block.getAsJsonArray("gold_card_list").add(game);
        server.data.getAsJsonObject("sp_index").add("15", new JsonArray());
        server.data.getAsJsonObject("sp_index").getAsJsonArray("15").add(block);
        JsonArray taken = server.data.getAsJsonArray("user_cards");
        // Size taken before any tap, so later checks compare counts instead of assuming an empty
        // list.
        int before = taken.size();

        Await.signIn("player01", "secret01");
        ClockInActivity page = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TradeScreens.waitForText(page, "仙侠奇缘金币礼包");
        Await.tap(page.findViewById(R.id.tvExchange));
        // Reuses the dialog-text lookup from MoreGameSignInActivityTest.
        assertNotNull(MoreGameSignInActivityTest.shownWithText("开通SVIP后即可使用该功能"));
        // Lets any late request finish before asserting that nothing was added.
        Await.settle();
        assertEquals(before, taken.size());

        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        // SVIP is set directly on the server record, and the user signs in again so the app loads
        // the new flags.
        user.addProperty("is_svip", true);
        user.addProperty("svip_time", 1893456000);
        Await.signIn("player01", "secret01");
        // A new page instance, so its load happens under the refreshed session.
        ClockInActivity again = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TradeScreens.waitForText(again, "仙侠奇缘金币礼包");
        Await.tap(again.findViewById(R.id.tvExchange));

        assertTrue(TradeScreens.waitUntil(() -> taken.size() == before + 1));
        // Rows are appended, so index before is the new one; its cardpass is the card's only code.
        assertEquals("XX-GOLD-0001", taken.get(before).getAsJsonObject().get("cardpass").getAsString());
        // Gold drops by need_gold, 100, leaving 20.
        assertEquals(20, user.get("gold").getAsInt());
    }
}
