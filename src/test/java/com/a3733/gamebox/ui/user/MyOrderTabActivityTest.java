/*
 * Checks that after sign-in the my-orders screen lists two orders, against a server started before
 * and stopped after the test.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My orders: the signed-in user's orders, paid and unpaid, are listed under "all". */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTabActivityTest {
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
    public void listsTheUsersOrders() throws Exception {
        Await.signIn("player01", "secret01");
        MyOrderTabActivity orders = Robolectric.buildActivity(MyOrderTabActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        // Only the first title is awaited; the second is asserted right after, once the list has
        // shown at least one order.
        Await.until(() -> Await.withText(root, "仙剑奇缘 648元宝") != null);
        assertNotNull(Await.withText(root, "三国霸业 328元宝"));
    }
}
