/*
 * Covers recycling an account for coins. The first test picks an account from the recycle list,
 * confirms the dialog with the security code, then checks the stored recycle and the user's new
 * balance. It adds a redeemed record to the store and opens the record page, where the new entry
 * can be redeemed and the old one shows as redeemed. The second test checks that the manager's
 * dialog offers recycling only for an account the server allows.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.xiaohao.manage.XiaoHaoManageHomeActivity;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;
import com.a3733.gamebox.widget.dialog.XiaoHaoManageDialog;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/**
 * Account recycling: the user's accounts are listed; one recycled brings the platform coins its dialog says, and the
 * record lists it as redeemable (a redeemed one as redeemed).
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoHaoRecycleActivityTest {
    /**
     * Started for each test; the assertions read its recycles and users arrays.
     */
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
    public void aRecycledAccountBringsCoins() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // The second argument is null, so the page opens with no account chosen in advance.
        XiaoHaoRecycleActivity.start(host, null);
        XiaoHaoRecycleActivity page = Robolectric.buildActivity(XiaoHaoRecycleActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The text list is only the failure message; the condition is that more than just the
        // header row is present.
        assertTrue(TradeScreens.waitForText(page, "仙侠小号一").toString(),
                TradeScreens.waitUntil(() -> list.getChildCount() > 1));

        Await.tap(list.getChildAt(1)); // under the header
        // The wait is for the dialog type, because a different dialog could be the latest shown.
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TradeRecycleDialog));
        // The amount the dialog promises is what the recycle grants: 35 coins become 51.
        assertEquals("16", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tvRecyclePrice).getText().toString());
        // Each lookup calls getLatestDialog again; this still works because no other dialog opens
        // between these steps.
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.etSecurityCode).setText("123456");
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));

        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("recycles").size() == 1));
        JsonObject recycle = server.data.getAsJsonArray("recycles").get(0).getAsJsonObject();
        assertEquals("501", recycle.get("xh_id").getAsString());
        // The first user in the store is player01, whose ptb is checked against the 16 promised:
        // 35 + 16 = 51.
        assertEquals("51", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("ptb").getAsString());

        // The record: this one redeemable; one redeemed earlier (stored) shows so.
        server.data.getAsJsonArray("recycles").add(com.google.gson.JsonParser.parseString("{\"id\": 2, \"xh_id\": \"502\", "
                + "\"mem_id\": \"10001\", \"pay_sum\": \"98\", \"recycle_gold\": 4, \"redeem_price\": \"4\", "
                + "\"redeem_price_gold\": 4, \"status\": 2, \"update_time\": 1767225600}"));
        // The record page is built straight from a plain intent, so it loads both entries from the
        // store as they now stand.
        XiaoHaoRecycleRecordActivity record = Robolectric.buildActivity(XiaoHaoRecycleRecordActivity.class,
                new Intent(host, XiaoHaoRecycleRecordActivity.class)).setup().get();
        // Waits for the second account's row, then checks that the first one is listed too.
        assertTrue(TradeScreens.waitForText(record, "三国小号一").toString().contains("仙侠小号一"));
        // The new recycle shows the redeem action, while the stored status 2 entry shows the
        // already-redeemed mark instead.
        assertTrue(TradeScreens.row(record, "仙侠奇缘").findViewById(R.id.tvRedeem).isShown());
        assertTrue(TradeScreens.row(record, "三国战记").findViewById(R.id.tvHaveRedeem).isShown());
        assertTrue(Await.texts(TradeScreens.row(record, "仙侠奇缘")).contains("平台币"));
    }

    /** The account manager offers recycling of an account the server says can be recycled, and opens it. */
    @Test
    public void theManagerOffersRecyclingWhereTheServerAllowsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        XiaoHaoManageHomeActivity.start(host);
        XiaoHaoManageHomeActivity manager = TradeScreens.open(host, XiaoHaoManageHomeActivity.class);
        Await.tap(TradeScreens.row(manager, "三国小号一"));
        // 三国小号一 cannot be recycled, so its dialog's tvRecovery says 不支持.
        assertTrue(((XiaoHaoManageDialog) ShadowDialog.getLatestDialog()).<TextView>findViewById(R.id.tvRecovery).getText().toString().contains("不支持"));
        // The dialog is dismissed so that the next lookup finds the dialog opened by the next tap.
        ShadowDialog.getLatestDialog().dismiss();

        Await.tap(TradeScreens.row(manager, "仙侠小号一"));
        TextView recovery = ShadowDialog.getLatestDialog().findViewById(R.id.tvRecovery);
        assertEquals("小号回收", recovery.getText().toString());
        Await.tap(recovery);
        // open checks that the tap started XiaoHaoRecycleActivity.
        TradeScreens.open(manager, XiaoHaoRecycleActivity.class);
    }
}
