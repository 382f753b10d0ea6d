package com.a3733.gamebox.ui.gamehall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.a3733.cwbgamebox.ui.MainTabsTest;
import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The home page's weekly-welfare tab, when the server names it among the home tabs: the home page builds its page, which shows the week's days. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeWeekWealFragmentTest {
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
    public void welfareTabShowsTheWeek() throws Exception {
        for (JsonElement day : server.data.getAsJsonArray("week_welfare")) {
            day.getAsJsonObject().getAsJsonArray("info").add(JsonParser.parseString("{title:'仙剑奇缘周礼包',desc:'元宝x50',game_id:'1001'}"));
            day.getAsJsonObject().getAsJsonArray("info").add(JsonParser.parseString("{title:'三国霸业周礼包',desc:'铜钱x500',game_id:'1002'}"));
        }
        server.data.getAsJsonArray("home_tabs").add(JsonParser.parseString(
                "{id:'4',name:'周福利',is_select:false,is_full_screen:false}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainUpHomeFragment home = (MainUpHomeFragment) main.getHomeFragment();
        Await.until(() -> home.getTabFragments().size() == server.data.getAsJsonArray("home_tabs").size());

        MainHomeWeekWealFragment week = null;
        for (Fragment page : home.getTabFragments()) {
            if (page instanceof MainHomeWeekWealFragment) {
                week = (MainHomeWeekWealFragment) page;
            }
        }
        MainHomeWeekWealFragment shown = week;
        // The pager adds its pages when it is laid out, in a frame, which comes as the clock moves.
        assertTrue(TradeScreens.waitUntil(() -> shown.getView() != null));
        Await.until(() -> shown.weekItems.size() == 7);
        assertEquals("周一福利", shown.weekItems.get(0).getDesc());
        // The day's gifts are all listed, the second under the first.
        Await.tap(home.tabLayout.getTabAt(home.tabLayout.getTabCount() - 1).view);
        assertTrue(TradeScreens.waitForText(main, "三国霸业周礼包").contains("仙剑奇缘周礼包"));
    }

    /** A sign-in while the home is shown asks for its tabs again: the welfare tab the server now names (a picture tab) is built after the others and shows the week. */
    @Test
    public void signInRebuildsTheTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainUpHomeFragment home = (MainUpHomeFragment) main.getHomeFragment();
        TradeScreens.waitForText(main, "新游");
        Await.tap(MainTabsTest.tabView(main.getWindow().getDecorView(), "新游"));
        server.data.getAsJsonArray("home_tabs").add(JsonParser.parseString(
                "{id:'4',name:'周福利',is_select:false,is_full_screen:false}"));
        Await.signIn("player01", "secret01");

        Await.until(() -> home.tabLayout.getTabCount() == 5);
        Await.tap(home.tabLayout.getTabAt(4).view);
        assertTrue(TradeScreens.waitForText(main, "周日").contains("周一"));
    }
}
