package com.a3733.gamebox.ui.game.newgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.account.UserSession;
import server.StandInServer;

/** The new games page lists the new games, and its reservations tab the games the signed-in user reserved. */
@RunWith(RobolectricTestRunner.class)
public class GameNewGameActivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static List<String> titles(List<BeanGame> games) {
        List<String> out = new ArrayList<>();
        for (BeanGame game : games) {
            out.add(game.getTitle());
        }
        return out;
    }

    @Test
    public void listsNewGamesAndTheUsersReservations() throws Exception {
        server.data.getAsJsonObject("tokens").addProperty("tk-new", "10001");
        JsonArray reserved = new JsonArray();
        reserved.add("1002");
        JsonObject subscriptions = new JsonObject();
        subscriptions.add("10001", reserved);
        server.data.add("subscriptions", subscriptions);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanUser user = new BeanUser();
        user.setUserId("10001");
        user.setToken("tk-new");
        UserSession.getInstance().saveUser(host, user);

        GameNewGameActivity page = Robolectric.buildActivity(GameNewGameActivity.class,
                new Intent(host, GameNewGameActivity.class)).setup().get();
        GameNewGameFragment newGames = (GameNewGameFragment) page.pagerAdapter.getItem(0);
        GameNewGameFragment reservations = (GameNewGameFragment) page.pagerAdapter.getItem(1);
        for (int i = 0; i < 200 && (newGames.gameAdapter == null || newGames.gameAdapter.getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(titles(newGames.gameAdapter.getItems()).contains("仙剑奇缘"));

        page.viewPager.setCurrentItem(1);
        for (int i = 0; i < 200 && (reservations.subscribeAdapter == null || reservations.subscribeAdapter.getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(List.of("三国霸业"), titles(reservations.subscribeAdapter.getItems()));
    }
}
