/*
 * Runs the trial-play flow against a local server. The list screen is built from the intent that
 * TrialPlayActivity.start fires, and its first task row opens the detail screen. The detail's
 * single button then moves through the take, under-way and reward states. Each step is checked
 * both on screen and in server.data. The test then edits the server's record to show enough play
 * time and rebuilds the detail from the same intent to reach the reward.
 */
package com.a3733.gamebox.ui.trial_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Trial play: the tasks are listed; one opened and taken is held by the server and shows as under way, then, played long
 * enough, gives its reward.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialPlayActivityTest {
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
    public void aTakenTrialIsUnderWay() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        TrialPlayActivity.start(host);
        TrialPlayActivity page = Robolectric.buildActivity(TrialPlayActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The list must hold more than one child because child 0 is the header. The message shows
        // the texts seen while waiting for the task's title.
        assertTrue(TradeScreens.waitForText(page, "仙侠奇缘").toString(), TradeScreens.waitUntil(() -> list.getChildCount() > 1));
        Await.tap(list.getChildAt(1)); // under the header

        // The tap's started intent may not be recorded at once, so the test waits for one before
        // taking it.
        TradeScreens.waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent opened = shadowOf(page).getNextStartedActivity();

        TrialPlayDetailActivity detail = Robolectric.buildActivity(TrialPlayDetailActivity.class, opened).setup().get();
        TextView button = detail.findViewById(R.id.tvBtn);
        assertTrue(TradeScreens.waitUntil(() -> "领取任务".contentEquals(button.getText())));
        Await.tap(button);
        // The take is checked in the server's own record: exactly one entry, for task 301.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("trial_takes").size() == 1));
        assertEquals("301", server.data.getAsJsonArray("trial_takes").get(0).getAsJsonObject().get("trial_id").getAsString());
        assertTrue(TradeScreens.waitUntil(() -> "进行中".contentEquals(button.getText())));

        // Played long enough (as the server records it), the task offers its reward; taken, the gold is the user's.
        server.data.getAsJsonArray("trial_takes").get(0).getAsJsonObject().addProperty("played_minutes", 30);
        // A new detail built from the same intent loads the task again, so it picks up the
        // played_minutes written above rather than the first screen's state.
        TrialPlayDetailActivity again = Robolectric.buildActivity(TrialPlayDetailActivity.class, opened).setup().get();
        TextView reward = again.findViewById(R.id.tvBtn);
        assertTrue(TradeScreens.waitUntil(() -> "领取奖励".contentEquals(reward.getText())));
        Await.tap(reward);
        // The first entry in users is the signed-in account, and 220 is the gold it must hold once
        // the reward is claimed.
        assertTrue(TradeScreens.waitUntil(() -> server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("gold").getAsInt() == 220));
    }
}
