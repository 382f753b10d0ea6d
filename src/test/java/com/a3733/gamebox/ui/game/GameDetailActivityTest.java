package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** GameDetailActivity.start routes by class id: a BT game opens the BT detail with its title and intro, 140 the simulator's, 40 the UP resource's. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void startRoutesByClassId() throws Exception {
        for (JsonElement game : server.data.getAsJsonArray("games")) {
            if ("1001".equals(game.getAsJsonObject().get("id").getAsString())) {
                ((JsonObject) game).addProperty("newstext", "一段仙侠旅程的介绍");
            }
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameDetailActivity.start(host, "1001", "1");
        Intent bt = shadowOf(host).getNextStartedActivity();
        assertEquals(BtGameDetailActivity.class.getName(), bt.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(BtGameDetailActivity.class, bt).setup().get();
        String shown = "";
        for (int i = 0; i < 200 && !(shown.contains("仙剑奇缘") && shown.contains("一段仙侠旅程的介绍")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            shown = texts(detail.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("仙剑奇缘"));
        assertTrue(shown, shown.contains("一段仙侠旅程的介绍"));

        GameDetailActivity.start(host, "5001", "140");
        assertEquals(SimulatorGameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GameDetailActivity.start(host, "2001", "40");
        assertEquals(UpGameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
