/*
 * Drives order cancellation from my orders into the order detail, with a server recreated for each
 * test. Both tests open a detail by tapping an order row, cancel through the confirm dialog and
 * wait for the status to read transaction_closure. They then read the closed flag the server
 * stored. The second test first opens a paid order's detail on top and destroys it, then resumes
 * the unpaid detail, so its cancel must still act on the order that detail shows.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** An unpaid order opened from my orders and cancelled there: the server closes it and the detail says so. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailActivityTest {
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
    public void unpaidOrderIsCancelled() throws Exception {
        Await.signIn("player01", "secret01");
        MyOrderTabActivity orders = Robolectric.buildActivity(MyOrderTabActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "三国霸业 328元宝") != null);
        // The clickable row is taken as the grandparent of the title's text view; tapping it must
        // start the detail activity checked next.
        Await.tap((View) Await.withText(root, "三国霸业 328元宝").getParent().getParent());
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailActivity.class.getName(), next.getComponent().getClassName());

        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, next).setup().get();
        TextView status = detail.findViewById(R.id.tvStatus);
        // The order must read order_to_be_paid before the cancel, so the cancel starts from an
        // unpaid state.
        assertEquals(detail.getString(R.string.order_to_be_paid), status.getText().toString());
        Await.tap(detail.findViewById(R.id.tvCancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog is whichever was shown last; its button carrying the R.string.yse
        // text is tapped.
        Await.tap(Await.withText(confirm.getWindow().getDecorView(), detail.getString(R.string.yse)));

        // The status view was read before the cancel, so this polls that same view until its text
        // turns to transaction_closure.
        Await.until(() -> detail.getString(R.string.transaction_closure).equals(status.getText().toString()));
        // The entry at index 1 of the server's orders array must now hold closed equal to 1, so
        // the cancel reached the server and not only the screen.
        assertEquals(1, server.data.getAsJsonArray("orders").get(1).getAsJsonObject().get("closed").getAsInt());
    }

    @Test
    public void cancelClosesTheOrderShownAfterAnotherWasOpened() throws Exception {
        Await.signIn("player01", "secret01");
        MyOrderTabActivity orders = Robolectric.buildActivity(MyOrderTabActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙剑奇缘 648元宝") != null);
        Await.tap((View) Await.withText(root, "三国霸业 328元宝").getParent().getParent());
        // The unpaid detail is set up, then paused and stopped as if another screen covered it.
        // Its controller is kept so it can be brought back later.
        ActivityController<MyOrderDetailActivity> unpaid = Robolectric.buildActivity(MyOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().pause().stop();

        // The paid order's detail is opened and closed again, back to the unpaid one.
        Await.tap((View) Await.withText(root, "仙剑奇缘 648元宝").getParent().getParent());
        // The paid order's detail runs its whole life, through destroy, while the unpaid one is
        // stopped. The later cancel must still close index 1, the unpaid order.
        Robolectric.buildActivity(MyOrderDetailActivity.class, shadowOf(orders).getNextStartedActivity())
                .setup().pause().stop().destroy();
        // restart then resume bring the stopped unpaid detail back to the front before its cancel
        // key is tapped.
        MyOrderDetailActivity detail = unpaid.restart().resume().get();
        TextView status = detail.findViewById(R.id.tvStatus);
        Await.tap(detail.findViewById(R.id.tvCancel));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Await.tap(Await.withText(confirm.getWindow().getDecorView(), detail.getString(R.string.yse)));

        Await.until(() -> detail.getString(R.string.transaction_closure).equals(status.getText().toString()));
        assertEquals(1, server.data.getAsJsonArray("orders").get(1).getAsJsonObject().get("closed").getAsInt());
    }
}
