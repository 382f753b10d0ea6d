package com.a3733.gamebox.ui.coupon.all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;

import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The coupon centre's all-games tab lists the games that have coupons. */
@RunWith(RobolectricTestRunner.class)
public class AllCouponGameFragmentTest {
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
    public void listsTheGamesWithCoupons() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpCouponCenterActivity.start(host, 1);
        UpCouponCenterActivity page = Robolectric.buildActivity(UpCouponCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙侠奇缘") != null && Await.withText(root, "三国战记") != null);
    }
}
