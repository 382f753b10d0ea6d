/*
 * Opens UP resources through GameDetailActivity.start with class 40, which starts
 * UpGameDetailActivity, against a local test server. One test adds game 2001, uploaded by user
 * 10002, and signs in. The follow button must then write a follow to server.data and change its
 * label, and the permission link must open a dialog that lists the added permission. The other
 * test opens the UP resources tab and expects more games from the same uploader.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.a3733.cwbgamebox.ui.MainTabsTest;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;

/**
 * An UP resource's intro (in UpGameDetailActivity) shows its uploader, follows it, and lists the app's permissions; its
 * UP resources tab lists the other games its UP shared.
 */
@RunWith(RobolectricTestRunner.class)
public class UpResDetailsFragmentTest {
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
    public void introFollowsTheUploaderAndShowsPermissions() throws Exception {
        // Game 2001 names uploader 10002 and has one permission entry, which the permission dialog
        // must show later.
        server.data.getAsJsonArray("games").add(JsonParser.parseString("{\"id\": \"2001\", \"classid\": \"40\", "
                + "\"title\": \"仙剑奇缘 无限元宝版\", \"up_id\": \"10002\", \"newstext\": \"修改版：开局送元宝\", "
                + "\"permissions\": [{\"name\": \"存储权限\", \"desc\": \"保存游戏存档\"}]}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        GameDetailActivity.start(host, "2001", "40");
        UpGameDetailActivity detail = Robolectric.buildActivity(UpGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Waiting for the uploader's display name means the intro has loaded, so the follow
        // button's first label can be read.
        TradeScreens.waitForText(detail, "玩家02");
        TextView follow = detail.findViewById(R.id.btnFocus);
        assertEquals("关注", follow.getText().toString());

        Await.tap(follow);
        // Follows are stored as an object that maps the follower id to an array of followed ids.
        // Here user 10001 follows 10002.
        assertTrue(TradeScreens.waitUntil(() -> server.data.has("up_follows")
                && server.data.getAsJsonObject("up_follows").toString().contains("\"10001\":[\"10002\"]")));
        // The button label changes only after the server replies, so it is polled.
        assertTrue(TradeScreens.waitUntil(() -> "已关注".contentEquals(follow.getText())));

        Await.tap(detail.findViewById(R.id.tvPermission));
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) permissions.findViewById(R.id.tvContent)).getText().toString().contains("存储权限"));
    }

    @Test
    public void upResourcesTabListsTheUpsOtherGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // This test does not sign in, and game 2002 must already be in the server's data.
        GameDetailActivity.start(host, "2002", "40");
        UpGameDetailActivity detail = Robolectric.buildActivity(UpGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(detail, "UP资源");
        Await.tap(MainTabsTest.tabView(detail.getWindow().getDecorView(), "UP资源"));
        List<String> texts = TradeScreens.waitForText(detail, "西游降魔");
        assertTrue(texts.toString(), texts.contains("三国战记"));
    }
}
