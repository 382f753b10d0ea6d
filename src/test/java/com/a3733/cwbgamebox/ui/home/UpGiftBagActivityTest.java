/*
 * Opens the gift bag page through action 7 as a signed-in user, against a local test server that
 * is restarted for each test. In one test a pack row's button opens the small-account dialog, and
 * taking the pack adds a card record for the user to server.data's user_cards. In the other, the
 * privilege tab must list packs of games the user may not play. openSignedIn builds the host,
 * signs in and routes the action, in that order.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.ui.MainTabsTest;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.widget.dialog.XiaohaoGiftCardDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.util.ActivityRouter;
import server.StandInServer;

/**
 * The gift bag page (action 7) lists the packs of the games the user plays; one is taken for a small account. Its
 * privilege tab lists the packs of every game.
 */
@RunWith(RobolectricTestRunner.class)
public class UpGiftBagActivityTest {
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
    public void packOfAPlayedGameIsTakenForASmallAccount() throws Exception {
        // Gives user 10001 a small account on game 1001, so the choose dialog has an account to
        // list.
        server.data.getAsJsonArray("xiaohao").add(JsonParser.parseString(
                "{id:'504',mem_id:'10001',game_id:'1001',nickname:'仙剑小号'}"));
        UpGiftBagActivity page = openSignedIn();

        List<String> texts = TradeScreens.waitForText(page, "仙剑奇缘豪华礼包");
        assertTrue(texts.toString(), texts.contains("仙剑奇缘VIP礼包"));
        View row = TradeScreens.findText(page.getWindow().getDecorView(), "仙剑奇缘豪华礼包");
        // Climbs to the row that is a direct child of the RecyclerView, so that btnGift is looked
        // up in this pack's row and not in another pack's row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Await.tap(row.findViewById(R.id.btnGift));
        // The dialog opens after a server reply, so its type is polled before it is used.
        assertTrue(TradeScreens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof XiaohaoGiftCardDialog));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(TradeScreens.waitForText(choose.getWindow().getDecorView(), "仙剑小号").contains("仙剑小号"));
        Await.tap(choose.findViewById(R.id.btnGet));

        JsonArray taken = server.data.getAsJsonArray("user_cards");
        // Waiting for a fourth entry means user_cards starts with three, and the new card sits at
        // index 3. It must carry user 10001 and the card code XJ-HH-0001.
        assertTrue(TradeScreens.waitUntil(() -> taken.size() == 4));
        JsonObject mine = taken.get(3).getAsJsonObject();
        assertEquals("10001", mine.get("user_id").getAsString());
        assertEquals("XJ-HH-0001", mine.get("cardpass").getAsString());
    }

    @Test
    public void privilegeTabListsEveryGamesPacks() throws Exception {
        UpGiftBagActivity page = openSignedIn();

        // The tab is found by its label in the page's tab layout, and packs of other games load
        // after the tap.
        Await.tap(MainTabsTest.tabView(page.getWindow().getDecorView(), "特权礼包"));
        List<String> texts = TradeScreens.waitForText(page, "三国霸业新手礼包");
        assertTrue(texts.toString(), texts.contains("仙剑奇缘豪华礼包"));
    }

    /** The gift page as the home grid's 礼包 (action 7) opens it, signed in. */
    static UpGiftBagActivity openSignedIn() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Sign-in happens before routing, so the gift page is built while already signed in.
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(7);
        ActivityRouter.handleAction(host, action);
        return Robolectric.buildActivity(UpGiftBagActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }
}
