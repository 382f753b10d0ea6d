/*
 * Checks two entry points into UP resources. Action 1044, routed through
 * ActivityRouter.handleAction, must open a page whose tabs and type labels come from the server.
 * Function 24, routed through handleMySelfFunction while signed in, must open the user's UP page
 * with a game the user plays. Each test builds its screen from the intent the host started, and
 * the server is restarted for every test.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/** The UP resources page (action 1044) builds its tabs from the server; "my UP page" lists the games the user plays. */
@RunWith(RobolectricTestRunner.class)
public class UpResourcesActivityTest {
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
    public void resourcesPageShowsTheServersTabsAndTypes() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1044);
        ActivityRouter.handleAction(host, action);
        UpResourcesActivity page = Robolectric.buildActivity(UpResourcesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // Waiting for one type label means the server's data has loaded, and the rest of the tab
        // and type names are checked only then.
        List<String> texts = TradeScreens.waitForText(page, "汉化");
        assertTrue(texts.toString(), texts.contains("分类") && texts.contains("最新") && texts.contains("模组"));
    }

    @Test
    public void myUpPageListsTheGamesIPlay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // Function 24 of the personal menu opens UpUserPageActivity, and sign-in comes first so
        // the page lists this user's games.
        ActivityRouter.handleMySelfFunction(host, new BeanMySelfFunction(24));
        UpUserPageActivity page = Robolectric.buildActivity(UpUserPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "仙剑奇缘");
        assertTrue(texts.toString(), texts.contains("仙剑奇缘"));
    }
}
