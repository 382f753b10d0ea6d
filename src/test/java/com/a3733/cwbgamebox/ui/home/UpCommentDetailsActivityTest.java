/*
 * Opens game 1001's detail page while signed in, switches to its comment tab and waits for the
 * UpCommentFragment view to show a known comment. Tapping that row's content starts
 * UpCommentDetailsActivity, which must show the comment's replies. A reply typed and sent there
 * must become the fourth stored comment, linked to comment 601 and owned by user 10001.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** A comment tapped in a game's comment tab opens its page: the replies, and a reply posted there is kept under it. */
@RunWith(RobolectricTestRunner.class)
public class UpCommentDetailsActivityTest {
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
    public void commentPageListsRepliesAndKeepsANewOne() throws Exception {
        // Signing in first makes the reply posted below belong to this account.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Await.until(() -> detail.pagerAdapter.getCount() > 1);
        Await.tap(detail.tabLayout.getTabAt(1).view);
        // Page 1 of the pager is cast to UpCommentFragment; any other fragment there throws
        // ClassCastException.
        UpCommentFragment comments = (UpCommentFragment) detail.pagerAdapter.getItem(1);
        // The fragment's view is null until it is created, so the condition checks that before
        // searching it for the comment text.
        Await.until(() -> comments.getView() != null && Await.withText(comments.getView(), "这游戏剧情很棒") != null);
        View row = Await.withText(comments.getView(), "这游戏剧情很棒");
        // Climbs from the text to the list's direct child so the content view can be found within
        // that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row.findViewById(R.id.clContent));
        UpCommentDetailsActivity page = Robolectric.buildActivity(UpCommentDetailsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "求组队");
        assertTrue(texts.toString(), texts.contains("同感，画面也好"));
        ((EditText) page.findViewById(R.id.etReply)).setText("带我一个");
        Await.tap(page.findViewById(R.id.tvReply));
        JsonArray all = server.data.getAsJsonArray("comments");
        // Three seed comments plus the new reply make four, placing the reply at index 3.
        assertTrue(TradeScreens.waitUntil(() -> all.size() == 4));
        JsonObject reply = all.get(3).getAsJsonObject();
        assertEquals("带我一个", reply.get("content").getAsString());
        assertEquals("601", reply.get("reply_to").getAsString());
        // User 10001 is the account signed in at the start of the test.
        assertEquals("10001", reply.getAsJsonObject("user").get("user_id").getAsString());
    }
}
