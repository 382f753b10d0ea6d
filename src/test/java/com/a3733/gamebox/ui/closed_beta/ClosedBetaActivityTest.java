/*
 * Routes action code 15 from a plain host activity and opens the closed-beta screen that it
 * starts. The test checks the recruited count before and after joining. The join must add an entry
 * to the server's closed_beta_testers array, update the page's text and make the join label
 * disappear.
 */
package com.a3733.gamebox.ui.closed_beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** The closed betas (action 15): a game's closed beta with its testers and privilege; joining makes the user a tester. */
@RunWith(RobolectricTestRunner.class)
public class ClosedBetaActivityTest {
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
    public void joinAClosedBeta() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Joining needs a signed-in user.
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(15);
        ActivityRouter.handleAction(host, action);
        ClosedBetaActivity page = TradeScreens.open(host, ClosedBetaActivity.class);
        // Before joining, the game's row text must show a count of 128.
        assertTrue(TradeScreens.waitForText(page, "仙剑奇缘").toString().contains("已招募内测员：128"));

        Await.tap(TradeScreens.findText(page.getWindow().getDecorView(), "加入内测员"));
        // The tester array is expected to hold exactly one entry, the one this join adds.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("closed_beta_testers").size() == 1));
        // After joining, the count must read 129, and the same texts must include "已获得".
        assertTrue(TradeScreens.waitForText(page, "已招募内测员：129").toString().contains("已获得"));
        // The join label must be gone from the view tree once the user is a tester.
        assertEquals(null, TradeScreens.findText(page.getWindow().getDecorView(), "加入内测员"));
    }
}
