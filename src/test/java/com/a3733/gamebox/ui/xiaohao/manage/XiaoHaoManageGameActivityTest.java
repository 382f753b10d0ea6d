/*
 * Checks that picking a game on the manager's second page opens a screen listing only the user's
 * accounts in that game.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The small-account manager by game: a game opens the user's small accounts in it only. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoManageGameActivityTest {
    /**
     * Started for each test; its data holds accounts in more than one game.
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
    public void aGameListsItsSmallAccounts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        XiaoHaoManageHomeActivity.start(host);
        XiaoHaoManageHomeActivity manager = TradeScreens.open(host, XiaoHaoManageHomeActivity.class);
        // Page 1 of the manager lists the games, and the row is looked up in that page's fragment
        // view.
        manager.viewPager.setCurrentItem(1);
        Await.tap(TradeScreens.row(manager.pagerAdapter.getItem(1).getView(), "三国战记"));

        XiaoHaoManageGameActivity game = TradeScreens.open(manager, XiaoHaoManageGameActivity.class);
        List<String> texts = TradeScreens.waitForText(game, "三国小号一");
        // 三国小号一 is there and 仙侠小号一 is not, so the list is filtered to this game.
        assertTrue(texts.toString(), texts.contains("三国小号一") && !texts.contains("仙侠小号一"));
    }
}
