/*
 * Opens collection 1's page, waits for a game in it and taps the toolbar's back button. The
 * collections list is built from the intent that tap starts, and it must show a collection and its
 * heading. Its add button must then start AddCollectionActivity.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.collect.AddCollectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** Back from a collection's page opens the collections page, which lists every collection and starts making one's own. */
@RunWith(RobolectricTestRunner.class)
public class UpCollectionActivityTest {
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
    public void backFromACollectionListsTheCollections() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        // The page is opened by collection id alone, with null as the second argument.
        UpCollectionDetailsActivity.start(host, "1", null);
        UpCollectionDetailsActivity details = Robolectric.buildActivity(UpCollectionDetailsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(details, "仙剑奇缘");
        ViewGroup toolbar = details.toolbar;
        // The back button is found as an ImageButton child of the toolbar; if several exist the
        // last one wins, and if none exists back stays null and the tap fails.
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                back = toolbar.getChildAt(i);
            }
        }
        // Back here must start the collections page, so an intent is expected from the details
        // activity.
        Await.tap(back);
        UpCollectionActivity collections = Robolectric.buildActivity(UpCollectionActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        List<String> texts = TradeScreens.waitForText(collections, "仙侠必玩合集");
        assertTrue(texts.toString(), texts.contains("合集"));
        Await.tap(collections.findViewById(R.id.ivAdd));
        // Only the started component's class name is checked; AddCollectionActivity itself is not
        // built.
        assertEquals(AddCollectionActivity.class.getName(),
                shadowOf(collections).getNextStartedActivity().getComponent().getClassName());
    }
}
