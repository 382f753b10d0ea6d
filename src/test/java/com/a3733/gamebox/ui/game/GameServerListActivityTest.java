package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.adapter.ServerListAdapter;
import com.a3733.gamebox.bean.BeanServer;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.RemindMeButton;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import server.StandInServer;

/** A game's server list shows the servers the server holds for that game (once), not another game's, with the game's discount (its
 * tags the same however often a row is bound, and a game with no tag list listed too); a row's "remind me" keeps the signed-in
 * user's reminder of that server's opening, and shows it set when the row is bound again. The list's grid, in a plain screen,
 * says so when a game has no id. */
@RunWith(RobolectricTestRunner.class)
public class GameServerListActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** Game 1001's server list, opened as its callers open it. */
    GameServerListActivity openList() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameServerListActivity.startActivity(host, "1001");
        return Robolectric.buildActivity(GameServerListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheGamesServers() throws Exception {
        GameServerListActivity page = openList();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.texts(root).stream().anyMatch(t -> t.contains("双线1服")));
        assertNotNull(Await.texts(root).stream().filter(t -> t.contains("双线2服")).findFirst().orElse(null));
        assertNull(Await.texts(root).stream().filter(t -> t.contains("群雄1区")).findFirst().orElse(null));
        Await.settle();
        assertEquals(2, page.adapter.getItems().size()); // its two servers, the first page listed once
    }

    @Test
    public void aDiscountedGamesRowShowsItsDiscount() throws Exception {
        GameServerListActivity page = openList();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.texts(root).stream().anyMatch(t -> t.contains("双线1服")));
        assertNotNull(Await.texts(root).toString(), Await.withText(root, "0.1")); // game 1001's discount
    }

    @Test
    public void rowsBoundAgainShowTheSameTags() throws Exception {
        GameServerListActivity page = openList();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.texts(root).stream().anyMatch(t -> t.contains("双线1服")));
        Await.settle();
        List<String> shown = Await.texts(root);
        page.adapter.notifyDataSetChanged();
        Await.settle();
        assertEquals(shown, Await.texts(root));
    }

    @Test
    public void remindsTheUserOfAServersOpening() throws Exception {
        Await.signIn("player01", "secret01");
        GameServerListActivity page = openList();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "提醒我") != null);

        RemindMeButton remind = (RemindMeButton) Await.withText(root, "提醒我");
        Await.tap(remind);
        Await.until(() -> "已提醒".contentEquals(remind.getText()));
        JsonObject kept = server.data.getAsJsonArray("server_reminds").get(0).getAsJsonObject();
        assertEquals(remind.server.getId(), kept.get("server_id").getAsString());
        assertEquals("10001", kept.get("user_id").getAsString());

        // A row bound again, as after scrolling back, still shows the reminder set.
        page.adapter.notifyDataSetChanged();
        Await.settle();
        assertNotNull(Await.texts(root).toString(), Await.withText(root, "已提醒"));
    }

    @Test
    public void aDiscountedGameWithNoTagListIsListed() throws Exception {
        server.data.getAsJsonArray("games").forEach(game -> {
            if ("1001".equals(game.getAsJsonObject().get("id").getAsString())) {
                game.getAsJsonObject().add("app_tag", JsonNull.INSTANCE);
            }
        });
        GameServerListActivity page = openList();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.texts(root).stream().anyMatch(t -> t.contains("双线1服")));
        assertNotNull(Await.texts(root).toString(), Await.withText(root, "0.1"));
    }

    @Test
    public void aGridCellInAPlainScreenSaysTheGameHasNoId() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new GridLayoutManager(host, 2));
        ServerListAdapter adapter = new ServerListAdapter(host, 1);
        list.setAdapter(adapter);
        host.setContentView(list);
        adapter.addItems(Collections.singletonList(new Gson().fromJson(
                "{\"id\":\"s9\",\"title\":\"双线9服\",\"newstime\":1733900000,\"game\":{\"id\":\"\",\"title\":\"无号游戏\"}}",
                BeanServer.class)), true);
        Await.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        Await.tap(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("未获取到游戏ID", ShadowToast.getTextOfLatestToast());
    }
}
