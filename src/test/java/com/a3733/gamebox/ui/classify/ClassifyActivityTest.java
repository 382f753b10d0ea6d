/*
 * Opens the category page through ClassifyActivity.start and waits until two category names and a
 * game name appear anywhere in its window. The test has no assert of its own: its only check is
 * the awaited condition.
 */
package com.a3733.gamebox.ui.classify;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Categories: the category page shows the server's categories and the games of the first. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyActivityTest {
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
    public void showsCategoriesAndTheirGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassifyActivity.start(host);
        // start only records an intent on the host. Building the page from that intent uses the
        // same extras that start sets.
        ClassifyActivity page = Robolectric.buildActivity(ClassifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // The three texts are looked for in the whole window, so they may sit in any list or tab
        // of the page.
        Await.until(() -> Await.withText(root, "BT游戏") != null && Await.withText(root, "UP资源") != null
                && Await.withText(root, "仙剑奇缘") != null);
    }
}
