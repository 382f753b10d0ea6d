/*
 * Drives a game's rebate list from its detail "more" screen through to its previous-rebates
 * screen, against a local test server. Two news entries are added to the server's data before any
 * screen opens, so each screen reads them on its first request. The game bean is built by hand
 * with Gson. Each screen is built from the Intent the screen before it started, so the steps must
 * run in this order.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** A game's rebate activities (the detail's "more" page) and, from there, its previous ones: those that have ended, by kind. */
@RunWith(RobolectricTestRunner.class)
public class PreviousRebateActivityTest {
    /**
     * Set anew before each case and stopped after it, so data added in one case never reaches
     * another.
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
    public void listsTheEndedRebatesByKind() throws Exception {
        JsonArray news = server.data.getAsJsonArray("news");
        // n8 has no endtime and time_type 1. n9 has an endtime and time_type 2, and the later
        // asserts expect it on the previous list under 限时活动, not on the current one.
        news.add(JsonParser.parseString("{id:'n8',game_id:'1001',type:'1',title:'仙剑奇缘首充返利',newstime:'1733100000',time_type:1}"));
        news.add(JsonParser.parseString("{id:'n9',game_id:'1001',type:'1',title:'仙剑奇缘春节返利',newstime:'1733000000',endtime:'1733600000',time_type:2}"));
        BeanGame game = new Gson().fromJson("{id:'1001',classid:'1',title:'仙剑奇缘',news_groups:[[{id:'n8',title:'仙剑奇缘首充返利'}]]}", BeanGame.class);
        // A bare Activity serves only as the caller for start(), so the Intent that call starts
        // can be read back from its shadow.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailMoreActivity.start(detail, game);
        GameDetailMoreActivity more = Robolectric.buildActivity(GameDetailMoreActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Page 0 of the pager must be the current-rebates fragment; the cast fails the test if the
        // adapter puts another fragment first.
        GameDetailFanliItemFragment current = (GameDetailFanliItemFragment) more.pagerAdapter.getItem(0);
        // The pager adds its pages when it is laid out, in a frame, which comes as the clock moves.
        assertTrue(TradeScreens.waitUntil(() -> current.getView() != null));
        // Waiting until the adapter holds items keeps the next check from reading a list that has
        // not loaded yet.
        Await.until(() -> current.fanliAdapter.getItems().size() > 0);
        // waitForText returns the screen's texts once the first rebate's title shows, and the
        // ended rebate's title must not be among them.
        assertFalse(TradeScreens.waitForText(more, "仙剑奇缘首充返利").contains("仙剑奇缘春节返利"));

        Await.tap(current.getView().findViewById(R.id.tvHistory));
        // The history link is tapped on the more screen, so the Intent is read from that screen
        // and not from the detail host.
        Intent started = shadowOf(more).getNextStartedActivity();
        PreviousRebateActivity previous = Robolectric.buildActivity(PreviousRebateActivity.class, started).setup().get();
        Await.until(() -> previous.adapter.getItems().size() > 0);
        List<String> texts = TradeScreens.waitForText(previous, "仙剑奇缘春节返利");
        // The texts shown serve as the assert message, so a failure prints what the screen held.
        assertTrue(texts.toString(), texts.contains("限时活动") && !texts.contains("仙剑奇缘首充返利"));
    }
}
