/*
 * Sets action code 1007 on a BeanAction, routes it, and checks that OtherGameActivity starts. It
 * then builds the page from the recorded intent. Once 仙剑奇缘 appears, the same snapshot must also
 * hold the tab title and 三国霸业.
 */
package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/** The online games page (action 1007) lists the UC store's hottest games in its one tab. */
@RunWith(RobolectricTestRunner.class)
public class OtherGameActivityTest {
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
    public void listsTheHottestOnlineGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1007);
        ActivityRouter.handleAction(host, action);
        // The host's shadow hands over the intent the router started, and this test builds the
        // page from it.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OtherGameActivity.class.getName(), started.getComponent().getClassName());
        OtherGameActivity page = Robolectric.buildActivity(OtherGameActivity.class, started).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "仙剑奇缘");
        // The tab title is looked up through the page's own string resource, so the check holds in
        // whatever language the resources resolve to.
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.hottest_online_games)) && texts.contains("三国霸业"));
    }
}
