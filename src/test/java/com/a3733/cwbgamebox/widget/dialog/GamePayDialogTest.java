package com.a3733.cwbgamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import server.StandInServer;

/**
 * Buying a paid game: the buy sheet shows the server's price, the buy button makes an order and opens its pay page
 * in the app's web page; the billing answers unpaid, so back at the sheet the order is still to pay and it stays open.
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
        server.stop();
    }

    String get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void buyingOpensThePayPageAndUnpaidOrderKeepsTheSheet() throws Exception {
        Await.signIn("player01", "secret01");
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        BeanGame game = new BeanGame();
        game.setId("1003");
        game.setTitle("西游降魔");
        GamePayDialog sheet = new GamePayDialog(game);
        sheet.show(host.getSupportFragmentManager(), "pay");
        shadowOf(Looper.getMainLooper()).idle();
        TextView price = sheet.getDialog().findViewById(R.id.tvPayPrice);
        Await.until(() -> "6.00".contentEquals(price.getText()));

        Await.tap(sheet.getDialog().findViewById(R.id.tvBuy));
        Await.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        String payUrl = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        JsonObject order = server.data.getAsJsonArray("game_orders").get(0).getAsJsonObject();
        assertEquals(server.baseUrl() + "pay/game?orderId=" + order.get("order_id").getAsString(), payUrl);
        assertEquals("10001", order.get("user_id").getAsString());
        assertEquals("wx", order.get("payway").getAsString());
        assertTrue(get(payUrl).contains("应付金额：￥6.00"));
        assertTrue(get(server.baseUrl() + "pay/submit?orderId=" + order.get("order_id").getAsString()).contains("支付未完成"));

        controller.pause().resume();
        Await.settle();
        assertEquals(0, order.get("status").getAsInt());
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
    }
}
