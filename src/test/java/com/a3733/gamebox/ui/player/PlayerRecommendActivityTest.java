/*
 * Signs in, routes action 1020 to PlayerRecommendActivity, and checks that the server's
 * recommendations appear once each. Tapping publish opens PublishSearchActivity. Searching 仙剑 and
 * tapping the result row must open WebViewActivity on the game-recommend URL with game_id=1001.
 * The test then fetches that page and posts its form directly over HTTP. After that it resumes the
 * list and expects the new recommendation and no 没有更多了. The activity controller is kept so the
 * list can be paused while the search is in front and resumed afterwards.
 */
package com.a3733.gamebox.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import app.api.ApiEndpoints;
import app.util.ActivityRouter;
import server.StandInServer;

/**
 * Player recommendations (router 1020): the server's list shows (once); publishing one searches a game and opens its editor
 * page, whose form keeps the recommendation.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerRecommendActivityTest {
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
    public void listShownThenAGameIsPickedToRecommend() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Signing in comes before routing, since publishing and the later form post use player01's
        // account.
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(1020);
        ActivityRouter.handleAction(host, action);
        // The controller is kept, not just the activity, so pause and resume can be driven later
        // in the test.
        ActivityController<PlayerRecommendActivity> screen = Robolectric.buildActivity(PlayerRecommendActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        PlayerRecommendActivity list = screen.get();
        assertTrue(TradeScreens.waitForText(list, "强烈推荐仙剑奇缘，剧情满分").toString().contains("强烈推荐仙剑奇缘，剧情满分"));
        // Lets pending work finish, so the count below would include any load that ran after the
        // first text appeared.
        Await.settle();
        // the server's one recommendation, its first page listed once
        assertEquals(server.data.getAsJsonArray("recommends").size(), list.recommendAdapter.getItems().size());

        // ivPublish starts the search screen; the wait below polls until its intent is recorded.
        Await.tap(list.findViewById(R.id.ivPublish));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        assertTrue(TradeScreens.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null));
        // The list is paused while the search screen is in front, so the later resume drives the
        // list's return to the foreground.
        screen.pause();
        PublishSearchActivity search = Robolectric.buildActivity(PublishSearchActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        EditText box = search.findViewById(R.id.etSearch);
        box.setText("仙剑");
        // IME_ACTION_SEARCH is the keyboard's search key, and sending it to the box starts the
        // search for 仙剑.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TradeScreens.waitForText(search, "仙剑奇缘");
        View row = TradeScreens.findText(search.getWindow().getDecorView(), "仙剑奇缘");
        // The found view holds only the text, so the loop climbs to the direct child of the
        // RecyclerView, which is the row that takes the tap.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Tapping the row must start the web editor for that game rather than return to the list.
        Await.tap(row);
        Intent editor = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(ApiEndpoints.WebPageUrls.getGameRecommendUrl() + "?game_id=1001",
                editor.getStringExtra(WebViewActivity.KEY_URL));

        // The editor page's form, sent, keeps the recommendation: the list shows it.
        HttpClient http = HttpClient.newHttpClient();
        // The editor URL is fetched with the JDK client outside the app, to check that the page
        // names the game and has a submit form.
        String page = http.send(HttpRequest.newBuilder(URI.create(editor.getStringExtra(WebViewActivity.KEY_URL))).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(page, page.contains("仙剑奇缘") && page.contains("action='submit'"));
        // The form is posted as the page would send it: the game id, an empty id, player01's
        // credentials and the URL-encoded content, which keeps the Chinese text intact.
        String sent = http.send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "h5/game_recommend/submit"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("game_id=1001&id=&account=player01&password=secret01&content="
                        + URLEncoder.encode("仙剑奇缘的音乐很好听", StandardCharsets.UTF_8))).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        // 发布成功 in the reply means the server stored the recommendation.
        assertTrue(sent, sent.contains("发布成功"));
        // Back on the list, it loads again from its first page: the new one shows, not 没有更多了.
        screen.resume();
        // Resuming must reload the list, so the new text shows without any other action.
        assertTrue(TradeScreens.waitForText(list, "仙剑奇缘的音乐很好听").toString().contains("仙剑奇缘的音乐很好听"));
        // If resuming had asked for a later page instead of the first, the list would end in 没有更多了
        // and miss the new recommendation.
        assertFalse(Await.texts(list.getWindow().getDecorView()).contains("没有更多了"));
    }
}
