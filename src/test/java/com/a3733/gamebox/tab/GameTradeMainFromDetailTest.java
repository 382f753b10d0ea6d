package com.a3733.gamebox.tab;

import static com.a3733.gamebox.tab.MainTabActivityTest.itemOf;
import static com.a3733.gamebox.tab.MainTabActivityTest.openHome;
import static com.a3733.gamebox.tab.StrategyScreensTest.next;
import static com.a3733.gamebox.tab.StrategyScreensTest.waitFor;
import static com.a3733.gamebox.ui.account.Await.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.xiaohao.trade.GameTradeMainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A listing's "more" link opens the game's trading screen, whose buy tab lists the server's trades of that game. */
@RunWith(RobolectricTestRunner.class)
public class GameTradeMainFromDetailTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void moreTradesOfTheGameAreListed() throws Exception {
        JsonObject other = server.data.getAsJsonArray("trades").get(0).getAsJsonObject().deepCopy();
        other.addProperty("id", 2002);
        other.addProperty("game_id", "2");
        other.addProperty("title", "三国小号 VIP5");
        server.data.getAsJsonArray("trades").add(other);
        MainTabActivity home = openHome(server, TransactionScreensTest.BUY_TAB);
        waitFor(home, "满级仙侠号 全套神装");
        tap(itemOf(home.getWindow().getDecorView(), "满级仙侠号 全套神装"));
        TransactionXiaoHaoDetailActivity detail = next(home, TransactionXiaoHaoDetailActivity.class);

        tap(detail.findViewById(R.id.tvMore));
        GameTradeMainActivity trades = next(detail, GameTradeMainActivity.class);
        assertEquals("1", trades.game.getId());
        assertTrue(TradeScreens.waitUntil(() -> trades.buyFragment.listAdapter.getItems().size() == 1));
        List<String> shown = TradeScreens.waitForText(trades.buyFragment.getView(), "满级仙侠号 全套神装");
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("满级仙侠号 全套神装")));
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("三国小号 VIP5")));
    }
}
