package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import bridge.JsBridge;
import server.StandInServer;

/** An order's pay page opens in the app's web page with its bridge; the billing answers unpaid, so the page closes without a payment. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    String get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void payPageOpensAndUnpaidBillingGivesNoPayment() throws Exception {
        server = StandInServer.start();
        server.data.getAsJsonObject("tokens").addProperty("buyer", "10001");
        JsonObject order = JsonParser.parseString(get("api/xiaohao/createOrder?token=buyer&ssId=2001&price=88"))
                .getAsJsonObject();
        String payUrl = order.getAsJsonObject("data").get("pay_url").getAsString();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.startByOrder(host, payUrl, 1);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();

        WebView webView = page.findViewById(com.a3733.gamebox.R.id.webView);
        assertEquals(payUrl, shadowOf(webView).getLastLoadedUrl());
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("BOX");
        assertNotNull(bridge);

        String orderId = payUrl.substring(payUrl.indexOf("orderId=") + "orderId=".length());
        assertTrue(get("pay/submit?orderId=" + orderId).contains("支付未完成"));
        assertEquals(0, server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject().get("status").getAsInt());

        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
