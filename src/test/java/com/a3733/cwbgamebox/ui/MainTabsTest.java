/*
 * Drives the app's main screen under Robolectric against a StandInServer, started fresh before
 * each test and stopped after it. open builds MainActivity once per test, taps a bottom-bar button
 * and then drains the main looper. Each tab test then waits for a text that comes from server data
 * and checks the texts around it. One test edits the server's game data before opening anything,
 * so the new-games tab has a game dated today. The last test checks that a rebuilt activity shows
 * exactly one content fragment.
 */
package com.a3733.cwbgamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import com.a3733.gamebox.ui.account.Await;
import app.account.UserSession;
import server.StandInServer;

/** The four Kotlin tabs of the main screen fill from the server stand-in, each opened by its button in the bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    StandInServer server;
    MainActivity main;

    /** A visitor: a login left by another test would make the home tab reload its tabs. */
    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        // logout is given a throwaway Activity that has been set up, because MainActivity is not
        // built until open.
        UserSession.getInstance().logout(Robolectric.buildActivity(android.app.Activity.class).setup().get(), null);
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** The main screen, started after the stand-in's data are as the test needs them. */
    void open(int tabId) {
        // JUnit makes a new test instance per test, so main starts null each time. A test that
        // sets main first, as the recreate test does, makes open tap on that instance.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        Await.tap(main.findViewById(tabId));
        // idle runs everything queued on the main looper, so the tab switch the tap causes has
        // happened before any text is looked for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeTabShowsTheStoredTabsAndTheRecommendedFeed() throws Exception {
        open(R.id.tab_view_main);
        // 热门推荐 is waited for first; the tab names are then checked in the same list of texts.
        List<String> texts = TradeScreens.waitForText(main, "热门推荐");
        assertTrue(texts.toString(), texts.contains("推荐") && texts.contains("新游"));
        assertTrue(texts.toString(), texts.contains("仙侠奇缘"));
    }

    @Test
    public void rankTabListsGamesOfTheFirstRankTab() throws Exception {
        open(R.id.tab_view_rank);
        List<String> texts = TradeScreens.waitForText(main, "热门榜");
        assertTrue(texts.toString(), texts.contains("新游榜"));
        // The rank list loads separately from the rank tab names, so it needs a wait of its own.
        texts = TradeScreens.waitForText(main, "三国战记");
        assertTrue(texts.toString(), texts.contains("三国战记"));
    }

    @Test
    public void gameLibraryTabShowsTheStoredModules() throws Exception {
        open(R.id.rlMainGold);
        List<String> texts = TradeScreens.waitForText(main, "游戏库精选");
        assertTrue(texts.toString(), texts.contains("游戏库精选") && texts.contains("星际远征"));
    }

    @Test
    public void welfareTabShowsTheStoredWelfareGames() throws Exception {
        open(R.id.tab_view_fuli);
        List<String> texts = TradeScreens.waitForText(main, "星际远征");
        assertTrue(texts.toString(), texts.contains("福利中心") && texts.contains("三国战记"));
    }

    @Test
    public void homeNewGamesTabListsTheGamesOutToday() throws Exception {
        // Game 1003 gets the current time in Unix seconds as its newstime, so it counts as out
        // today when the tab loads.
        for (com.google.gson.JsonElement game : server.data.getAsJsonArray("games")) {
            if (game.getAsJsonObject().get("id").getAsString().equals("1003")) {
                game.getAsJsonObject().addProperty("newstime", String.valueOf(System.currentTimeMillis() / 1000));
            }
        }
        open(R.id.tab_view_main);
        TradeScreens.waitForText(main, "新游");
        // tabView returns the tab itself rather than its inner label, so the tap reaches the view
        // that switches tabs.
        View tab = tabView(main.getWindow().getDecorView(), "新游");
        Await.tap(tab);
        List<String> texts = TradeScreens.waitForText(main, "西游降魔");
        assertTrue(texts.toString(), texts.contains("西游降魔"));
    }

    /** Made anew (a turn of the device), the main screen still shows only the tab tapped. */
    @Test
    public void recreatedMainScreenShowsOnlyTheTappedTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change would, restoring
        // its fragments from saved state.
        main = controller.recreate().get();
        open(R.id.tab_view_mine);
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Counts only fragments in the content container that are not hidden. Restored
            // fragments plus freshly added ones would raise the count above 1.
            if (fragment.getId() == R.id.layoutContainer && !fragment.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
    }

    /** The tab of a TabLayout that shows the text. */
    public static View tabView(View view, String text) {
        // The search is depth-first in child order: the first TabView containing the text wins,
        // and a leaf that is not a match gives null.
        if (view instanceof TabLayout.TabView && TradeScreens.findText(view, text) != null) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tabView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
