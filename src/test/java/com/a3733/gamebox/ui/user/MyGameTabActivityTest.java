/*
 * Drives the my-games screen under Robolectric against a server started before and stopped after
 * each test. After signing in, the first tab must show one game title. Once the pager is switched
 * to the downloaded tab, a second title must appear.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;

import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My games: the game the user plays on the first tab, the games the user downloaded on the second. */
@RunWith(RobolectricTestRunner.class)
public class MyGameTabActivityTest {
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
    public void listsPlayedAndDownloadedGames() throws Exception {
        Await.signIn("player01", "secret01");
        MyGameTabActivity games = Robolectric.buildActivity(MyGameTabActivity.class).setup().get();
        View root = games.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙剑奇缘") != null);

        // The downloaded list shows only after this switch, so its title gets a wait of its own
        // instead of an assert right after setup.
        games.viewPager.setCurrentItem(MyGameTabActivity.TAB_DOWNLOADED);
        Await.until(() -> Await.withText(root, "三国霸业") != null);
    }
}
