package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.a3733.gamebox.bean.local.LBeanSearchHistory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** A keyword searched shows the matching games, and the keyword is kept in the search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void keywordShowsResultsAndIsKeptInHistory() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(host, null);
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        page.searchKeyword("仙剑");
        String shown = "";
        for (int i = 0; i < 200 && !shown.contains("仙剑奇缘"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
            shown = GameDetailActivityTest.texts(page.layoutResult);
        }
        assertTrue(shown, shown.contains("仙剑奇缘"));
        List<LBeanSearchHistory> history = page.searchHistoryDao.loadAll();
        assertEquals(1, history.size());
        assertEquals("仙剑", history.get(0).getSearchKey());
    }
}
