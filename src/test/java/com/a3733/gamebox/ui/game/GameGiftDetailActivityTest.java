/*
 * Signs in, opens gift 9101 through GameGiftDetailActivity.start and builds the page from the
 * recorded Intent. It waits for the gift's title before tapping the get button, so the tap lands
 * on a loaded page. It then checks the code drawn on screen and the last record in the server's
 * user_cards.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A signed-in user gets a gift pack's code: it is shown and the server keeps it as the user's. */
@RunWith(RobolectricTestRunner.class)
public class GameGiftDetailActivityTest {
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
    public void gettingACodeShowsItAndServerKeepsIt() throws Exception {
        // The claim must be recorded against this account, user id 10001 in the check below.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameGiftDetailActivity.start(host, "9101");
        GameGiftDetailActivity page = Robolectric.buildActivity(GameGiftDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.tvTitle);
        Await.until(() -> "仙剑奇缘豪华礼包".equals(title.getText().toString()));
        // The gift's name stands in the page, not in the title bar.
        assertFalse(Await.texts(page.toolbar).toString(), Await.texts(page.toolbar).contains("仙剑奇缘豪华礼包"));

        Await.tap(page.findViewById(R.id.btnGet));
        TextView code = page.findViewById(R.id.tvCode);
        // The code must be shown as well as filled, so a code set on a hidden view fails the wait.
        Await.until(() -> code.isShown() && code.getText().toString().contains("XJ-HH-0001"));
        JsonArray taken = server.data.getAsJsonArray("user_cards");
        // The newest claim is the array's last element, so records present before the tap do not
        // affect the checks.
        JsonObject mine = taken.get(taken.size() - 1).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("XJ-HH-0001", mine.get("cardpass").getAsString());
    }
}
