/*
 * Checks that action 1011, routed through ActivityRouter, opens the reservations screen and that
 * this screen lists only the signed-in user's reserved games. Before sign-in, the server's
 * "subscriptions" data maps user 10001 to game 4. The test expects player01 to be that user and
 * game 4 to be 星际远征, so 星际远征 must show and the unreserved 仙剑奇缘 must not.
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

/** The reservations page (action 1011) lists the games the signed-in user reserved. */
@RunWith(RobolectricTestRunner.class)
public class BtnSubscribeGameActivityTest {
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
    public void listsTheUsersReservedGames() throws Exception {
        JsonArray reserved = new JsonArray();
        reserved.add("4");
        JsonObject subscriptions = new JsonObject();
        subscriptions.add("10001", reserved);
        server.data.add("subscriptions", subscriptions);
        // Sign-in comes after the seeding and before the screen opens, so the first load runs as
        // that user with the reservation already in place.
        Await.signIn("player01", "secret01");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        // No extra id is set, because code 1011 alone names the screen.
        action.setActionCode(1011);
        ActivityRouter.handleAction(host, action);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BtnSubscribeGameActivity.class.getName(), started.getComponent().getClassName());
        List<String> texts = TradeScreens.waitForText(
                Robolectric.buildActivity(BtnSubscribeGameActivity.class, started).setup().get(), "星际远征");
        assertTrue(texts.toString(), texts.contains("星际远征"));
        // 仙剑奇缘 must be absent, so the screen lists reservations rather than every game.
        assertFalse(texts.toString(), texts.contains("仙剑奇缘"));
    }
}
