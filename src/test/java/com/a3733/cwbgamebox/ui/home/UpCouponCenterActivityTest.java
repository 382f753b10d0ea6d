/*
 * Follows one coupon through several screens. Signed in as the first user, it opens the coupon
 * centre (action 11), checks that an unclaimed coupon offers the claim label, claims coupon 703
 * and reads the stored entry. My coupons must then show a period ending 30 days from now, and the
 * usage page a spend. Reopening the centre shows the coupon held. Finally the second user signs
 * in, sees a count of 0, claims the same coupon, and the paused main screen must show 1 once
 * resumed.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.a3733.cwbgamebox.ui.mine.CouponUsageDetailsActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;
import util.TimeFormatter;

/**
 * The coupon centre (action 11): a coupon not yet claimed is offered; one claimed there is mine until its period ends; a
 * split coupon of mine shows where it was spent; reopened, the centre shows it claimed, yet another user can still claim it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpCouponCenterActivityTest {
    /**
     * Fresh for each test; user_coupons starts empty, which the size check and index 0 below rely
     * on.
     */
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    /** The list row (a child of the list) that holds the view. */
    static View row(View view) {
        // Walks up parents to the list's direct child; a view outside any RecyclerView makes the
        // walk fail at the view root.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void claimedCouponIsMineWithItsUsage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(11);
        ActivityRouter.handleAction(host, action);
        UpCouponCenterActivity center = Robolectric.buildActivity(UpCouponCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(center, "三国战记分次抵扣券");
        assertTrue(texts.toString(), texts.contains("领券中心") && texts.contains("最热"));
        View unclaimed = row(TradeScreens.findText(center.getWindow().getDecorView(), "仙侠奇缘满30减5"));
        // tvAction is the row's claim button, and its label reflects whether the coupon is held.
        assertEquals("领取", ((TextView) unclaimed.findViewById(R.id.tvAction)).getText().toString());

        View coupon = row(TradeScreens.findText(center.getWindow().getDecorView(), "三国战记分次抵扣券"));
        Await.tap(coupon.findViewById(R.id.tvAction));
        // Polled because the claim request is asynchronous; exactly one entry means only this
        // claim was stored.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_coupons").size() == 1));
        JsonObject mine = server.data.getAsJsonArray("user_coupons").get(0).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("703", mine.get("coupon_id").getAsString());
        // After the claim reply, the row must switch to the claimed label.
        assertTrue(TradeScreens.waitForText(center, "已领取").contains("已领取"));

        MyCouponActivity.start(host, true);
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(coupons, "三国战记分次抵扣券");
        View claimed = row(TradeScreens.findText(coupons.getWindow().getDecorView(), "三国战记分次抵扣券"));
        // Expected end date is now in seconds plus 30 × 86400 = 2592000 seconds; for example,
        // 1700000000 becomes 1702592000, formatted with the same DATE_FORMAT the page uses.
        String end = TimeFormatter.format(System.currentTimeMillis() / 1000 + 30 * 86400, TimeFormatter.DATE_FORMAT); // 30 days
        // The label is the valid_until string followed directly by the date, with nothing between
        // them.
        assertEquals(coupons.getString(R.string.valid_until) + end, ((TextView) claimed.findViewById(R.id.tvPeriod)).getText().toString());
        // The usage button on the split coupon's row starts CouponUsageDetailsActivity from My
        // coupons.
        Await.tap(claimed.findViewById(R.id.tvUseDetail));
        CouponUsageDetailsActivity usage = Robolectric.buildActivity(CouponUsageDetailsActivity.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();

        texts = TradeScreens.waitForText(usage, "三国战记充值30元");
        // The usage entry must show the spend and the amount taken off it.
        assertTrue(texts.toString(), texts.contains("使用明细") && texts.contains("-5元"));

        // Routing the same action again starts a new centre, which must show the claim state
        // loaded for this user.
        ActivityRouter.handleAction(host, action);
        UpCouponCenterActivity reopened = Robolectric.buildActivity(UpCouponCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View held = TradeScreens.row(reopened, "三国战记分次抵扣券");
        assertEquals("已领取", ((TextView) held.findViewById(R.id.tvAction)).getText().toString());

        // The second user gets a known password in the server data so the sign-in below can
        // succeed.
        server.data.getAsJsonArray("users").get(1).getAsJsonObject().addProperty("password", "secret02");
        Await.signIn("player02", "secret02");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The coupon count lives on the mine tab; waiting for the second user's nickname ensures
        // that tab's data has loaded before the count is read.
        Await.tap(main.get().findViewById(R.id.tab_view_mine));
        TextView couponSum = main.get().findViewById(R.id.tvCouponSum);
        TradeScreens.waitForText(main.get(), "玩家02");
        // The first user's claim must not count for the second account, which starts with no
        // coupons.
        assertEquals("0", couponSum.getText().toString());
        // main is paused while the centre is used, and the final wait checks the count only after
        // it is resumed.
        main.pause();
        ActivityRouter.handleAction(host, action);
        UpCouponCenterActivity others = Robolectric.buildActivity(UpCouponCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Await.tap(TradeScreens.row(others, "三国战记分次抵扣券").findViewById(R.id.tvAction));
        // The success toast shows the second user could claim a coupon the first user already
        // holds.
        Await.until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        main.resume();
        // Once main resumes, the mine tab's count must show the one coupon just claimed.
        Await.until(() -> couponSum.getText().toString().equals("1"));
    }
}
