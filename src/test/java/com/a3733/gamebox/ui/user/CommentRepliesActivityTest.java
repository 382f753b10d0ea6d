package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.StandInServer;

/** A game comment's replies: the comment first, then the replies the server holds for it. */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheCommentWithItsReplies() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanComment comment = new Gson().fromJson("{comment_id:'601',source_id:'1001',content:'这游戏剧情很棒',reply_count:2}", BeanComment.class);
        CommentRepliesActivity.start(host, comment, "103");
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommentRepliesActivity replies = Robolectric.buildActivity(CommentRepliesActivity.class, intent).setup().get();
        View root = replies.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "这游戏剧情很棒") != null);
        // The replies stand below the comment: the user scrolls down to them (a frame lays them out).
        Set<String> seen = new HashSet<>();
        for (int position = 1; position <= 2; position++) {
            replies.recyclerView.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            seen.addAll(Await.texts(root));
        }
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("同感，画面也好", "求组队")));
    }
}
