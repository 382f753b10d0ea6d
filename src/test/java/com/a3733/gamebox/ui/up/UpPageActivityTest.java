/*
 * Follows an UP from its page against a local server. UpPageActivity is built from the intent its
 * start method fires for UP 10002. Once the page shows the UP's name and the button reads the
 * not-followed label, a tap must add 10002 under user 10001 in up_follows and switch the label. A
 * FocusUpActivity then built from a plain intent must list the same UP, so the follow is read back
 * from the server.
 */
package com.a3733.gamebox.ui.up;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** An UP's page: following it is held by the server, the button says followed, and my followed UPs list it. */
@RunWith(RobolectricTestRunner.class)
public class UpPageActivityTest {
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
    public void followingAnUp() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        UpPageActivity.start(host, "10002");
        UpPageActivity page = Robolectric.buildActivity(UpPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView focus = page.findViewById(R.id.tvFocus);
        // The message holds the texts seen while waiting for the name. The condition is the
        // button's label, so the page has loaded before the button is tapped.
        assertTrue(TradeScreens.waitForText(page, "玩家02").toString(),
                TradeScreens.waitUntil(() -> "关注".contentEquals(focus.getText())));

        Await.tap(focus);
        // Both the follower's key and the UP id inside its list are checked, so a follow stored
        // under another user would not pass.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonObject("up_follows").has("10001")
                && server.data.getAsJsonObject("up_follows").getAsJsonArray("10001").toString().contains("10002")));
        assertTrue(TradeScreens.waitUntil(() -> "已关注".contentEquals(focus.getText())));

        FocusUpActivity mine = Robolectric.buildActivity(FocusUpActivity.class,
                new Intent(host, FocusUpActivity.class)).setup().get();
        assertTrue(TradeScreens.waitForText(mine, "玩家02").toString().contains("玩家02"));
    }
}
