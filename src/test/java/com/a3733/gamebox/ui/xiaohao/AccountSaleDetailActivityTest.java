package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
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
        server.stop();
    }

    @Test
    public void buyingAListingOpensItsPayPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        AccountSaleDetailActivity.startByTradeId(host, 2001);
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(TradeScreens.waitForText(detail, "满级仙侠号 全套神装").toString(),
                TradeScreens.waitUntil(() -> detail.findViewById(R.id.llAction).getVisibility() == View.VISIBLE));

        Await.tap(detail.findViewById(R.id.btnBuySell));
        TradeBuyToKnowDialog notice = (TradeBuyToKnowDialog) ShadowDialog.getLatestDialog();
        notice.cbCheck.setChecked(true);
        Await.tap(notice.btnOk);

        assertTrue(TradeScreens.waitUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        JsonObject order = server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject();
        assertEquals("10001", order.get("mem_id").getAsString());
        assertEquals(2001, order.get("ss_id").getAsInt());
        String payUrl = server.baseUrl() + "pay/order?orderId=" + order.get("order_id").getAsString();
        assertEquals(started.intent.toString() + started.intent.getExtras(), payUrl, started.intent.getStringExtra(WebViewActivity.KEY_URL));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();
        assertEquals(payUrl, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        String billing = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl()
                + "pay/submit?orderId=" + order.get("order_id").getAsString())).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(billing.contains("支付未完成"));
        assertEquals(0, order.get("status").getAsInt());
    }
}
