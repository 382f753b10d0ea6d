package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A game's server list shows the servers the server holds for it. */
@RunWith(RobolectricTestRunner.class)
public class GameServerListActivityTest {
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
    public void listsTheGamesServers() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameServerListActivity.startActivity(host, "1001");
        GameServerListActivity page = Robolectric.buildActivity(GameServerListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        String shown = "";
        for (int i = 0; i < 200 && !(shown.contains("双线1服") && shown.contains("双线2服")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            shown = GameDetailActivityTest.texts(page.getWindow().getDecorView());
        }
        assertTrue(shown, shown.contains("双线1服"));
        assertTrue(shown, shown.contains("双线2服"));
    }
}
