package com.a3733.gamebox.ui.coupon.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** One game's coupons, offered, claimed at once for the chosen small account; then they are in my coupons and Mine's count. */
@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    @Test
    public void claimedCouponsAreMine() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Await.tap(main.get().findViewById(R.id.tab_view_mine));
        TextView couponSum = main.get().findViewById(R.id.tvCouponSum);
        TradeScreens.waitForText(main.get(), "玩家01");
        assertEquals("0", couponSum.getText().toString());
        main.pause();
        CouponListActivity.start(host, "1");
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(TradeScreens.waitForText(list, "仙侠奇缘满98减15").toString(),
                TradeScreens.waitUntil(() -> list.findViewById(R.id.llAllReceive).getVisibility() == View.VISIBLE
                        && list.selectedAccountId != null));
        assertEquals("领取", ((TextView) TradeScreens.row(list, "仙侠奇缘满98减15").findViewById(R.id.tvAction)).getText().toString());

        Await.tap(list.findViewById(R.id.tvAllReceive));
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_coupons").size() == 2));
        JsonObject mine = server.data.getAsJsonArray("user_coupons").get(0).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("501", mine.get("xh_id").getAsString());

        MyCouponActivity.start(host, true);
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(TradeScreens.waitForText(coupons, "仙侠奇缘满30减5").toString().contains("仙侠奇缘满30减5"));
        main.resume();
        Await.until(() -> couponSum.getText().toString().equals("2"));
    }
}
