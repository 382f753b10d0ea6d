/*
 * Drives the rebate claim form end to end against a server started fresh for each test. A routed
 * action opens the form, and the test waits for the activity title. It then picks the default
 * small account from the dialog, types server, role and role id, and waits for the paid amount the
 * page fetches. Next it fills the remaining fields and submits. Finally it reads the first stored
 * entry under rebate_applies and checks the user, account, role id and threshold text the page
 * sent, plus an empty date.
 */
package com.a3733.cwbgamebox.ui.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.util.ActivityRouter;
import server.StandInServer;

/**
 * A rebate claim (action 5009 "activity,game,recharge mode"): the form shows the activity and, once a small account
 * and a role are given, what was paid in the game; the filled form is kept on the server for review.
 */
@RunWith(RobolectricTestRunner.class)
public class RebateApplyActivityTest {
    /**
     * Set before each test and read after submission to inspect what the page stored.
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

    /**
     * Sets text directly on the view found by id; it throws ClassCastException if that id names a
     * view that is not an EditText.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void filledClaimIsKeptForReview() throws Exception {
        Await.signIn("player01", "secret01");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(5009);
        // Comma-separated extra id handed to the rebate page by the router; its three parts follow
        // the activity, game, recharge mode order of the class comment.
        action.setExtraId("81,1,true");
        ActivityRouter.handleAction(host, action);
        // Under Robolectric the router only records the intent on the host, so the page is built
        // from that intent to receive the same extras.
        RebateApplyActivity page = Robolectric.buildActivity(RebateApplyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView act = page.findViewById(R.id.actTv);
        Await.until(() -> "仙侠奇缘累计充值返利".contentEquals(act.getText()));

        Await.tap(page.findViewById(R.id.llSelectXiaohao));
        // Confirming the dialog without choosing a row keeps its default selection, which the next
        // assertion expects to be the first small account.
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        assertEquals("仙侠小号一", ((TextView) page.findViewById(R.id.gameXiaohaoTv)).getText().toString());
        type(page, R.id.gameServerEdit, "双线1服");
        type(page, R.id.gameRoleEdit, "剑仙");
        type(page, R.id.gameRoleIdEdit, "778899");
        TextView paid = page.findViewById(R.id.rechargeAmountTv);
        // The paid amount is filled in asynchronously after account and role are set, so the test
        // polls for it instead of asserting at once.
        Await.until(() -> "128.0".contentEquals(paid.getText()));
        type(page, R.id.rewardNameEdit, "累充100元档");
        type(page, R.id.contactEdit, "13800000001");
        type(page, R.id.applyRemarkEdit, "已达到档位");
        Await.tap(page.findViewById(R.id.submitBtn));

        // Submission is asynchronous; the page finishing marks that the server reply has arrived,
        // after which the stored claim can be read.
        Await.until(page::isFinishing);
        JsonObject claim = server.data.getAsJsonArray("rebate_applies").get(0).getAsJsonObject();
        assertEquals("10001", claim.get("user_id").getAsString());
        assertEquals("501", claim.get("xh_id").getAsString());
        assertEquals("778899", claim.get("role_id").getAsString());
        assertEquals("累充100元档", claim.get("threshold_text").getAsString());
        // No date is typed into the form, so the stored date is expected to be empty.
        assertTrue(claim.get("date").getAsString().isEmpty());
    }
}
