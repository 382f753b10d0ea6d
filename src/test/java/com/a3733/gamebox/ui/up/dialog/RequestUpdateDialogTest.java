/*
 * Sends an update request from a game's detail page against a local server.
 * GameDetailActivity.start for game 1001 is expected to launch BtGameDetailActivity, whose detail
 * fragment holds the request button. The dialog it opens takes a remark. On confirm, the server
 * must store a wish holding the game's name, that remark and user id 10001.
 */
package com.a3733.gamebox.ui.up.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.game.BtGameDetailActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** "Ask for an update" on a game's intro: the request, with the game's name, is held by the server. */
@RunWith(RobolectricTestRunner.class)
public class RequestUpdateDialogTest {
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
    public void anUpdateRequestIsSent() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        GameDetailActivity.start(host, "1001", "1");
        BtGameDetailActivity detail = Robolectric.buildActivity(BtGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The fragment, its view and the button all appear after the activity is set up, so each
        // is checked for null before the button's visibility is read.
        assertTrue(TradeScreens.waitUntil(() -> detail.detailFragment != null && detail.detailFragment.getView() != null
                && detail.detailFragment.getView().findViewById(R.id.tvUpdate).isShown()));
        Await.tap(detail.detailFragment.getView().findViewById(R.id.tvUpdate));
        // The tap must leave a RequestUpdateDialog as the latest dialog; the cast on the next line
        // relies on this.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RequestUpdateDialog);
        RequestUpdateDialog dialog = (RequestUpdateDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etContent)).setText("求更新到2.0版本");
        Await.tap(dialog.findViewById(R.id.btnConfirm));
        // The wait covers both the wish being stored and the dialog closing, so the checks below
        // read a finished request.
        assertTrue(TradeScreens.waitUntil(() -> server.data.has("wishes") && !dialog.isShowing()));
        JsonObject wish = server.data.getAsJsonArray("wishes").get(0).getAsJsonObject();
        assertEquals("仙剑奇缘", wish.get("game_name").getAsString());
        assertEquals("求更新到2.0版本", wish.get("remark").getAsString());
        // The first wish is the only one this test sends, and 10001 is the id the server holds for
        // player01.
        assertEquals("10001", wish.get("user_id").getAsString());
    }
}
