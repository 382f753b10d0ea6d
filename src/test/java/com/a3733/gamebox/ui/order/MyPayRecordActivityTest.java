/*
 * Signs in, opens MyPayRecordActivity from its start method, and checks that the paid order and
 * 支付成功 show on the first tab. It then switches to the second tab and cancels the unpaid order with
 * its row's 取消订单 button. Finally it reads the server's order data to confirm that the order was
 * closed there.
 */
package com.a3733.gamebox.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** Pay records: the paid order is under "paid"; the unpaid one is cancelled from its row and the server closes it. */
@RunWith(RobolectricTestRunner.class)
public class MyPayRecordActivityTest {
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
    public void listsRecordsAndCancelsUnpaidOrder() throws Exception {
        // Signing in comes before opening the page, so the records it requests belong to player01.
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyPayRecordActivity.start(host);
        MyPayRecordActivity records = Robolectric.buildActivity(MyPayRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(records, "仙剑奇缘 648元宝");
        assertTrue(texts.toString(), texts.contains("仙剑奇缘 648元宝") && texts.contains("支付成功"));

        // The unpaid order lives on tab index 1. Waiting for 取消订单 makes sure that tab's rows exist
        // before the tap.
        records.viewPager.setCurrentItem(1);
        texts = TradeScreens.waitForText(records, "取消订单");
        assertTrue(texts.toString(), texts.contains("三国霸业 328元宝"));
        View root = records.getWindow().getDecorView();
        Await.tap(Await.withText(root, "取消订单"));
        // 订单已取消 shows once the cancel is answered, and the row's status must then read 已取消.
        texts = TradeScreens.waitForText(records, "订单已取消");
        assertTrue(texts.toString(), texts.contains("已取消"));
        // The second entry of the server's orders array is the one cancelled here, and its closed
        // field must now be 1, so the cancel reached the server and did not just change the
        // screen.
        assertEquals(1, server.data.getAsJsonArray("orders").get(1).getAsJsonObject().get("closed").getAsInt());
    }
}
