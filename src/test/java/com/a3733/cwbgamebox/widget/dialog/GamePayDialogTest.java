/*
 * Follows buying a paid game through BtGameDetailActivity, GamePayDialog, WebViewActivity and a
 * StandInServer started for each test. The download button opens the pay sheet, which loads its
 * price and pay ways from the server. The buy button creates an order in server.data and starts
 * the web page at the order's pay URL. On resume the sheet rechecks the order, so it closes only
 * after the order's status becomes 1. get fetches the pay pages outside the app, as a browser
 * would.
 */
package com.a3733.cwbgamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.GameDownloadHelper;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import server.StandInServer;

/**
 * Buying a paid game: on its page the download button opens the buy sheet (no download), which shows the server's
 * price; the buy button makes an order and opens its pay page in the app's web page; the billing answers unpaid, so
 * back at the sheet the order is still to pay, the sheet stays open and the game stays to buy.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePayDialogTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /**
     * A plain java.net.http GET that returns the body as text and bypasses the app's network code.
     */
    String get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void paidGameOpensTheBuySheetAndStaysUnboughtWhileTheOrderIsUnpaid() throws Exception {
        Await.signIn("player01", "secret01");
        // A phone on Wi-Fi with its storage: nothing but the purchase stands before a download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        // start only fires an Intent; the test builds BtGameDetailActivity from it, the screen it
        // targets for game 1003.
        GameDetailActivity.start(launcher, "1003", "1");
        // The controller is kept so the test can later pause and resume the page, as on returning
        // from the web page.
        ActivityController<BtGameDetailActivity> controller =
                Robolectric.buildActivity(BtGameDetailActivity.class, shadowOf(launcher).getNextStartedActivity()).setup();
        BtGameDetailActivity host = controller.get();
        // The download button only acts as a buy button once its game has loaded with isNeedPay
        // set.
        Await.until(() -> host.downloadButton.game != null && host.downloadButton.game.isNeedPay());

        Await.tap(host.downloadButton);
        GamePayDialog sheet = (GamePayDialog) host.getSupportFragmentManager().findFragmentByTag("GamePayDialog");
        // No download was queued for the game, so the tap went only to the sheet.
        assertNull(GameDownloadHelper.getInstance().getDownloadInfo("1003"));
        TextView price = sheet.getDialog().findViewById(R.id.tvPayPrice);
        // The price arrives from the server after the sheet opens, so the test waits for it.
        Await.until(() -> "6.00".contentEquals(price.getText()));

        Await.tap(sheet.getDialog().findViewById(R.id.tvBuy));
        // Starting the web page waits for the order request, so the test peeks until something has
        // started.
        Await.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // Robolectric's WebView shadow records the last URL loaded, which is the pay page the app
        // opened.
        String payUrl = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        JsonObject order = server.data.getAsJsonArray("game_orders").get(0).getAsJsonObject();
        // The order is the first in game_orders. Its pay URL is the server's base URL plus
        // pay/game and that order's id.
        assertEquals(server.baseUrl() + "pay/game?orderId=" + order.get("order_id").getAsString(), payUrl);
        assertEquals("10001", order.get("user_id").getAsString());
        assertEquals("wx", order.get("payway").getAsString());
        assertTrue(get(payUrl).contains("应付金额：￥6.00"));
        // Submitting the order on the server's pay page answers that payment is not done, and the
        // order's status stays unpaid.
        assertTrue(get(server.baseUrl() + "pay/submit?orderId=" + order.get("order_id").getAsString()).contains("支付未完成"));

        // Pausing and resuming stands for returning from the web page, when the sheet rechecks its
        // order.
        controller.pause().resume();
        Await.settle();
        // Status 0 is the unpaid order, so the sheet stays, the game still needs pay and nothing
        // downloads.
        assertEquals(0, order.get("status").getAsInt());
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
        assertTrue(host.game.isNeedPay());
        assertNull(GameDownloadHelper.getInstance().getDownloadInfo("1003"));

        // Only once the server holds the order paid (set here: the billing never does) the sheet closes and the page
        // unlocks the game.
        order.addProperty("status", 1);
        controller.pause().resume();
        // After the status is set to 1, the next resume makes the sheet remove itself and the page
        // clear isNeedPay.
        Await.until(() -> !sheet.isAdded() && !host.game.isNeedPay());
    }

    @Test
    public void aSinglePayWayIsTheOneShown() throws Exception {
        // Removing the first pay way leaves one, and the sheet shows that one in tvCoinPay.
        server.data.getAsJsonArray("game_payways").remove(0);
        Await.signIn("player01", "secret01");
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(launcher, "1003", "1");
        BtGameDetailActivity host = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        Await.until(() -> host.downloadButton.game != null && host.downloadButton.game.isNeedPay());

        Await.tap(host.downloadButton);
        GamePayDialog sheet = (GamePayDialog) host.getSupportFragmentManager().findFragmentByTag("GamePayDialog");
        TextView way = sheet.getDialog().findViewById(R.id.tvCoinPay);
        Await.until(() -> "支付宝".contentEquals(way.getText()));
    }
}
