/*
 * Routes BeanAction codes through ActivityRouter.handleAction and checks that each one lands on
 * its list screen. Each list must hold its own kind's games and not those of the other kinds. open
 * builds the action, reads the Intent the router started from a bare host, checks the target
 * class, then builds that screen. It waits there for one given title and returns all the texts
 * then shown. The case calls open four times in a row, each call with a fresh host.
 */
package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

/** The game lists the home modules open (action 1002 by class: BT, 40 cracked, 43 GM; 1009 speed-up) each list their kind's games. */
@RunWith(RobolectricTestRunner.class)
public class BtnGameListsTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** The texts of the list the action opens, once it shows the game. */
    static List<String> open(int code, String extraId, Class<? extends Activity> screen, String game) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(code);
        action.setExtraId(extraId);
        ActivityRouter.handleAction(host, action);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Comparing class names fails at once when the router picks another screen, before any
        // wait for text.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return TradeScreens.waitForText(Robolectric.buildActivity(screen, started).setup().get(), game);
    }

    @Test
    public void eachListShowsItsKindsGames() throws Exception {
        // For the BT list (class 1), the waited title and two more titles must all show.
        List<String> bt = open(1002, "1", BtnBtGameListActivity.class, "三国霸业");
        assertTrue(bt.toString(), bt.contains("仙剑奇缘") && bt.contains("西游降魔"));

        List<String> crack = open(1002, "40", BtnCrackGameListActivity.class, "三国战记");
        assertTrue(crack.toString(), crack.contains("西游降魔"));
        // 仙剑奇缘 must be absent here though it is expected on the BT and speed-up lists, so this
        // shows the lists differ by class.
        assertFalse(crack.toString(), crack.contains("仙剑奇缘"));

        List<String> gm = open(1002, "43", BtnGMListActivity.class, "星际远征");
        assertTrue(gm.toString(), gm.contains("三国霸业"));
        assertFalse(gm.toString(), gm.contains("仙剑奇缘"));

        List<String> speedUp = open(1009, null, BtnSpeedupGameListActivity.class, "仙剑奇缘");
        assertTrue(speedUp.toString(), speedUp.contains("三国战记"));
        // The speed-up list must leave out 三国霸业, which the BT list shows.
        assertFalse(speedUp.toString(), speedUp.contains("三国霸业"));
    }
}
