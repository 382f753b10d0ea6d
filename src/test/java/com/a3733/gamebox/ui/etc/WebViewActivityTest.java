/*
 * Exercises WebViewActivity as opened by the app's routers and by startByOrder, and checks what
 * each loaded URL serves. Each test starts its own server, and stopServer stops whichever one was
 * assigned. The opened helper builds the activity from the host's next started intent, keeps it in
 * page, and returns the loaded URL's path relative to the server's base URL. get and post then
 * fetch that path, or submit a form as a browser would, because the shadow WebView only records
 * URLs. Assertions on server.data confirm that unpaid billing left the users and orders unchanged.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.account.Await;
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

import app.util.ActivityRouter;
import bridge.JsBridge;
import server.StandInServer;

/**
 * An order's pay page opens in the app's web page with its bridge; the billing answers unpaid, so the page closes without
 * a payment. The other pages the app opens are the stand-in's: SVIP and coin orders, feedback, the agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    StandInServer server;

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /**
     * Sends a GET for the path joined to the base URL and returns the body whatever the status
     * code.
     */
    String get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /** A page's form sent as a browser sends it. */
    String post(String path, String form) throws Exception {
        // The form string must already be URL-encoded, like the percent-encoded content in the
        // feedback test.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(form))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    /** The last page opened. */
    WebViewActivity page;

    /** The page the screen opens (its URL, loaded), the path on the stand-in. */
    String opened(Activity host) {
        // Takes the host's next started intent, so each call consumes one started activity in
        // order.
        Intent intent = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        String url = shadowOf((WebView) page.findViewById(com.a3733.gamebox.R.id.webView)).getLastLoadedUrl();
        // The URL is the failure message, so a page opened outside the server shows where it
        // pointed.
        assertTrue(url, url.startsWith(server.baseUrl()));
        // Stripping the base URL leaves a path that get can request again, which may be a fragment
        // such as '#/feedback'.
        return url.substring(server.baseUrl().length());
    }

    /** The SVIP and platform-coin pages order for an account; their billing answers unpaid, so nothing is bought. */
    @Test
    public void svipAndCoinPagesOrderButTheBillingAnswersUnpaid() throws Exception {
        server = Await.startServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // Mine function 28 opens the SVIP plans page, whose body must list a plan and an order
        // form.
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(28));
        String plans = get(opened(host));
        assertTrue(plans, plans.contains("SVIP月卡") && plans.contains("action='order'"));
        // The order is posted directly, as the page's form would send it; plan 1 is priced at 30.
        String order = post("float.php/float/box/order", "type=svip&plan=1&account=player01");
        assertTrue(order, order.contains("应付金额：￥30"));
        // Submitting payment for the order returns the unfinished-payment page, because the
        // billing answers unpaid.
        assertTrue(post("pay/submit", "orderId=SV1").contains("支付未完成"));

        BeanAction coins = new BeanAction();
        // Action code 5005 is routed to the platform-coin recharge page.
        coins.setActionCode(5005);
        ActivityRouter.handleAction(host, coins);
        assertTrue(get(opened(host)).contains("平台币充值"));
        assertTrue(post("float.php/float/box/order", "type=ptb&amount=50&account=player01").contains("应付金额：￥50"));
        assertTrue(post("pay/submit", "orderId=PT1").contains("支付未完成"));

        // With both payments unfinished, the first user is still not SVIP, keeps a ptb balance of
        // 35, and the SVIP order keeps status 0.
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertFalse(user.get("is_svip").getAsBoolean());
        assertEquals("35", user.get("ptb").getAsString());
        assertEquals(0, server.data.getAsJsonArray("svip_orders").get(0).getAsJsonObject().get("status").getAsInt());
    }

    /** The feedback page (mine function 16) keeps what is sent; Settings' agreement page shows the stored agreement. */
    @Test
    public void feedbackIsKeptAndTheAgreementShows() throws Exception {
        server = Await.startServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // Mine function 16 opens the feedback page, whose returned path ends in the '#/feedback'
        // fragment.
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(16));
        String root = opened(host);
        assertTrue(root, root.endsWith("#/feedback"));
        // get("") fetches the root page, which carries the feedback form.
        assertTrue(get("").contains("action='feedback/submit'"));
        // The content is sent percent-encoded, and the server stores the decoded text checked on
        // the next line.
        assertTrue(post("feedback/submit", "content=%E9%97%AA%E9%80%80&contact=13800000001").contains("感谢你的反馈"));
        assertEquals("闪退", server.data.getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("content").getAsString());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(com.a3733.gamebox.R.id.itemUserAgreement));
        assertTrue(get(opened(settings)).contains("用户协议"));
        // page now holds the agreement page just built by opened, so its close button finishes
        // that activity.
        Await.tap(Await.withText(page.getWindow().getDecorView(), "关闭"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payPageOpensAndUnpaidBillingGivesNoPayment() throws Exception {
        // This test starts the server with StandInServer.start directly and maps the token buyer
        // to user 10001 in its data, so createOrder accepts the token without a sign-in.
        server = StandInServer.start();
        server.data.getAsJsonObject("tokens").addProperty("buyer", "10001");
        JsonObject order = JsonParser.parseString(get("api/xiaohao/createOrder?token=buyer&ssId=2001&price=88"))
                .getAsJsonObject();
        // The pay URL comes from the created order's data and ends with the orderId query
        // parameter, which is cut out further down.
        String payUrl = order.getAsJsonObject("data").get("pay_url").getAsString();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // startByOrder starts the page for a result, so request code 1 comes back in the recorded
        // IntentForResult.
        WebViewActivity.startByOrder(host, payUrl, 1);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started.intent).setup().get();

        WebView webView = page.findViewById(com.a3733.gamebox.R.id.webView);
        assertEquals(payUrl, shadowOf(webView).getLastLoadedUrl());
        // The page exposes a JsBridge to its scripts under the name BOX, and the test calls it
        // directly.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("BOX");
        assertNotNull(bridge);

        String orderId = payUrl.substring(payUrl.indexOf("orderId=") + "orderId=".length());
        // Submitting payment by GET gets the unfinished answer and leaves the small-account order
        // at status 0.
        assertTrue(get("pay/submit?orderId=" + orderId).contains("支付未完成"));
        assertEquals(0, server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject().get("status").getAsInt());

        // The main looper is idled after the bridge's close so that work it queued runs before the
        // page is checked; with no payment, the result is RESULT_CANCELED.
        bridge.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }
}
