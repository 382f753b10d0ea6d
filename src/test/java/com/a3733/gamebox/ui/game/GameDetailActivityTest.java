package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** GameDetailActivity.start routes by class id: a BT game opens the BT detail showing its title, 140 the simulator's, 40 the UP resource's. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void startRoutesByClassIdAndBtDetailShowsTheGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameDetailActivity.start(host, "1001", "1");
        Intent bt = shadowOf(host).getNextStartedActivity();
        assertEquals(BtGameDetailActivity.class.getName(), bt.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(BtGameDetailActivity.class, bt).setup().get();
        View root = detail.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙剑奇缘") != null);

        GameDetailActivity.start(host, "5001", "140");
        assertEquals(SimulatorGameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        GameDetailActivity.start(host, "2001", "40");
        assertEquals(UpGameDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
