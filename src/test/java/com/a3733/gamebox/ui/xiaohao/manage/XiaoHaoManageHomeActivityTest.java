/*
 * Checks that the manager's first page lists the signed-in user's small accounts, showing both
 * accounts that belong to the user and leaving out 仙侠小号二.
 */
package com.a3733.gamebox.ui.xiaohao.manage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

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

/** The small-account manager lists the user's small accounts with their games. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoManageHomeActivityTest {
    /**
     * Started for each test; it supplies the accounts of player01.
     */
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
    public void listsMySmallAccounts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        XiaoHaoManageHomeActivity.start(host);
        // Built from the intent that start queued, so it opens the way a real launch would.
        XiaoHaoManageHomeActivity page = Robolectric.buildActivity(XiaoHaoManageHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "三国小号一");
        // 仙侠小号二 must be absent, which shows the list holds only this user's accounts.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("仙侠小号一"))
                && texts.stream().anyMatch(t -> t.contains("三国小号一")) && texts.stream().noneMatch(t -> t.contains("仙侠小号二")));
    }
}
