/*
 * Opens PickUpHomeActivity from its start method and waits for the deal list. It checks for a
 * deal's title and for some text holding its price. It then checks that the 捡漏须知 key view is at
 * least as large as its word and that tapping the key shows a dialog.
 */
package com.a3733.gamebox.ui.pickup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.StandInServer;

/** Pick-up deals: the accounts the platform sells cheaply are listed with their price. */
@RunWith(RobolectricTestRunner.class)
public class PickUpHomeActivityTest {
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
    public void listsPickUpDeals() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PickUpHomeActivity.start(host);
        PickUpHomeActivity page = Robolectric.buildActivity(PickUpHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "三国霸业 VIP8 账号");
        // The price is matched by substring, so any text on the page that contains 30 passes.
        assertTrue(texts.toString(), texts.contains("三国霸业 VIP8 账号") && texts.stream().anyMatch(t -> t.contains("30")));
        // The 捡漏须知 key lies under its word and is as large: a tap shows the rules.
        View key = page.findViewById(R.id.ivKnow);
        // The search for the word is limited to the key's parent, so the same text elsewhere on
        // the page cannot be picked.
        View word = Await.withText((View) key.getParent(), "捡漏须知");
        // Both the width and the height must be at least the word's, so the key covers the word it
        // sits under.
        assertTrue(key.getWidth() >= word.getWidth() && key.getHeight() >= word.getHeight());
        // Dialogs already shown are dismissed first, so a showing latest dialog after the tap can
        // only come from the tap.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            shown.dismiss();
        }
        Await.tap(key);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
