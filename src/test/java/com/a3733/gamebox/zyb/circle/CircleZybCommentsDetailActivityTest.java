/*
 * Tests the zyb circle against the server as a proxy. Both tests start the zyb home from a plain
 * intent, switch to the circle tab with rbTab2 and open a post by tapping the parent row of its
 * title. The detail screen is rebuilt from the intent the home recorded. The first test checks the
 * order of the list and that the detail shows the tapped post. The second forces a refresh and
 * checks that the comment count is unchanged and that the adapter ends in its NO_MORE state.
 */
package com.a3733.gamebox.zyb.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;
import com.a3733.gamebox.zyb.MainZybActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.melsavio.libraries.base.HMBaseAdapter;

import server.StandInServer;

/** A zyb circle post with its comments (each once), opened from the zyb home's circle tab. */
@RunWith(RobolectricTestRunner.class)
public class CircleZybCommentsDetailActivityTest {
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Await.startServerAsProxy();
    }

    @After
    public void tearDown() {
        Await.stopProxy(server);
    }

    /** The circle tab lists the first game's posts, the most read first; a tapped post shows over its comments. */
    @Test
    public void circleTabListsPostsAndATappedPostShowsItsComments() throws Exception {
        MainZybActivity home = Robolectric.buildActivity(MainZybActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainZybActivity.class)).setup().get();
        Await.tap(home.findViewById(R.id.rbTab2));
        List<String> texts = TradeScreens.waitForText(home, "求组队上分");
        // Order is proven by index: indexOf gives -1 for a missing text, which the >= 0 check
        // rejects, and the first post must come before the second.
        assertTrue(texts.toString(), texts.indexOf("今天五杀了") >= 0 && texts.indexOf("今天五杀了") < texts.indexOf("求组队上分"));
        // The row (the text's parent) takes the tap.
        Await.tap((View) TradeScreens.findText(home.getWindow().getDecorView(), "今天五杀了").getParent());
        // Taking the intent removes it from the record, so it can be read only once.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CircleZybCommentsDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the very intent the tap produced, so its extras are the
        // ones the home passes.
        CircleZybCommentsDetailActivity detail = Robolectric.buildActivity(CircleZybCommentsDetailActivity.class, next).setup().get();
        texts = TradeScreens.waitForText(detail, "厉害厉害");
        // The tapped post's text must show, while "带我一个" must not appear on this detail screen.
        assertTrue(texts.toString(), texts.contains("今天五杀了") && !texts.contains("带我一个"));
    }

    /** Pulled again, the post shows each comment once and says the list is at its end. */
    @Test
    public void aRefreshShowsEachCommentOnce() throws Exception {
        MainZybActivity home = Robolectric.buildActivity(MainZybActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainZybActivity.class)).setup().get();
        Await.tap(home.findViewById(R.id.rbTab2));
        TradeScreens.waitForText(home, "今天五杀了");
        Await.tap((View) TradeScreens.findText(home.getWindow().getDecorView(), "今天五杀了").getParent());
        CircleZybCommentsDetailActivity detail = Robolectric.buildActivity(CircleZybCommentsDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TradeScreens.waitForText(detail, "厉害厉害");
        // The count after the first load is the baseline; a refresh that appended comments instead
        // of replacing them would raise it.
        int comments = detail.adapter.getItems().size();

        detail.recyclerView.setLoading(true); // as the pull does
        // With the loading flag already set, the wait below ends only when the screen clears it
        // after the refreshed response.
        detail.onRefresh();
        assertTrue(TradeScreens.waitUntil(() -> !detail.recyclerView.isLoading()));
        assertEquals(comments, detail.adapter.getItems().size());
        // After the refresh the adapter must also report that no further page exists.
        assertEquals(HMBaseAdapter.State.NO_MORE, detail.adapter.state);
    }
}
