/*
 * Reaches GameDetailMoreActivity the way a user does: start the BT detail for game 1001, wait for
 * the rebate row to become visible, tap it and build the screen from the recorded Intent. The
 * first test checks both tabs. It also checks that tapping the favourite key marks it selected and
 * writes the game into the server's favourites for the signed-in user. The other two tests add
 * news items to server.data before opening, then check how the guides tab orders and lists them.
 * openGuides and guide hold the steps these two share.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/**
 * The BT detail's rebate row opens the game's activities page: its rebate activities and play guides, and a favourite
 * star the server then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailMoreActivityTest {
    /**
     * The local HTTP server whose server.data the tests edit before opening screens and read back
     * after taps.
     */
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
    public void showsTheGamesActivitiesAndGuidesAndKeepsTheFavourite() throws Exception {
        // Favouriting needs a session. The favourites checked at the end are read under 10001, the
        // id this account has on the server.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View rebates = detail.findViewById(R.id.clFanli);
        // The row stays hidden until the detail's data arrives, and tapping it earlier would start
        // nothing.
        Await.until(() -> rebates.getVisibility() == View.VISIBLE);
        Await.tap(rebates);

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailMoreActivity.class.getName(), started.getComponent().getClassName());
        GameDetailMoreActivity more = Robolectric.buildActivity(GameDetailMoreActivity.class, started).setup().get();
        List<String> texts = TradeScreens.waitForText(more, "仙剑奇缘限时冲榜活动");
        assertTrue(texts.toString(), texts.contains("仙剑奇缘") && texts.contains("限时活动"));
        // Tab 1 holds the play guides, which load only after the switch, hence the wait for a
        // guide's title.
        Await.tap(more.tabLayout.getTabAt(1).view);
        texts = TradeScreens.waitForText(more, "仙剑奇缘新手攻略");
        assertTrue(texts.toString(), texts.contains("仙剑奇缘新手攻略"));

        // The key lies under its word 收藏 and is as large.
        View key = more.findViewById(R.id.ivCollection);
        View word = Await.withText((View) key.getParent(), "收藏");
        // Measured sizes are compared, so a key drawn smaller than its label fails even though it
        // is shown.
        assertTrue(key.getWidth() >= word.getWidth() && key.getHeight() >= word.getHeight());
        Await.tap(key);
        assertTrue(TradeScreens.waitUntil(() -> more.findViewById(R.id.ivCollection).isSelected()));
        // The server keeps favourites as user id mapped to game ids. Game 1001 appears under 10001
        // only if the tap reached the server.
        assertTrue(server.data.getAsJsonObject("favorites").getAsJsonArray("10001").contains(new JsonPrimitive("1001")));
    }

    /** The play guides, among items of other classes, list the activities from the oldest on. */
    @Test
    public void guidesAreSortedByClassAndTime() throws Exception {
        JsonArray news = server.data.getAsJsonArray("news");
        for (JsonElement item : news) {
            // Giving the seeded item n2 the guide class name puts an existing item into the guides
            // class alongside the added ones.
            if ("n2".equals(item.getAsJsonObject().get("id").getAsString())) {
                item.getAsJsonObject().addProperty("class_name", "攻略");
            }
        }
        // g1 and g3 share the activity class, and g3 is the older (1733750000 < 1733850000).
        // Listing from the oldest on therefore puts g3 first. g2 falls in another class.
        news.add(guide("g1", "活动", "1733850000", "仙剑奇缘周末活动"));
        news.add(guide("g2", "攻略", "1733700000", "仙剑奇缘进阶攻略"));
        news.add(guide("g3", "活动", "1733750000", "仙剑奇缘节日活动"));
        GameDetailMoreActivity more = openGuides();
        List<String> texts = TradeScreens.waitForText(more, "仙剑奇缘节日活动");
        // indexOf follows the order on screen, so g3, older by 100000, must stand above g1.
        assertTrue(texts.toString(), texts.indexOf("仙剑奇缘节日活动") < texts.indexOf("仙剑奇缘周末活动"));
    }

    /** Play guides stored without a class name are listed like any other. */
    @Test
    public void guidesWithoutAClassAreListed() throws Exception {
        // The item is built with an empty class and then stripped of the key, so the stored item
        // lacks class_name altogether rather than holding an empty one.
        JsonObject old = guide("g4", "", "1733000000", "仙剑奇缘旧版攻略");
        old.remove("class_name");
        server.data.getAsJsonArray("news").add(old);
        GameDetailMoreActivity more = openGuides();
        List<String> texts = TradeScreens.waitForText(more, "仙剑奇缘旧版攻略");
        // The wait finds the new item. The seeded guide must still be listed beside it.
        assertTrue(texts.toString(), texts.contains("仙剑奇缘新手攻略"));
    }

    /**
     * Builds one news item for game 1001 in the field layout server.data uses, with the time
     * passed as a string.
     */
    static JsonObject guide(String id, String className, String time, String title) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("game_id", "1001");
        item.addProperty("type", "2");
        item.addProperty("class_name", className);
        item.addProperty("title", title);
        item.addProperty("newstime", time);
        return item;
    }

    /** Game 1001's play-guides tab, reached from its detail page as a user reaches it. */
    GameDetailMoreActivity openGuides() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View rebates = detail.findViewById(R.id.clFanli);
        // The rebate row only appears once the detail has loaded, as in the first test.
        Await.until(() -> rebates.getVisibility() == View.VISIBLE);
        Await.tap(rebates);
        GameDetailMoreActivity more = Robolectric.buildActivity(GameDetailMoreActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // Switches to tab 1 before returning, so callers wait only for the guides' titles.
        Await.tap(more.tabLayout.getTabAt(1).view);
        return more;
    }
}
