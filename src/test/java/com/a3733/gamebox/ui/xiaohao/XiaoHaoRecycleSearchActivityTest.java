/*
 * Covers the search inside account recycling. The test opens the recycle list, searches by game
 * title, and checks that only the player's matching account is listed. It then picks that account,
 * which closes the search and answers back to the recycle list, and the list shows the account
 * picked.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.a3733.gamebox.R;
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

/** Account recycling's search: the user's small accounts by game title; a pick goes back to the recycle list. */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoRecycleSearchActivityTest {
    /**
     * Started for each test; it holds the player's two small accounts in different games.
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
    public void searchMySmallAccounts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // Opened with no account chosen, so the list shows every recyclable account before the
        // search narrows it.
        XiaoHaoRecycleActivity.start(host, null);
        XiaoHaoRecycleActivity recycle = TradeScreens.open(host, XiaoHaoRecycleActivity.class);
        TradeScreens.waitForText(recycle, "仙侠小号一");
        Await.tap(recycle.findViewById(R.id.rlSearch));

        XiaoHaoRecycleSearchActivity search = TradeScreens.open(recycle, XiaoHaoRecycleSearchActivity.class);
        ((EditText) search.findViewById(R.id.etSearch)).setText("三国");
        // The count of one is taken from the adapter, so a row still being laid out cannot hide a
        // second match.
        assertTrue(TradeScreens.waitUntil(() -> search.adapter.getItems().size() == 1));
        List<String> texts = TradeScreens.waitForText(search, "三国小号一");
        assertTrue(texts.toString(), texts.contains("三国小号一") && !texts.contains("仙侠小号一"));
        Await.tap(TradeScreens.row(search, "三国小号一"));
        // Picking a row finishes the search at once, and its result has to be handed back with
        // answer.
        assertTrue(search.isFinishing());
        TradeScreens.answer(recycle, search);
        assertTrue(TradeScreens.waitForText(recycle, "三国小号一").stream().anyMatch(t -> t.contains("三国小号一")));
        // The recycle list stays open after taking in the pick.
        assertFalse(recycle.isFinishing());
    }
}
