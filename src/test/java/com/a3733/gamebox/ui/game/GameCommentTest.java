/*
 * Covers game comments in three ways: liking a comment from the comment tab of a game's detail,
 * posting a comment, and replying from the replies page. Each test signs in first, acts through
 * the screens, and then reads the comments array in server.data. The checks therefore show what
 * the server stored, not only what the screens display. Posted comments and replies are read from
 * the end of that array, and the supporters helper finds a comment by id.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.ui.home.UpCommentFragment;
import com.a3733.cwbgamebox.ui.home.UpPostCommentActivity;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.user.CommentRepliesActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A game's comments: the comment tab of its detail lists them; a signed-in user's like and posted comment are kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class GameCommentTest {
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
    public void commentTabListsCommentsAndALikeIsKept() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail screen that opens is BtGameDetailActivity, built from the intent
        // GameDetailActivity.start sent.
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Tab 1 exists only once the adapter holds more than one page, so the test waits for that
        // before tapping it.
        Await.until(() -> detail.pagerAdapter.getCount() > 1);

        Await.tap(detail.tabLayout.getTabAt(1).view);
        // getItem(1) is cast to UpCommentFragment, the comment list that the tab shows.
        UpCommentFragment comments = (UpCommentFragment) detail.pagerAdapter.getItem(1);
        Await.until(() -> comments.getView() != null && Await.withText(comments.getView(), "这游戏剧情很棒") != null);
        View row = Await.withText(comments.getView(), "这游戏剧情很棒");
        // Climbs from the text view to the direct child of the RecyclerView, so tvLike is looked
        // up within that one comment's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row.findViewById(R.id.tvLike));
        // Comment 601 is the one liked, and the wait ends when the signed-in user's id, 10001,
        // appears among its supporters.
        Await.until(() -> supporters("601").contains("10001"));
    }

    @Test
    public void postedCommentIsKeptForTheGame() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("1001");
        game.setTitle("仙剑奇缘");
        // The post screen is given 103 and the game's id, 1001, and the stored comment's source_id
        // must be 1001.
        UpPostCommentActivity.Companion.start(host, 103, "1001", game, null, null, null);
        UpPostCommentActivity post = Robolectric.buildActivity(UpPostCommentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.etContent)).setText("期待新版本");
        Await.tap(post.findViewById(R.id.tvPublish));
        // Once the post screen is finishing, publishing is over and the new comment is the last
        // one in the array.
        Await.until(post::isFinishing);
        JsonArray comments = server.data.getAsJsonArray("comments");
        JsonObject posted = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("期待新版本", posted.get("content").getAsString());
        assertEquals("1001", posted.get("source_id").getAsString());
        assertEquals("10001", posted.getAsJsonObject("user").get("user_id").getAsString());
    }

    @Test
    public void replyFromTheRepliesPageIsKeptUnderTheComment() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds the comment from lenient JSON with unquoted names and single-quoted strings,
        // and the replies page is opened for comment 601 with 103.
        BeanComment comment = new Gson().fromJson("{comment_id:'601',source_id:'1001',content:'这游戏剧情很棒',"
                + "user:{user_id:'10002',nickname:'玩家02'}}", BeanComment.class);
        CommentRepliesActivity.start(host, comment, "103");
        CommentRepliesActivity replies = Robolectric.buildActivity(CommentRepliesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for more than two items in the replies adapter, so the page has loaded its list
        // before the reply is sent.
        Await.until(() -> CommentRepliesActivity.getAdapter(replies).getItemCount() > 2);
        Await.tap(replies.findViewById(R.id.btnReplyComment));
        // The reply input is the latest dialog, the one opened by the reply button.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.etInput)).setText("一起玩");
        Await.tap(input.findViewById(R.id.tvSend));
        // The success toast shows the reply was sent, after which the reply is the last comment
        // and points back to 601.
        Await.until(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray comments = server.data.getAsJsonArray("comments");
        JsonObject reply = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("一起玩", reply.get("content").getAsString());
        assertEquals("601", reply.get("reply_to").getAsString());
        assertEquals("10001", reply.getAsJsonObject("user").get("user_id").getAsString());
    }

    /**
     * Returns the supporters element as JSON text, or an empty string when the comment or its
     * supporters field is missing, so a plain contains check on an id works in every case.
     */
    String supporters(String commentId) {
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            JsonObject c = comment.getAsJsonObject();
            if (commentId.equals(c.get("comment_id").getAsString())) {
                return c.has("supporters") ? c.get("supporters").toString() : "";
            }
        }
        return "";
    }
}
