/*
 * Drives the post-comment screen and the drafts page against a local test server that is started
 * before each test and stopped after it. A comment that is left unsent and saved from the
 * back-press dialog must show up in the server's comment_drafts array and on the drafts page.
 * Selecting all of it and deleting it must then empty both the array and the page's adapter. Each
 * Robolectric activity is built from the intent the previous one started, so the steps only work
 * in this order.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A comment left unsent is saved as a draft; the drafts page lists it and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class UpDraftActivityTest {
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
    public void unsentCommentIsADraftListedAndDeleted() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanGame game = new BeanGame();
        game.setId("1001");
        UpPostCommentActivity.Companion.start(host, 103, "1001", game, null, null, null);
        UpPostCommentActivity post = Robolectric.buildActivity(UpPostCommentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) post.findViewById(R.id.etContent)).setText("画面很精致，值得一玩");
        // Pressing back with text in the box raises the save dialog. No other dialog opens in
        // between, so the latest dialog is that one.
        post.onBackPressed();
        Dialog save = ShadowDialog.getLatestDialog();
        Await.tap(save.findViewById(R.id.btnOk));
        // The save reaches the server asynchronously, so the test polls until exactly one draft
        // exists before reading its source_id.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("comment_drafts").size() == 1));
        assertEquals("1001", server.data.getAsJsonArray("comment_drafts").get(0).getAsJsonObject().get("source_id").getAsString());

        UpPostCommentActivity.Companion.start(host, 103, "1001", game, null, null, null);
        UpPostCommentActivity again = Robolectric.buildActivity(UpPostCommentActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The drafts link is on the post screen, so a second post screen is opened and built only
        // to reach the drafts page.
        Await.tap(again.findViewById(R.id.tvDrafts));
        UpDraftActivity drafts = Robolectric.buildActivity(UpDraftActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        assertTrue(TradeScreens.waitForText(drafts, "画面很精致，值得一玩").contains("草稿箱"));

        // This taps the toolbar's right title, then select all, delete and the confirm button.
        // Both the server array and the adapter are polled, because the delete request and the
        // list refresh each finish later.
        Await.tap(drafts.toolbar.tv_right_title);
        Await.tap(drafts.findViewById(R.id.tvSelectAll));
        Await.tap(drafts.findViewById(R.id.tvDel));
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("comment_drafts").size() == 0));
        assertTrue(TradeScreens.waitUntil(() -> drafts.mAdapter.getItems().isEmpty()));
    }
}
