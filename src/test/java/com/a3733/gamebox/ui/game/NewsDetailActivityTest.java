/*
 * Opens news item n1 through NewsDetailActivity.start, builds the page from the recorded Intent
 * and waits until both the news title and its game's name are drawn. It then taps the game row and
 * expects the BT detail to be the next started screen. The toolbar is searched on its own, so the
 * game's name counts only where it stands in the page body.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A game news item shows its title and its game; tapping the game opens the game's detail. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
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
    public void showsTheNewsAndOpensItsGame() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsDetailActivity.start(host, "n1");
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        // Both texts come from the loaded news item, so this wait covers the request before the
        // toolbar check and the tap.
        Await.until(() -> Await.withText(root, "仙剑奇缘充值返利活动") != null && Await.withText(root, "仙剑奇缘") != null);
        // The game's name stands in the page, not in the title bar.
        assertFalse(Await.texts(page.toolbar).toString(), Await.texts(page.toolbar).contains("仙剑奇缘"));

        Await.tap(page.findViewById(R.id.layoutItem));
        Intent next = shadowOf(page).getNextStartedActivity();
        // Only the started class is compared, because the detail screen itself is not built here.
        assertEquals(BtGameDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
