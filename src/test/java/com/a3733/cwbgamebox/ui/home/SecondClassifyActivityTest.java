/*
 * Opens the second-level category page for category 12 through its start helper, builds it from
 * the recorded intent and waits for a game title. It expects the two sort tabs and that game to be
 * shown, and a game from another category to be absent.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.ui.TradeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.a3733.gamebox.ui.account.Await;
import server.StandInServer;

/** A second category opens with the sort orders as tabs and lists only the games of the chosen category. */
@RunWith(RobolectricTestRunner.class)
public class SecondClassifyActivityTest {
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
    public void categoryListsItsGamesUnderTheSortTabs() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the start helper only records an intent on the host; the page is then
        // built from it so it gets the same extras.
        SecondClassifyActivity.start(host, "cate", "12");
        Intent started = shadowOf(host).getNextStartedActivity();
        SecondClassifyActivity page = Robolectric.buildActivity(SecondClassifyActivity.class, started).setup().get();

        // The wait returns all visible texts once the given title appears, so the assertions below
        // check the tabs and list together.
        List<String> texts = TradeScreens.waitForText(page, "三国战记");
        assertTrue(texts.toString(), texts.contains("最热") && texts.contains("最新") && texts.contains("三国战记"));
        // This game is in the server data but outside category 12, so its absence shows the list
        // is filtered.
        assertFalse(texts.toString(), texts.contains("仙侠奇缘"));
    }
}
