package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import server.StandInServer;

/** A signed-in user gets a gift pack's code: it is shown and the server keeps it as the user's. */
@RunWith(RobolectricTestRunner.class)
public class GameGiftDetailActivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void gettingACodeShowsItAndServerKeepsIt() throws Exception {
        server.data.getAsJsonObject("tokens").addProperty("tk-gift", "10001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanUser user = new BeanUser();
        user.setUserId("10001");
        user.setUsername("player01");
        user.setToken("tk-gift");
        UserSession.getInstance().saveUser(host, user);

        GameGiftDetailActivity.start(host, "9101");
        GameGiftDetailActivity page = Robolectric.buildActivity(GameGiftDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.tvTitle);
        for (int i = 0; i < 200 && page.card == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals("仙剑奇缘豪华礼包", title.getText().toString());

        page.btnGet.performClick();
        TextView code = page.findViewById(R.id.tvCode);
        for (int i = 0; i < 200 && !code.getText().toString().contains("XJ-HH-0001"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(code.getText().toString(), code.getText().toString().contains("XJ-HH-0001"));
        JsonObject mine = server.data.getAsJsonArray("user_cards").get(server.data.getAsJsonArray("user_cards").size() - 1).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("XJ-HH-0001", mine.get("cardpass").getAsString());
    }
}
