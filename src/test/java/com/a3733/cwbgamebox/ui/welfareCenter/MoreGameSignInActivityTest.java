package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.util.ActivityRouter;
import com.a3733.gamebox.ui.account.Await;
import server.StandInServer;

/**
 * The sign-in page (action 24) lists the games with a daily sign-in; "sign in" opens that game's sign-in calendar. The
 * daily clock-in marks the day and gives gold.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreGameSignInActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInOpensTheGamesCalendar() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(24);
        ActivityRouter.handleAction(host, action);
        MoreGameSignInActivity page = Robolectric.buildActivity(MoreGameSignInActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        List<String> texts = TradeScreens.waitForText(page, "三国霸业");
        assertTrue(texts.toString(), texts.contains("连续签到7天领元宝x888"));
        Await.tap(page.findViewById(R.id.tvSign));
        Intent[] next = new Intent[1];
        assertTrue(TradeScreens.waitUntil(() -> (next[0] = shadowOf(page).peekNextStartedActivity()) != null));
        assertEquals(GameDetailSignDetailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void clockInMarksTodayAndGivesGold() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ClockInActivity page = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        TradeScreens.waitUntil(() -> page.clockInData != null);
        Await.tap(page.findViewById(R.id.btnClockIn));
        Await.tap(shownWithText(page.getString(R.string.general_sign_in)));

        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(TradeScreens.waitUntil(() -> user.get("clocked_in").getAsBoolean()));
        assertEquals(130, user.get("gold").getAsInt());
    }

    /** The view with the text in a shown dialog (the newest first). */
    static android.view.View shownWithText(String text) {
        java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.view.View found = Await.withText(dialogs.get(i).getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no shown dialog with " + text);
    }
}
