package com.a3733.gamebox.ui.xiaohao.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.a3733.gamebox.ui.TradeScreens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The small-account manager lists the user's small accounts with their games. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoManageHomeActivityTest {
    static StandInServer server;

    /** Before the Application is created, so that it builds its API client on this server's setting. */
    @BeforeClass
    public static void start() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void listsMySmallAccounts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TradeScreens.logIn(host);
        XiaoHaoManageHomeActivity.start(host);
        XiaoHaoManageHomeActivity page = Robolectric.buildActivity(XiaoHaoManageHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "三国小号一");
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("仙侠小号一"))
                && texts.stream().anyMatch(t -> t.contains("三国小号一")) && texts.stream().noneMatch(t -> t.contains("仙侠小号二")));
    }
}
