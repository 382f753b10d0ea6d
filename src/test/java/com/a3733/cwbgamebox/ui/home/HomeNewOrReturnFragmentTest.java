/*
 * Adds a home tab with id 20 to the server data, opens the main screen, switches to that tab and
 * taps the first day of its sign-in list. The assertions then read the server's sp_index entry for
 * tab 20. They expect the first gold item marked with state 2, the first user's gold at 130, and
 * the page showing a claimed label.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.ui.MainTabsTest;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The home's returning-user tab (id 20) shows its seven-day sign-in; taking the first day's gold is stored. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewOrReturnFragmentTest {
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
    public void returningTabTakesTheFirstDaysGold() throws Exception {
        Await.signIn("player01", "secret01");
        // The tab is added before MainActivity is built so the home tab list it loads includes it.
        JsonObject tab = new JsonObject();
        tab.addProperty("id", "20");
        tab.addProperty("name", "回归");
        server.data.getAsJsonArray("home_tabs").add(tab);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting the main tab first makes the home page and its tab bar exist before the new
        // tab is searched for.
        Await.tap(main.findViewById(R.id.tab_view_main));
        TradeScreens.waitForText(main, "回归");
        Await.tap(MainTabsTest.tabView(main.getWindow().getDecorView(), "回归"));

        assertTrue(TradeScreens.waitForText(main, "回归七日签到").contains("10金币"));
        View day = TradeScreens.findText(main.getWindow().getDecorView(), "10金币");
        // Climbs from the text view to the list's direct child, the row that handles the tap; with
        // no RecyclerView ancestor the walk fails at the view root.
        while (!(day.getParent() instanceof RecyclerView)) {
            day = (View) day.getParent();
        }
        Await.tap(day);

        // Path into the server data: the tab id keys an array whose first entry holds
        // beginner_info and its gold_list.
        JsonObject first = server.data.getAsJsonObject("sp_index").getAsJsonArray("20").get(0).getAsJsonObject()
                .getAsJsonObject("beginner_info").getAsJsonArray("gold_list").get(0).getAsJsonObject();
        // Polled because the claim is asynchronous; 2 is the state the test expects once the first
        // day is taken.
        assertTrue(TradeScreens.waitUntil(() -> first.get("state").getAsInt() == 2));
        // The first user's gold balance the test expects after claiming the first day.
        assertEquals(130, server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt());
        assertTrue(TradeScreens.waitForText(main, "已领取").contains("已领取"));
    }
}
