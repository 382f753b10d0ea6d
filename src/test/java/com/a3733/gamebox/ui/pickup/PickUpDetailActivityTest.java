/*
 * Takes one signed-in user through a pick-up deal. The user opens the deal from PickUpHomeActivity
 * and buys it on PickUpDetailActivity, which must open WebViewActivity on the server's pay URL for
 * the new order and show the deal as sold. The user then goes to 我的交易 on PickUpTradeActivity,
 * opens the order, cancels it, opens the cancelled order and deletes it, after which the list is
 * empty. Each screen is built by TradeScreens.open from the one before it, and each finished order
 * detail is handed back to the trade list with TradeScreens.answer before the list is read again.
 */
package com.a3733.gamebox.ui.pickup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;

/** A pick-up deal from the pick-up home: its detail, then an order; the server's pay page opens and the deal is held; the order in 我的交易. */
@RunWith(RobolectricTestRunner.class)
public class PickUpDetailActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    @Test
    public void orderADeal() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The deal can only be ordered by a signed-in user, and the order later shows under this
        // user's 我的交易.
        Await.signIn("player01", "secret01");
        PickUpHomeActivity.start(host);
        PickUpHomeActivity home = TradeScreens.open(host, PickUpHomeActivity.class);
        Await.tap(TradeScreens.row(home, "三国霸业 VIP8 账号"));

        PickUpDetailActivity detail = TradeScreens.open(home, PickUpDetailActivity.class);
        // The buy button must be enabled once the deal has loaded; the awaited texts serve as the
        // failure message.
        assertTrue(TradeScreens.waitForText(detail, "三国霸业 VIP8 账号").toString(), detail.btnBuy.isEnabled());
        // The listing's name stands in the page, not in the title bar.
        assertFalse(Await.texts(detail.toolbar).toString(), Await.texts(detail.toolbar).contains("三国霸业 VIP8 账号"));
        Await.tap(detail.btnBuy);
        // A one-element array holds the match, because locals captured by the lambda must be
        // effectively final.
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        assertTrue(TradeScreens.waitUntil(() -> { // the web page, past the screens started before it
            // Each started-for-result intent is taken off the queue in turn, and intents for other
            // screens are dropped until the web view's intent turns up.
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            if (next != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                pay[0] = next;
            }
            return pay[0] != null;
        }));
        // The first xiaohao_orders entry is the order this tap made, so the pay URL must end in
        // orderId= followed by that order_id.
        JsonObject order = server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject();
        assertEquals(server.baseUrl() + "pay/order?orderId=" + order.get("order_id").getAsString(),
                pay[0].intent.getStringExtra(WebViewActivity.KEY_URL));
        // The deal is held once ordered: the button must turn disabled, and its text must switch
        // to the sold string.
        assertTrue(TradeScreens.waitUntil(() -> !detail.btnBuy.isEnabled()));
        assertEquals(detail.getString(R.string.pick_up_sold), detail.btnBuy.getText().toString());

        // 我的交易: the order shows the deal's number, account and server; cancelled, then deleted, it leaves the list.
        Await.tap(home.tvMyOrder);
        PickUpTradeActivity trade = TradeScreens.open(home, PickUpTradeActivity.class);
        Await.tap(TradeScreens.row(trade, "三国霸业"));
        PickUpOrderDetailActivity shown = TradeScreens.open(trade, PickUpOrderDetailActivity.class);
        List<String> texts = Await.texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("401") && texts.contains("小号ID：504") && texts.contains("区服：双线2区"));
        Await.tap(shown.tvChange);
        // tvChange opens a dialog whose 取消订单 choice cancels the order, after which the detail
        // screen finishes.
        Await.tap(Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消订单"));
        Await.until(shown::isFinishing);
        // The finished detail is handed to the trade list so that the list shows the order's new
        // state.
        TradeScreens.answer(trade, shown);
        // The cancelled order is reopened through its 已取消 row, and this time the dialog's 确定
        // deletes it.
        Await.tap(TradeScreens.row(trade, "已取消"));
        PickUpOrderDetailActivity cancelled = TradeScreens.open(trade, PickUpOrderDetailActivity.class);
        Await.tap(cancelled.tvChange);
        Await.tap(Await.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Await.until(cancelled::isFinishing);
        TradeScreens.answer(trade, cancelled);
        // 暂无信息 is the list's empty text; together with no 已取消 row, it shows the deleted order is
        // gone.
        texts = TradeScreens.waitForText(trade, "暂无信息");
        assertTrue(texts.toString(), texts.contains("暂无信息") && !texts.contains("已取消"));
    }
}
