/*
 * Covers a buyer's offer on a listing. The test opens trade 2001's detail, waits for its action
 * bar, sends 66 through the bargain sheet, and checks the offer the server stored. It then hosts
 * the my-bargains fragment on a bare activity to confirm that the offer is listed there with its
 * listing title.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.dialog.BargainBottomDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.melsavio.libraries.base.BasicActivity;
import server.StandInServer;

/** An offer on a listing from its detail (the bargain sheet), then the offer in my bargains ("my offer"). */
@RunWith(RobolectricTestRunner.class)
public class BargainTest {
    /**
     * Started for each test and stopped after it; its bargains array starts empty.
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
    public void anOfferIsHeldThenListedInMyBargains() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // 2001 is the trade whose title, 满级仙侠号 全套神装, the later waits look for.
        AccountSaleDetailActivity.startByTradeId(host, 2001);
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(detail, "满级仙侠号 全套神装");
        // The action bar shows once the listing's status has come.
        assertTrue(TradeScreens.waitUntil(() -> detail.findViewById(R.id.ivBargain).isShown()));
        // The sheet opens only after this tap, and the wait below is for the dialog type, because
        // other dialogs can be the latest one.
        Await.tap(detail.findViewById(R.id.ivBargain));
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BargainBottomDialog));
        BargainBottomDialog sheet = (BargainBottomDialog) ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etPrice)).setText("66");
        Await.tap(sheet.findViewById(R.id.tvSubmit));
        JsonArray bargains = server.data.getAsJsonArray("bargains");
        // Both conditions are needed: the offer has to be stored, and the sheet has to close once
        // the submit succeeds.
        assertTrue(TradeScreens.waitUntil(() -> bargains.size() == 1 && !sheet.isShowing()));
        JsonObject offer = bargains.get(0).getAsJsonObject();
        // 10001 is the member id the server holds for player01, so the offer is tied to the
        // signed-in user.
        assertEquals("10001", offer.get("mem_id").getAsString());
        assertEquals(66.0, offer.get("amount").getAsDouble(), 0);

        // MyBargainFragment is added to a plain BasicActivity, and commitNow adds it at once so
        // its views exist before the wait starts.
        BasicActivity page = Robolectric.buildActivity(BasicActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                MyBargainFragment.newInstance(MyBargainFragment.TAB_INDEX_BARGAIN)).commitNow();
        // The amount is shown as "66.0", the double form of the offer, next to the listing's
        // title.
        assertTrue(TradeScreens.waitForText(page, "66.0").toString()
                .contains("满级仙侠号 全套神装"));
    }
}
