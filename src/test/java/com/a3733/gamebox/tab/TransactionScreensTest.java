/*
 * Drives the vest home's trading tabs under Robolectric against a local server that Await starts
 * before each test and stops after it. Each test edits the server's JSON data, opens the home with
 * a tab config, taps into rows and follows the started screens with helpers shared from the
 * main-tab and strategy tests. The asserts check both what the screens show and what the server's
 * data holds afterwards. Data is seeded before openHome so the first list request already sees it.
 * Activity results are handed back by hand through the shadow, since a finished picker's result
 * reaches its caller only that way here.
 */
package com.a3733.gamebox.tab;

import static com.a3733.gamebox.tab.MainTabActivityTest.itemOf;
import static com.a3733.gamebox.tab.MainTabActivityTest.openHome;
import static com.a3733.gamebox.tab.StrategyScreensTest.next;
import static com.a3733.gamebox.tab.StrategyScreensTest.shows;
import static com.a3733.gamebox.tab.StrategyScreensTest.waitFor;
import static com.a3733.gamebox.tab.StrategyScreensTest.waitUntil;
import static com.a3733.gamebox.ui.account.Await.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.tab.activity.TransactionMineListActivity;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoChooseGameActivity;
import com.a3733.gamebox.tab.activity.TransactionXiaoHaoDetailActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.xiaohao.trade.GameTradeMainActivity;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The vest home's trading tabs: the buy list's game filter, a listing's detail and buying it, its
 * game's other trades, the mine tab's lists. */
@RunWith(RobolectricTestRunner.class)
public class TransactionScreensTest {
    /**
     * The tab config openHome takes: a single tab named trade_buy, so the home shows only the buy
     * list.
     */
    static final String BUY_TAB = "{\"color\":1,\"tab\":[{\"name\":\"trade_buy\",\"style\":1}]}";
    /**
     * A fresh server for each test. Its data object is what later requests read, so a test's edits
     * take effect there.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        Await.stop(server);
    }

    @Test
    public void buyListFiltersByTheChosenGame() throws Exception {
        // Copies the first seeded trade so the new listing has every field the list parses, then
        // gives it its own id, game 2 and title. deepCopy keeps these edits off the original
        // listing.
        JsonObject other = server.data.getAsJsonArray("trades").get(0).getAsJsonObject().deepCopy();
        other.addProperty("id", 2002);
        other.addProperty("game_id", "2");
        other.addProperty("title", "三国小号 VIP5");
        // Added before openHome, so the first page already holds both listings, as the waitFor
        // below checks.
        server.data.getAsJsonArray("trades").add(other);
        MainTabActivity home = openHome(server, BUY_TAB);
        waitFor(home, "满级仙侠号 全套神装", "三国小号 VIP5");

        tap(home.findViewById(R.id.tvSearch));
        // A one-element array lets the lambda below store the request it sees, since a lambda can
        // only capture effectively final locals.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // peek leaves the intent queued so next() can still take it and build the picker. The
        // stored request is reused for receiveResult.
        assertTrue(waitUntil(() -> (started[0] = shadowOf(home).peekNextStartedActivityForResult()) != null));
        TransactionXiaoHaoChooseGameActivity choose = next(home, TransactionXiaoHaoChooseGameActivity.class);
        waitFor(choose, "仙侠奇缘", "三国战记");
        // The picker lists only games that have listings on sale, so the seeded game without one
        // must be missing.
        assertFalse("only games with accounts on sale", shows(choose, "像素冒险"));
        tap(itemOf(choose.getWindow().getDecorView(), "三国战记"));
        assertTrue(choose.isFinishing());

        // The result goes back with the original request intent, so home gets the picker's code
        // and data. Without this step neither the filter label nor the list would change.
        shadowOf(home).receiveResult(started[0].intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("三国战记", ((TextView) home.findViewById(R.id.tvChooseGameGreen)).getText().toString());
        // The game 2 filter must show its listing and drop the game 1 one.
        assertTrue(waitUntil(() -> shows(home, "三国小号 VIP5") && !shows(home, "满级仙侠号 全套神装")));
    }

    @Test
    public void aListingsDetailBuysIt() throws Exception {
        // Buying needs a signed-in user; the order below must carry this user's member id 10001.
        Await.signIn("player01", "secret01");
        MainTabActivity home = openHome(server, BUY_TAB);
        waitFor(home, "满级仙侠号 全套神装");
        tap(itemOf(home.getWindow().getDecorView(), "满级仙侠号 全套神装"));
        TransactionXiaoHaoDetailActivity detail = next(home, TransactionXiaoHaoDetailActivity.class);
        View buy = detail.findViewById(R.id.btnBuySell);
        // The key gets its word (buy now) once the listing has arrived.
        assertTrue(waitUntil(() -> {
            // Each poll taps the buy key only while it is shown and laid out, repeating until the
            // notice dialog is up.
            if (buy.isShown() && buy.getWidth() > 0) {
                Await.tap(buy);
            }
            return ShadowDialog.getLatestDialog() instanceof TradeBuyToKnowDialog
                    && ShadowDialog.getLatestDialog().isShowing();
        }));
        TradeBuyToKnowDialog notice = (TradeBuyToKnowDialog) ShadowDialog.getLatestDialog();
        // Ticks the notice's checkbox before confirming, as a buyer would.
        notice.cbCheck.setChecked(true);
        tap(notice.btnOk);

        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // The pay page, past the detail itself (started by the list, in the same record of started screens).
        assertTrue(waitUntil(() -> {
            // get, not peek, takes entries off the detail's record one at a time. Other started
            // screens are skipped until the WebViewActivity one turns up.
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            if (next != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                pay[0] = next;
            }
            return pay[0] != null;
        }));
        // The buy must have created an order for user 10001 on listing 2001, with status 0.
        JsonObject order = server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject();
        assertEquals("10001", order.get("mem_id").getAsString());
        assertEquals(2001, order.get("ss_id").getAsInt());
        assertEquals(0, order.get("status").getAsInt());
        // The pay page's URL is the server's base plus pay/order with the new order's id, so order
        // id X gives base + "pay/order?orderId=X".
        assertEquals(server.baseUrl() + "pay/order?orderId=" + order.get("order_id").getAsString(),
                pay[0].intent.getStringExtra(WebViewActivity.KEY_URL));
    }

    @Test
    public void moreTradesOfTheGameAreListed() throws Exception {
        // The same extra game 2 listing as in the filter test, so the game's trade screen can be
        // shown to leave it out.
        JsonObject other = server.data.getAsJsonArray("trades").get(0).getAsJsonObject().deepCopy();
        other.addProperty("id", 2002);
        other.addProperty("game_id", "2");
        other.addProperty("title", "三国小号 VIP5");
        server.data.getAsJsonArray("trades").add(other);
        MainTabActivity home = openHome(server, BUY_TAB);
        waitFor(home, "满级仙侠号 全套神装");
        tap(itemOf(home.getWindow().getDecorView(), "满级仙侠号 全套神装"));
        TransactionXiaoHaoDetailActivity detail = next(home, TransactionXiaoHaoDetailActivity.class);

        // tvMore opens the trades of the detail's own game, id "1".
        tap(detail.findViewById(R.id.tvMore));
        GameTradeMainActivity trades = next(detail, GameTradeMainActivity.class);
        assertEquals("1", trades.game.getId());
        // Exactly one item, the game 1 listing; the game 2 copy must not be among them.
        assertTrue(TradeScreens.waitUntil(() -> trades.buyFragment.listAdapter.getItems().size() == 1));
        List<String> shown = TradeScreens.waitForText(trades.buyFragment.getView(), "满级仙侠号 全套神装");
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("满级仙侠号 全套神装")));
        assertFalse(shown.toString(), shown.stream().anyMatch(t -> t.contains("三国小号 VIP5")));
    }

    @Test
    public void mineTabListsCollectionsOrdersSalesAndAccounts() throws Exception {
        Await.signIn("player01", "secret01");
        // An unpaid order (status 0, pay_time 0) by user 10001 for listing 2001, so the bought
        // list shows that game with its unpaid label.
        JsonObject order = new JsonObject();
        order.addProperty("seq", 1);
        order.addProperty("order_id", "XH1");
        order.addProperty("ss_id", 2001);
        order.addProperty("mem_id", "10001");
        order.addProperty("rmb", "88.0");
        order.addProperty("status", 0);
        order.addProperty("create_time", 1767225600);
        order.addProperty("pay_time", 0);
        server.data.getAsJsonArray("xiaohao_orders").add(order);
        // A listing owned by user 10001 through mem_id, so the sold list shows it under its own
        // title.
        JsonObject mine = server.data.getAsJsonArray("trades").get(0).getAsJsonObject().deepCopy();
        mine.addProperty("id", 2003);
        mine.addProperty("mem_id", "10001");
        mine.addProperty("xh_id", 501);
        mine.addProperty("title", "我的仙侠小号 出售中");
        server.data.getAsJsonArray("trades").add(mine);
        // Tab config with only the mine tab.
        MainTabActivity home = openHome(server, "{\"color\":1,\"tab\":[{\"name\":\"mine\",\"style\":2}]}");

        // Each row tap starts a TransactionMineListActivity that next() builds from the started
        // intent, so the four lists are checked in turn from the same home.
        tap(home.findViewById(R.id.itemMyCollection));
        waitFor(next(home, TransactionMineListActivity.class), "满级仙侠号 全套神装");
        tap(home.findViewById(R.id.itemBuyAccount));
        waitFor(next(home, TransactionMineListActivity.class), "仙侠奇缘", "待支付");
        tap(home.findViewById(R.id.itemSellAccount));
        waitFor(next(home, TransactionMineListActivity.class), "我的仙侠小号 出售中");
        tap(home.findViewById(R.id.itemMySubAccount));
        // The sub-account list must show the user's seeded accounts for both games.
        waitFor(next(home, TransactionMineListActivity.class), "仙侠小号一", "三国小号一");
    }
}
