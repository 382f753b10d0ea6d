package com.a3733.gamebox.sjw.tabfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.sjw.MainSjwActivity;
import com.a3733.gamebox.sjw.tabfragment.childfragment.TabCategorySjwFragment;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

/** The old home's game tab, its first page. */
@RunWith(RobolectricTestRunner.class)
public class MainGameSjwFragmentTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServer();
    }

    @After
    public void tearDown() {
        Await.stop(server);
    }

    /** Its category page, picked in its tab bar, lists the stand-in's games under the first filters. */
    @Test
    public void categoryPageListsGames() throws Exception {
        MainSjwActivity home = Robolectric.buildActivity(MainSjwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSjwActivity.class)).setup().get();
        // The game tab's tab bar fills in later, so the test waits for the category title before
        // looking for it.
        TradeScreens.waitForText(home, home.getString(R.string.tab_category));
        // The tab (the title's parent) takes the tap.
        Await.tap((View) TradeScreens.findText(home.getWindow().getDecorView(), home.getString(R.string.tab_category)).getParent());
        // Reaches into the fragment's viewPager field to check which page was selected.
        MainGameSjwFragment gameTab = (MainGameSjwFragment) home.getGameFragment();
        // Index 2 is the position the category tab is expected to select.
        assertEquals(2, gameTab.viewPager.getCurrentItem());
        View categoryPage = null;
        // Searches the game tab's child fragments for the category page; if none matches,
        // categoryPage stays null and the wait below fails.
        for (Fragment page : gameTab.getChildFragmentManager().getFragments()) {
            if (page instanceof TabCategorySjwFragment) {
                categoryPage = page.getView();
            }
        }
        // Waits on the category page's own view for one game title, then checks that a second game
        // is listed there too.
        List<String> texts = TradeScreens.waitForText(categoryPage, "三国战记");
        assertTrue(texts.toString(), texts.contains("仙侠奇缘"));
    }
}
