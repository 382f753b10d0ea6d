/*
 * Checks that when My Trades cannot load its order list, the message the server sent back is shown
 * on screen.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.account.UserSession;
import server.StandInServer;

/** My trades' order list says why it could not load. */
@RunWith(RobolectricTestRunner.class)
public class TabMyTradeChildFragmentTest {
    /**
     * Started for each test; it answers the order-list request for a user who is not signed in.
     */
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
    public void aFailedOrderListShowsTheServersMessage() throws Exception {
        // Logging out first means the order request is refused, and the page has to show the
        // reason it was given.
        UserSession.getInstance().logout(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // The plain intent carries no extras, so the page opens on its default tab.
        MyTradeActivity mine = Robolectric.buildActivity(MyTradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTradeActivity.class)).setup().get();
        List<String> texts = TradeScreens.waitForText(mine, "请先登录"); // the order list's answer to a signed-out user
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("请先登录")));
    }
}
