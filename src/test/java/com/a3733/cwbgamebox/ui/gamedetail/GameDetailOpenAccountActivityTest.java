/*
 * Runs the opening-account purchase, starting from ActivityRouter with action code 21 and extra id
 * "1". Each started intent is followed into the next activity: the list, then the buy page, then
 * the done page. The first test checks what the purchase changed in the server's stored data. The
 * second edits the first account's price before signing in and checks the coin figure on the buy
 * page.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityRouter;
import server.StandInServer;

/**
 * Buying an opening account (action 21, the game's id): the game's accounts on sale are listed; one bought with
 * platform coins is sold to the user, the coins are taken and the done page follows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailOpenAccountActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void accountBoughtWithPlatformCoins() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(21);
        action.setExtraId("1");
        // The router queues the intent for GameDetailOpenAccountActivity on host, and the next
        // line builds the activity from it.
        ActivityRouter.handleAction(host, action);
        GameDetailOpenAccountActivity list = Robolectric.buildActivity(GameDetailOpenAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until the row's name text has loaded from the server.
        TradeScreens.waitForText(list, "双线1服");
        View row = TradeScreens.findText(list.getWindow().getDecorView(), "双线1服");
        // Climbs from the text view to the direct child of the RecyclerView, since that item view
        // takes the click.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row);

        GameDetailOpenAccountBuyActivity buy = Robolectric.buildActivity(GameDetailOpenAccountBuyActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        TextView pay = buy.findViewById(R.id.tvPay);
        assertEquals("立即支付", pay.getText().toString());
        Await.tap(pay);

        // Payment finishes after a server round trip, so the test polls until the done page's
        // intent is queued.
        Await.until(() -> shadowOf(buy).peekNextStartedActivity() != null);
        assertEquals(GameDetailOpenAccountBuyDoneActivity.class.getName(),
                shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        // These checks read the StandInServer's data directly, so they confirm what the server
        // stored: the first account's status and buyer, and the first user's ptb as a string.
        JsonObject account = server.data.getAsJsonArray("opening_accounts").get(0).getAsJsonObject();
        assertEquals(1, account.get("status").getAsInt());
        assertEquals("10001", account.get("buyer_id").getAsString());
        assertEquals("5", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("ptb").getAsString());
    }

    /** A price in cents (9.99) costs its exact number of platform coins (99.9). */
    @Test
    public void decimalPriceShownAsExactCoins() throws Exception {
        // The price is edited before sign-in and before the list loads, so both the list and the
        // buy page read 9.99.
        server.data.getAsJsonArray("opening_accounts").get(0).getAsJsonObject().addProperty("current_price", "9.99");
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(21);
        action.setExtraId("1");
        ActivityRouter.handleAction(host, action);
        GameDetailOpenAccountActivity list = Robolectric.buildActivity(GameDetailOpenAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Await.tap(TradeScreens.row(list, "双线1服"));

        GameDetailOpenAccountBuyActivity buy = Robolectric.buildActivity(GameDetailOpenAccountBuyActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The expected text is the price times ten, 9.99 × 10 = 99.9, with no rounding to a whole
        // coin and no trailing zero.
        assertEquals("99.9平台币", ((TextView) buy.findViewById(R.id.tvPayCoin)).getText().toString());
    }
}
