/*
 * Checks the comment replies screen against a local server. Each test builds a BeanComment from
 * JSON, starts CommentRepliesActivity with it and class id 103, and builds the screen from the
 * recorded intent. The first test scrolls through two reply positions and gathers every text
 * shown. The second stores an emoji tag in the server's comment and expects the sign in its place.
 * The third taps report, takes the report page's URL from the web view, then fetches that page and
 * posts its form with Java's HTTP client.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.a3733.gamebox.R;

import com.a3733.gamebox.bean.cy.BeanComment;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import server.StandInServer;

/**
 * A game comment's replies: the comment first, then the replies the server holds for it. Its "report" opens the report
 * page for the comment, whose form the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesActivityTest {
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
    public void showsTheCommentWithItsReplies() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson reads the unquoted names and single-quoted values. reply_count 2 matches the two
        // replies expected below.
        BeanComment comment = new Gson().fromJson("{comment_id:'601',source_id:'1001',content:'这游戏剧情很棒',reply_count:2}", BeanComment.class);
        // start only records an intent on the host; the screen itself is built from that intent on
        // the next lines.
        CommentRepliesActivity.start(host, comment, "103");
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommentRepliesActivity replies = Robolectric.buildActivity(CommentRepliesActivity.class, intent).setup().get();
        View root = replies.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "这游戏剧情很棒") != null);
        // The replies stand below the comment: the user scrolls down to them (a frame lays them out).
        Set<String> seen = new HashSet<>();
        // Positions 1 and 2 come after the comment at position 0. After each scroll, the main
        // looper idles for a second so the rows are laid out before their texts are read.
        for (int position = 1; position <= 2; position++) {
            replies.recyclerView.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            seen.addAll(Await.texts(root));
        }
        // The texts from both scroll stops are pooled in a set, so a reply seen at either stop
        // counts.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("同感，画面也好", "求组队")));
    }

    @Test
    public void emojiTagOfADollarSignIsShownAsTheSign() throws Exception {
        // The server's first comment is changed before the screen loads, so the copy the server
        // sends carries the tag.
        server.data.getAsJsonArray("comments").get(0).getAsJsonObject().addProperty("content", "只要9[emoji:0024]");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bean's content holds the same text, so the check passes whichever copy the screen
        // draws.
        BeanComment comment = new Gson().fromJson("{comment_id:'601',source_id:'1001',content:'只要9[emoji:0024]'}", BeanComment.class);
        CommentRepliesActivity.start(host, comment, "103");
        CommentRepliesActivity replies = Robolectric.buildActivity(CommentRepliesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = replies.getWindow().getDecorView();
        // The wait ends only when a view shows the text with the tag turned into the sign.
        Await.until(() -> Await.withText(root, "只要9$") != null);
    }

    @Test
    public void reportOpensTheReportPageWhoseFormTheServerKeeps() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanComment comment = new Gson().fromJson("{comment_id:'601',source_id:'1001',content:'这游戏剧情很棒',reply_count:2}", BeanComment.class);
        CommentRepliesActivity.start(host, comment, "103");
        CommentRepliesActivity replies = Robolectric.buildActivity(CommentRepliesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = replies.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "这游戏剧情很棒") != null);
        Await.tap(root.findViewById(R.id.tvReport));

        Intent opened = shadowOf(replies).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // The shadow web view records the URL it was told to load; the page itself is fetched
        // separately below.
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "h5/comment/report?") && url.contains("commentId=601"));
        // What the web view shows there, and the form it posts when the user picks a reason.
        HttpClient http = HttpClient.newHttpClient();
        String html = http.send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
        // The page must carry the comment id as a form value and offer the reason that the form
        // below sends.
        assertTrue(html, html.contains("value='601'") && html.contains("辱骂攻击"));
        // The body is built by hand, with the reason URL-encoded as UTF-8 so its characters
        // survive form encoding.
        String form = "classId=103&commentId=601&reason=" + URLEncoder.encode("辱骂攻击", StandardCharsets.UTF_8);
        String answer = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "h5/comment/reportSubmit"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(answer, answer.contains("举报成功"));
        // Only one report is posted in this test, so the first entry of comment_reports is that
        // report.
        JsonObject report = server.data.getAsJsonArray("comment_reports").get(0).getAsJsonObject();
        assertEquals("601", report.get("commentId").getAsString());
        assertEquals("辱骂攻击", report.get("reason").getAsString());
    }
}
