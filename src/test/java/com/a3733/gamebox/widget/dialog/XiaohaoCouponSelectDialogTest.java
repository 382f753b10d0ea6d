/*
 * Checks that switching the small account in a game's coupon list changes whose coupons are
 * claimed. Before any screen loads, the server data gains a second account copied from the first.
 * The list screen is rebuilt from the host's started intent and must first show the first account.
 * The picker dialog, the latest dialog shown, is then driven to the second account. Claiming all
 * must then write coupons tagged with that account's id. The two static helpers are public, so
 * other tests can reuse the same setup and pick.
 */
package com.a3733.gamebox.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** A game's coupon list: the small-account picker switches to the user's other account, whose coupons are then claimed. */
@RunWith(RobolectricTestRunner.class)
public class XiaohaoCouponSelectDialogTest {
    StandInServer server;

    @Before
    public void start() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stop() {
        Await.stop(server);
    }

    /** Gives player01 a second small account of game 1: 仙侠小号三 (504). */
    public static void addSecondAccount(StandInServer server) {
        // deepCopy keeps the new entry separate from the first, so setting its id and nickname
        // leaves the original account unchanged; this must run before the client loads its
        // accounts.
        JsonObject second = server.data.getAsJsonArray("xiaohao").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "504");
        second.addProperty("nickname", "仙侠小号三");
        server.data.getAsJsonArray("xiaohao").add(second);
    }

    /** Chooses the second account, 仙侠小号三, in the picker's list, as a user taps it. */
    public static void pickSecondAccount(XiaohaoCouponSelectDialog dialog) {
        Await.tap(dialog.findViewById(R.id.tvXiaohao));
        // The account list is the first child of the popup's content view, and the popup exists
        // only after the tap on tvXiaohao opens it.
        ListView accounts = (ListView) ((android.view.ViewGroup) dialog.accountPopup.getContentView()).getChildAt(0);
        // Index 1 is the appended account, since addSecondAccount adds it after the stored one at
        // index 0.
        View row = accounts.getChildAt(1);
        assertEquals("仙侠小号三", ((TextView) row).getText().toString());
        Await.assertTappable(row);
        // The row is first checked as tappable, then the click is sent at position 1 with id 0 as
        // the list itself would report a tap.
        accounts.performItemClick(row, 1, 0);
    }

    @Test
    public void pickedAccountGetsTheCoupons() throws Exception {
        addSecondAccount(server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        CouponListActivity.start(host, "1");
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView chosen = list.findViewById(R.id.tvXiaoHao);
        // Waits for both the default account, the first stored one, and the claim-all bar, since
        // the account and the coupons load asynchronously.
        assertTrue(TradeScreens.waitUntil(() -> "仙侠小号一".equals(chosen.getText().toString())
                && list.findViewById(R.id.llAllReceive).getVisibility() == View.VISIBLE));

        Await.tap(list.findViewById(R.id.rlXiaoHao));
        XiaohaoCouponSelectDialog dialog = (XiaohaoCouponSelectDialog) ShadowDialog.getLatestDialog();
        pickSecondAccount(dialog);
        Await.tap(dialog.findViewById(R.id.btnGet));
        // The label must change as soon as btnGet is tapped, without any wait.
        assertEquals("仙侠小号三", chosen.getText().toString());

        // The claim-all bar is waited for again because the coupons are reloaded for the newly
        // chosen account.
        assertTrue(TradeScreens.waitUntil(() -> list.findViewById(R.id.llAllReceive).getVisibility() == View.VISIBLE));
        Await.tap(list.findViewById(R.id.tvAllReceive));
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("user_coupons").size() == 2));
        // The first coupon held must carry xh_id "504", the id given to the picked account.
        assertEquals("504", server.data.getAsJsonArray("user_coupons").get(0).getAsJsonObject().get("xh_id").getAsString());
    }
}
