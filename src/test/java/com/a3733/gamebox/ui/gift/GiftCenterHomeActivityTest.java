/*
 * Opens the gift centre through its start method and checks its list against the test server. 仙侠奇缘
 * shows at first. After 星际 is typed into the search box, the screen shows the no_gift_bag string
 * and that game no longer appears.
 */
package com.a3733.gamebox.ui.gift;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The gift centre lists the games that have gifts; a keyword no game's title holds leaves it empty. */
@RunWith(RobolectricTestRunner.class)
public class GiftCenterHomeActivityTest {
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
    public void listsAndSearchesGameGifts() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GiftCenterHomeActivity.start(host);
        GiftCenterHomeActivity page = Robolectric.buildActivity(GiftCenterHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> texts = TradeScreens.waitForText(page, "仙侠奇缘");
        assertTrue(texts.toString(), texts.contains("仙侠奇缘"));

        ((EditText) page.findViewById(R.id.etSearch)).setText("星际");
        // The wait ends on the empty-list text read from resources, so the check follows the
        // string's current wording.
        texts = TradeScreens.waitForText(page, page.getString(R.string.no_gift_bag));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.no_gift_bag)));
        // Both asserts read the same texts, taken once the empty text appeared, so the old entry
        // is checked at that same moment.
        assertFalse(texts.toString(), texts.contains("仙侠奇缘"));
    }
}
