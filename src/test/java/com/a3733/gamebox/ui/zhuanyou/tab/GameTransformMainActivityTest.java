/*
 * Reaches the transfer centre through the app's action router rather than by starting it directly,
 * so the routing of the action code is exercised too. After sign-in it waits for the game list to
 * load. It then narrows the list by search text, first to nothing and then to one game, taps that
 * row and follows it to the exchange screen. There the header fields are checked, and the centre's
 * own balance field is checked too.
 */
package com.a3733.gamebox.ui.zhuanyou.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityRouter;
import server.StandInServer;

/**
 * The transfer centre (action 1031): the new games the transfer balance is spent in, searched; a pick opens the game's
 * cards to exchange the points for, headed by their worth and count.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTransformMainActivityTest {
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
    public void searchAndPickANewGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(1031);
        ActivityRouter.handleAction(host, action);
        GameTransformMainActivity page = TradeScreens.open(host, GameTransformMainActivity.class);
        TradeScreens.waitForText(page, "星际远征");

        page.etSearch.setText("三国");
        // The empty list is polled for because the search result arrives some time after the text
        // changes.
        assertTrue(TradeScreens.waitUntil(() -> page.transformAdapter.getItems().isEmpty()));
        // New text starts a fresh search, and the row tapped next is found by its visible title.
        page.etSearch.setText("星际");
        Await.tap(TradeScreens.row(page, "星际远征"));
        GameTransFormExChangeActivity exchange = TradeScreens.open(page, GameTransFormExChangeActivity.class);
        assertTrue(TradeScreens.waitForText(exchange, "星际远征转游礼包").toString().contains("星际远征转游礼包"));
        // Its header: the worth and count of the game's cards.
        assertEquals("50元", ((TextView) exchange.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("共1个礼包", ((TextView) exchange.findViewById(R.id.tvTotal)).getText().toString());
        // The balance is read from the centre page, which stays open under the exchange screen,
        // not from the exchange screen itself.
        assertEquals("320", ((TextView) page.findViewById(R.id.tvTransformNum)).getText().toString());
    }
}
