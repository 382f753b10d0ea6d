package com.a3733.gamebox.zyb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.a3733.gamebox.sjw.MainSjwActivityTest;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The zyb home, as the launcher's link route opens it: a3733://action?activity=its class name. */
@RunWith(RobolectricTestRunner.class)
public class MainZybActivityTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServerAsProxy();
    }

    @After
    public void tearDown() {
        Await.stopProxy(server);
    }

    /** Its news tab, first shown, lists the articles of its first game tag, those with a video left out. */
    @Test
    public void linkOpensTheZybHomeWhoseNewsTabListsArticles() throws Exception {
        Intent intent = MainSjwActivityTest.linkedScreen(MainZybActivity.class);
        assertNotNull("the launcher opens the linked zyb home", intent);
        MainZybActivity home = Robolectric.buildActivity(MainZybActivity.class, intent).setup().get();
        List<String> texts = TradeScreens.waitForText(home, "新英雄今日上线");
        assertFalse(texts.toString(), texts.contains("新英雄技能演示"));
    }
}
