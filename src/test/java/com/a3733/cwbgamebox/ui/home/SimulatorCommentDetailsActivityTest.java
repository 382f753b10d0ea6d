/*
 * Seeds a simulator game (class id 140) and two comments on it, the second replying to the first.
 * The game is opened through GameStatusChecker, and the test switches to its second tab and taps
 * the first comment's content. On the comment page it waits for the reply and its author, then
 * taps like and expects one supporter on comment 801. Last, it posts a reply and expects a sixth
 * stored comment pointing back to 801. The counts imply three seed comments before the two added
 * here.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.account.GameStatusChecker;
import server.StandInServer;

/** A comment in a simulator game's reviews opens its page: its replies, a like and a reply kept under it. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorCommentDetailsActivityTest {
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
    public void commentPageShowsRepliesTakesALikeAndAReply() throws Exception {
        // The game must exist in the server data with the same id and class id that the detail
        // page asks for.
        server.data.getAsJsonArray("games").add(JsonParser.parseString(
                "{\"id\": \"9001\", \"classid\": \"140\", \"title\": \"像素冒险\"}"));
        JsonArray comments = server.data.getAsJsonArray("comments");
        // Appended to the end of the array, so until the reply is posted this comment sits second
        // from last.
        comments.add(JsonParser.parseString("{\"comment_id\": \"801\", \"source_id\": \"9001\", \"class_id\": \"103\", "
                + "\"content\": \"经典重温，手感还在\", \"create_time\": \"1700400000\", "
                + "\"user\": {\"user_id\": \"10002\", \"nickname\": \"玩家02\", \"avatar\": \"\"}}"));
        // reply_to places this comment under 801, so it appears on 801's page as a reply.
        comments.add(JsonParser.parseString("{\"comment_id\": \"802\", \"source_id\": \"9001\", \"class_id\": \"103\", "
                + "\"content\": \"当年玩通关了\", \"create_time\": \"1700400100\", \"reply_to\": \"801\", "
                + "\"user\": {\"user_id\": \"10002\", \"nickname\": \"玩家02\", \"avatar\": \"\"}}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanGame game = new BeanGame();
        game.setId("9001");
        game.setClassid("140");
        game.setTitle("像素冒险");
        // Routes the game to the simulator detail screen; the next intent recorded on the host is
        // that screen.
        GameStatusChecker.INSTANCE.openSimulatorGame(host, game);
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Tab 1 can be tapped only after the pager holds more than one page, so the test waits for
        // that first.
        Await.until(() -> detail.pagerAdapter.getCount() > 1);
        Await.tap(detail.tabLayout.getTabAt(1).view);
        TradeScreens.waitForText(detail, "经典重温，手感还在");
        View row = TradeScreens.findText(detail.getWindow().getDecorView(), "经典重温，手感还在");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The tap goes to the row's content view, the part that opens the comment page.
        Await.tap(row.findViewById(R.id.clContent));
        SimulatorCommentDetailsActivity page = Robolectric.buildActivity(SimulatorCommentDetailsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "当年玩通关了");
        assertTrue(texts.toString(), texts.contains("玩家02"));
        Await.tap(page.findViewById(R.id.tvLike));
        // size()-2 is comment 801 while no reply has been added: with three seed comments plus two
        // added, it is index 3 of five. The like must add exactly one entry to its supporters
        // array.
        assertTrue(TradeScreens.waitUntil(() -> comments.get(comments.size() - 2).getAsJsonObject().has("supporters")
                && comments.get(comments.size() - 2).getAsJsonObject().getAsJsonArray("supporters").size() == 1));
        ((EditText) page.findViewById(R.id.etReply)).setText("一起怀旧");
        Await.tap(page.findViewById(R.id.tvReply));
        // Three seed comments, the two added here and the new reply make six, so the reply sits at
        // index 5.
        assertTrue(TradeScreens.waitUntil(() -> comments.size() == 6));
        JsonObject reply = comments.get(5).getAsJsonObject();
        assertEquals("一起怀旧", reply.get("content").getAsString());
        assertEquals("801", reply.get("reply_to").getAsString());
    }
}
