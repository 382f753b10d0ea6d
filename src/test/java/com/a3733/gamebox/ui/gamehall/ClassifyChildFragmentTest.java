/*
 * Opens the category screen and checks its size filter. Once the list shows 仙剑奇缘 and the 全部大小
 * control, picking 100MB以下 in the filter panel must reload the list without that game, which this
 * case expects to be outside the picked size.
 */
package com.a3733.gamebox.ui.gamehall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.ui.classify.ClassifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A category's games: a size picked in the filter panel reloads the list with that size only. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyChildFragmentTest {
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
    public void pickedSizeFiltersTheGames() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassifyActivity.start(host);
        ClassifyActivity page = Robolectric.buildActivity(ClassifyActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View root = page.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "仙剑奇缘") != null && Await.withText(root, "全部大小") != null);

        // The tap goes to the label's parent, which the test expects to be the clickable control
        // that opens the filter panel.
        Await.tap((View) Await.withText(root, "全部大小").getParent());
        Await.until(() -> Await.withText(root, "100MB以下") != null);
        // The option is only tapped after the wait confirms the panel has shown it.
        Await.tap(Await.withText(root, "100MB以下"));
        // Waiting for the title to vanish, rather than asserting once, lets the reloaded list
        // arrive from the server first.
        Await.until(() -> Await.withText(root, "仙剑奇缘") == null);
    }
}
