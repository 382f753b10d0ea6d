/*
 * Checks the followed-UP screen reached through mine grid function 23. The test seeds server.data
 * before each screen loads. First, up_follows maps user 10001 to a list holding 10002; later,
 * favorites maps 10001 to resource 2002. The first tab must list the followed UP by name and open
 * UpPageActivity for that id, showing it as followed. The second tab must show the favourite
 * resource with its UP's name.
 */
package com.a3733.gamebox.ui.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/**
 * The followed UPs (mine grid 23): the UPs the server holds as followed by the user are listed, one opens its page;
 * and the UP resources kept as favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class FocusUpActivityTest {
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
    public void followedUpsAreListed() throws Exception {
        JsonArray followed = new JsonArray();
        followed.add("10002");
        JsonObject follows = new JsonObject();
        // The key is the follower's id and the value lists the UP ids they follow. 10001 is the id
        // the other tests here record for player01.
        follows.add("10001", followed);
        server.data.add("up_follows", follows);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(23));
        FocusUpActivity page = Robolectric.buildActivity(FocusUpActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(TradeScreens.waitForText(page, "玩家02").toString().contains("玩家02"));

        Await.tap(TradeScreens.row(page, "玩家02"));
        UpPageActivity up = TradeScreens.open(page, UpPageActivity.class);
        assertEquals("10002", up.userId);
        assertTrue(TradeScreens.waitForText(up, "已关注").toString().contains("已关注"));

        // The resources tab: the UP resources (class 40) the user keeps as favourites, each with its UP.
        JsonArray favourites = new JsonArray();
        favourites.add("2002");
        JsonObject favorites = new JsonObject();
        // The favourites are written after the first tab has loaded but before the second tab is
        // tapped, so they are there when that tab is opened.
        favorites.add("10001", favourites);
        server.data.add("favorites", favorites);
        // Tab index 1 is the resources tab, and its view is tapped as a user would tap it.
        Await.tap(FocusUpActivity.getTabLayout(page).getTabAt(1).view);
        List<String> texts = TradeScreens.waitForText(page, "三国战记 高爆版");
        assertTrue(texts.toString(), texts.contains("UP主：玩家02"));
    }
}
