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

import server.StandInServer;

/** A pick-up deal from the pick-up home: its detail, then an order; the server's pay page opens and the deal is held. */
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
        Await.signIn("player01", "secret01");
        PickUpHomeActivity.start(host);
        PickUpHomeActivity home = TradeScreens.open(host, PickUpHomeActivity.class);
        Await.tap(TradeScreens.row(home, "三国霸业 VIP8 账号"));

        PickUpDetailActivity detail = TradeScreens.open(home, PickUpDetailActivity.class);
        assertTrue(TradeScreens.waitForText(detail, "三国霸业 VIP8 账号").toString(), detail.btnBuy.isEnabled());
        // The listing's name stands in the page, not in the title bar.
        assertFalse(Await.texts(detail.toolbar).toString(), Await.texts(detail.toolbar).contains("三国霸业 VIP8 账号"));
        Await.tap(detail.btnBuy);
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        assertTrue(TradeScreens.waitUntil(() -> { // the web page, past the screens started before it
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            if (next != null && WebViewActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                pay[0] = next;
            }
            return pay[0] != null;
        }));
        JsonObject order = server.data.getAsJsonArray("xiaohao_orders").get(0).getAsJsonObject();
        assertEquals(server.baseUrl() + "pay/order?orderId=" + order.get("order_id").getAsString(),
                pay[0].intent.getStringExtra(WebViewActivity.KEY_URL));
        assertTrue(TradeScreens.waitUntil(() -> !detail.btnBuy.isEnabled()));
        assertEquals(detail.getString(R.string.pick_up_sold), detail.btnBuy.getText().toString());
    }
}
