/*
 * Routes action 1013 and checks that OnlineGameActivity starts. It then builds the page from that
 * intent and waits for its list to fill from the server. One snapshot of the page must then hold
 * the 新游上架 heading, the 策略 kind and the games 星际远征 and 三国战记.
 */
package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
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

/** Online games (action 1013): the list shows the newest games and blocks of games by kind. */
@RunWith(RobolectricTestRunner.class)
public class OnlineGameActivityTest {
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
    public void listsTheNewestGamesAndTheGamesByKind() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityRouter.handleAction(host, new BeanAction(1013));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(OnlineGameActivity.class.getName(), started.getComponent().getClassName());

        OnlineGameActivity page = Robolectric.buildActivity(OnlineGameActivity.class, started).setup().get();
        // Reading adapter directly works only because the test shares the activity's package.
        // Waiting for items first means the text search below starts on a list that has begun to
        // fill.
        Await.until(() -> page.adapter.getItems().size() > 0);
        List<String> texts = TradeScreens.waitForText(page, "星际远征");
        // All three texts must be in the same snapshot that already held 星际远征, so one load has to
        // produce both the heading and the blocks by kind.
        assertTrue(texts.toString(), texts.contains("新游上架") && texts.contains("策略") && texts.contains("三国战记"));
    }
}
