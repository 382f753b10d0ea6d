/*
 * Checks the favourites screen against a server set up for each test. After sign-in the first tab
 * must show a starred listing's title. After the pager moves to index 1, the second tab must show
 * another title.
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

/** My favourites: the starred account for sale is listed, and the starred pick-up offer on the second tab. */
@RunWith(RobolectricTestRunner.class)
public class MyStarsActivityTest {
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
    public void listsTheStarredItems() throws Exception {
        Await.signIn("player01", "secret01");
        MyStarsActivity stars = Robolectric.buildActivity(MyStarsActivity.class).setup().get();
        View root = stars.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "满级仙侠号 全套神装") != null);
        // Index 1 is the second tab; its title is awaited again because that list only fills after
        // the switch.
        stars.viewPager.setCurrentItem(1);
        Await.until(() -> Await.withText(root, "三国霸业 VIP8 账号") != null);
    }
}
