package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The home's first tab, the module feed of the server's home index (UpIndexFragment). */
@RunWith(RobolectricTestRunner.class)
public class UpIndexFragmentTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /**
     * The feed ends with a module of gift-bag games; after its "more" the list's next page is that module's next page of
     * games, which comes under the module's own games: the module is listed once.
     */
    @Test
    public void moreOfAGiftBagModuleGrowsTheModule() throws Exception {
        JsonArray cards = new JsonArray();
        cards.add(server.data.getAsJsonArray("games").get(0));
        cards.add(server.data.getAsJsonArray("games").get(1));
        JsonObject module = new JsonObject();
        module.addProperty("view_type", 31);
        module.addProperty("id", "9");
        module.addProperty("header_title", "礼包游戏");
        module.addProperty("action_sub_title", "换一批");
        module.add("card_list", cards);
        server.data.getAsJsonArray("home_index").add(module);
        // More than the server's page (20) of games: its second page is games 3 and 4.
        JsonObject sp = new JsonObject();
        sp.addProperty("id", "9");
        JsonArray ids = new JsonArray();
        for (int i = 0; i < 10; i++) {
            ids.add("1");
            ids.add("2");
        }
        ids.add("3");
        ids.add("4");
        sp.add("game_ids", ids);
        sp.add("collect_ids", new JsonArray());
        server.data.getAsJsonArray("item_sp").add(sp);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainUpHomeFragment home = (MainUpHomeFragment) main.getHomeFragment();
        Await.until(() -> !home.getTabFragments().isEmpty());
        UpIndexFragment index = (UpIndexFragment) home.getTabFragments().get(0);
        int modules = server.data.getAsJsonArray("home_index").size();
        Await.until(() -> index.getView() != null && index.getMAdapter().getItems().size() == modules);
        index.recyclerView.scrollToPosition(modules - 1);
        assertTrue(TradeScreens.waitUntil(() -> TradeScreens.findText(index.getView(), "换一批") != null));
        Await.tap(TradeScreens.findText(index.getView(), "换一批"));

        // The list's bottom asks for its next page.
        index.recyclerView.beginLoading();
        index.onLoadMore();
        Await.until(() -> !index.isLoading());
        Await.settle();

        int listed = 0;
        for (UpHomeSelectIndex.DataBean item : index.getMAdapter().getItems()) {
            listed += "礼包游戏".equals(item.getHeaderTitle()) ? 1 : 0;
        }
        assertEquals(1, listed);
        View row = TradeScreens.findText(index.getView(), "礼包游戏");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(Await.texts(row).toString(), Await.texts(row).contains("像素冒险"));
    }
}
