/*
 * Routes action 1010 through ActivityRouter from a blank host activity and checks that
 * DynamicMainActivity is what gets started. The test then builds that page itself from the
 * recorded intent, so the page gets the same extras the router put in. Once the page has loaded
 * from the server, it must show the posted text and the post's date.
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
import util.TimeFormatter;

/** The game dynamics page (action 1010) lists what was posted. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMainActivityTest {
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
    public void listsThePostedDynamics() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1010);
        ActivityRouter.handleAction(host, action);
        // Robolectric does not really launch the activity; the shadow only records the intent, and
        // getNextStartedActivity takes it from the queue.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DynamicMainActivity.class.getName(), started.getComponent().getClassName());
        // The returned texts come from one look at the page, so the post and its date are checked
        // against the same snapshot.
        List<String> texts = TradeScreens.waitForText(
                Robolectric.buildActivity(DynamicMainActivity.class, started).setup().get(), "今天抽到了SSR！");
        assertTrue(texts.toString(), texts.contains("今天抽到了SSR！"));
        // posted at 1700200000 (seconds): shown as its date
        assertTrue(texts.toString(), texts.contains(TimeFormatter.format(1700200000L, TimeFormatter.DATE_FORMAT)));
    }
}
