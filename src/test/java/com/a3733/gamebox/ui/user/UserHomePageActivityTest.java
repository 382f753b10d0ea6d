/*
 * Opens a player's home page for user 10002 from a plain host activity, against a server set up
 * for each test. It checks that a post's text, its date formatted from epoch seconds and the
 * player's name all appear.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;

/** A player's home page: the player's name and the posts the server holds for the player, with their dates. */
@RunWith(RobolectricTestRunner.class)
public class UserHomePageActivityTest {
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
    public void showsThePlayerAndPosts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The start helper records an intent for user 10002 with "recommend", and the page is
        // built from that intent.
        UserHomePageActivity.start(host, "10002", "recommend");
        Intent intent = shadowOf(host).getNextStartedActivity();
        UserHomePageActivity page = Robolectric.buildActivity(UserHomePageActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "今天抽到了SSR！") != null);
        // the post's time (1700200000 seconds) as a date, not as seconds
        assertNotNull(Await.withText(root, new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700200000000L))));
        // The name gets its own wait instead of an immediate assert, so it may arrive after the
        // posts.
        Await.until(() -> Await.withText(root, "玩家02") != null);
    }
}
