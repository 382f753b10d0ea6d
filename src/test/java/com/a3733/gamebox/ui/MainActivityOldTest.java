package com.a3733.gamebox.ui;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.MainSjwActivityTest;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The older main screen, as the launcher's link route opens it: a3733://action?activity=its class name. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityOldTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        Await.stop(server);
    }

    /** Its rank tab lists the games of the stand-in's first rank tab. */
    @Test
    public void linkOpensTheOlderMainScreenWhoseRankTabListsGames() throws Exception {
        Intent intent = MainSjwActivityTest.linkedScreen(MainActivityOld.class);
        assertNotNull("the launcher opens the linked older main screen", intent);
        MainActivityOld home = Robolectric.buildActivity(MainActivityOld.class, intent).setup().get();
        Await.tap(home.findViewById(R.id.rbTab7));
        TradeScreens.waitForText(home, "三国战记");
    }
}
