package com.a3733.gamebox.ui.coupon.all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;

import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The coupon centre's coupon tabs, each with its own empty text when it has no coupons. */
@RunWith(RobolectricTestRunner.class)
public class AllCouponFragmentTest {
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
    public void emptyTabsNameTheirOwnList() throws Exception {
        server.data.add("coupons", new JsonArray());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpCouponCenterActivity.start(host, 0);
        UpCouponCenterActivity page = Robolectric.buildActivity(UpCouponCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "暂无最热代金券") != null);
        Await.tap((View) Await.withText(root, "最高优惠").getParent());
        Await.until(() -> Await.withText(root, "暂无最高优惠代金券") != null);
    }
}
