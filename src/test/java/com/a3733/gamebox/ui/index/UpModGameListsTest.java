/*
 * Checks two list pages that get their title from the routed action's text1: code 1038 opens
 * BtUpGameListActivity and code 1019 opens ModGameListActivity. A shared helper does the routing,
 * the class check, the build and the wait. The test then checks that each list has its own games
 * and lacks a game the other list shows.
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
import com.a3733.gamebox.ui.index.mod.ModGameListActivity;
import com.a3733.gamebox.ui.index.up.BtUpGameListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/** The lists a home module opens with its title (action 1038 the BT games as UP resources, 1019 the modded games) show that title and their games. */
@RunWith(RobolectricTestRunner.class)
public class UpModGameListsTest {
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
     * Builds an action from the code and the title, then routes it from a blank host and asserts
     * which class was started. It builds that screen and waits for the given game. The title
     * travels only through text1, so finding it on screen shows the page read it from there. Both
     * the title and the game must be on screen, and the texts are returned so callers can check
     * more games.
     */
    static List<String> open(int code, String title, Class<? extends Activity> screen, String game) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(code);
        action.setText1(title);
        ActivityRouter.handleAction(host, action);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        List<String> texts = TradeScreens.waitForText(Robolectric.buildActivity(screen, started).setup().get(), game);
        assertTrue(texts.toString(), texts.contains(title) && texts.contains(game));
        return texts;
    }

    @Test
    public void eachListShowsItsTitleAndGames() throws Exception {
        List<String> btUp = open(1038, "BT转UP", BtUpGameListActivity.class, "西游降魔");
        assertTrue(btUp.toString(), btUp.contains("星际远征"));
        // 三国霸业 is one of the modded games checked below, so its absence shows this list is limited
        // to its own kind.
        assertFalse(btUp.toString(), btUp.contains("三国霸业"));

        List<String> mod = open(1019, "魔改游戏", ModGameListActivity.class, "三国霸业");
        assertTrue(mod.toString(), mod.contains("像素冒险"));
        // The check runs the other way too: the BT game 西游降魔 must not be in the modded list.
        assertFalse(mod.toString(), mod.contains("西游降魔"));
    }
}
