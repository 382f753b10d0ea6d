/*
 * Exercises the account-trade detail screen against a server recreated for each test. The buy test
 * opens listing 2001, waits for the buy button, taps until the purchase notice appears and accepts
 * it. It then takes the pay page's intent and checks the order the server stored, the URL handed
 * to the web page and a direct billing request. The second test seeds an offer into the server's
 * bargains, opens the same listing and checks the offer and the 客服 key.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import server.StandInServer;

/** A listing's detail (the trade link), then buy: the order is made and its pay page opens in the app's web page; the billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleDetailActivityTest {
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
    public void buyingAListingOpensItsPayPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Sign-in happens before the detail is built, so the order it makes is expected to carry
        // mem_id 10001.
        Await.signIn("player01", "secret01");
        AccountSaleDetailActivity.startByTradeId(host, 2001);
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // waitForText returns the screen's texts, used as the failure message. The button must
        // then be shown and read buy_now before any tap.
        assertTrue(TradeScreens.waitForText(detail, "满级仙侠号 全套神装").toString(),
                TradeScreens.waitUntil(() -> detail.findViewById(R.id.btnBuySell).isShown()
                        && detail.getString(R.string.buy_now).equals(
                        ((TextView) detail.findViewById(R.id.btnBuySell)).getText().toString())));
        // The game's name stands in the page, not in the title bar.
        assertFalse(Await.texts(detail.toolbar).toString(), Await.texts(detail.toolbar).contains("仙侠奇缘"));

        // The button answers once the listing's status has come (after the detail, and slower on a busy run).
        assertTrue(TradeScreens.waitUntil(() -> {
            // The tap sits inside the condition, so it repeats on every poll until the latest
            // dialog is the notice; instanceof also turns down a null or another dialog.
            Await.tap(detail.findViewById(R.id.btnBuySell));
            return ShadowDialog.getLatestDialog() instanceof TradeBuyToKnowDialog;
        }));
        TradeBuyToKnowDialog notice = (TradeBuyToKnowDialog) ShadowDialog.getLatestDialog();
        notice.cbCheck.setChecked(true);
        Await.tap(notice.btnOk);

        // The web page, past any screen that an earlier test's leftovers had this one start.
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // The one-slot array lets the lambda keep its match. Each poll takes one recorded start
        // and skips any not for WebViewActivity, and once the slot is filled later polls leave it
        // set.
        assertTrue(TradeScreens.waitUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            if (next != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                pay[0] = next;
            }
            return pay[0] != null;
        }));
        ShadowActivity.IntentForResult started = pay[0];
        // The first xiaohao order is taken as the one just made; mem_id and ss_id tie it to the
        // signed-in user and listing 2001.
        JsonObject order = server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject();
        assertEquals("10001", order.get("mem_id").getAsString());
        assertEquals(2001, order.get("ss_id").getAsInt());
        // The expected URL is the base URL plus pay/order?orderId= and the stored order_id, and it
        // must equal the KEY_URL extra exactly.
        String payUrl = server.baseUrl() + "pay/order?orderId=" + order.get("order_id").getAsString();
        assertEquals(payUrl, started.intent.getStringExtra(WebViewActivity.KEY_URL));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        // Building the web page from the same intent and reading the shadow's last loaded URL
        // checks that the page loads the extra unchanged.
        assertEquals(payUrl, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The billing check goes around the app: a plain HttpClient GET to pay/submit for the same
        // order id, whose body must hold the unfinished-payment text.
        String billing = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl()
                + "pay/submit?orderId=" + order.get("order_id").getAsString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(billing.contains("支付未完成"));
        // Nothing was paid, so the stored order's status must still be 0.
        assertEquals(0, order.get("status").getAsInt());
    }

    @Test
    public void aListingShowsItsOffers() throws Exception {
        // The offer is added before the detail opens, so the first load already includes it.
        // trade_id 2001 ties it to the listing opened below, and amount "70.0" is what must show
        // as ¥70.0.
        server.data.getAsJsonArray("bargains").add(com.google.gson.JsonParser.parseString("{\"id\": \"1\", \"trade_id\": 2001, "
                + "\"mem_id\": \"10001\", \"nickname\": \"玩家01\", \"amount\": \"70.0\", \"status\": 0, \"create_time\": 1767225600}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSaleDetailActivity.startByTradeId(host, 2001);
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(detail, "¥70.0");
        // The texts returned once ¥70.0 appeared must also hold the bidder's nickname.
        assertTrue(texts.toString(), texts.contains("玩家01"));
        // The 客服 key lies under its word and is as large: a tap opens the service centre.
        View key = detail.findViewById(R.id.ivKefu);
        // The word is searched only within the key's parent, so the size check compares the key
        // with its own label.
        View word = Await.withText((View) key.getParent(), "客服");
        assertTrue(key.getWidth() >= word.getWidth() && key.getHeight() >= word.getHeight());
        Await.tap(key);
        // The tap must record a start of ServiceCenterActivity as the detail's next started
        // intent.
        assertEquals(ServiceCenterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
