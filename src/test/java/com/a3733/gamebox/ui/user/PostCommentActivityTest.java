/*
 * Posts a rated comment from a simulator game's detail page through PostCommentActivity, against a
 * server set up for each test. The test signs in, starts the game detail from a plain host
 * activity, waits for it to load, taps llComment and builds the editor from the intent that tap
 * started. After setting four stars and text and submitting, the editor must finish with
 * RESULT_OK. The server's comments must then hold that text for source_id 9001.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A simulator game's page: its bottom bar's 写评论 opens the comment editor; the rated comment sent is kept by the server for the game. */
@RunWith(RobolectricTestRunner.class)
public class PostCommentActivityTest {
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
    public void ratedCommentFromTheGamePageIsKept() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent this start records is then used to build SimulatorGameDetailActivity for game
        // 9001.
        GameDetailActivity.start(host, "9001", "140");
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The comment key is tapped only once getGameDetail is non-null, so the tap lands on a
        // page with its game loaded.
        Await.until(() -> detail.getGameDetail() != null);

        Await.tap(detail.findViewById(R.id.llComment));
        // peek leaves the intent recorded, so the get on the next line still finds it. The wait
        // covers a start that comes a while after the tap.
        Await.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), next.getComponent().getClassName());
        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, next).setup().get();
        ((RatingBar) post.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) post.findViewById(R.id.etContent)).setText("画面精致，值得一玩");
        Await.tap(post.findViewById(R.id.btnSubmit));

        // Finishing with RESULT_OK is what the editor reports on success; only then is the
        // server's data searched.
        Await.until(post::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
        boolean kept = false;
        for (JsonElement comment : server.data.getAsJsonArray("comments")) {
            JsonObject c = comment.getAsJsonObject();
            // A comment counts only if both its content and its source_id 9001 match, so the same
            // text posted to another game would not pass. The |= keeps any match found earlier in
            // the loop.
            kept |= "画面精致，值得一玩".equals(c.get("content").getAsString()) && "9001".equals(c.get("source_id").getAsString());
        }
        assertTrue(kept);
    }
}
