/*
 * Exercises the games' daily sign-in screens against a StandInServer that is started before each
 * test and stopped after it. One test follows action 24 from the list of games to a game's sign-in
 * calendar. Another opens a game's calendar through action 23 and makes up yesterday, and the
 * third clocks in on ClockInActivity. Each test signs in as player01 and builds the real page from
 * the Intent the router or host started. It drives the page with Await taps and waits, then reads
 * the result straight from the user record in server.data. shownWithText finds the confirm buttons
 * inside shown dialogs.
 */
package com.a3733.cwbgamebox.ui.welfareCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.cwbgamebox.ui.gamedetail.GameDetailSignDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.user.ClockInActivity;
import com.a3733.gamebox.widget.sign.CalendarViewFragment;
import com.a3733.gamebox.widget.sign.CalendarViewPagerAdapter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.TimeZone;

import app.util.ActivityRouter;
import calendar.CalendarDay;
import com.a3733.gamebox.ui.account.Await;
import server.StandInServer;

/**
 * The sign-in page (action 24) lists the games with a daily sign-in; "sign in" opens that game's sign-in calendar. The
 * game's calendar signs a missed day for gold. The daily clock-in marks the day and gives gold.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreGameSignInActivityTest {
    /**
     * Set by startServer before each test and handed to Await.stop after it; the tests read and
     * change its data JSON directly.
     */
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
    public void signInOpensTheGamesCalendar() throws Exception {
        // The bare host is only the context the router starts from; its next started Intent then
        // builds the page, so the page gets exactly the extras the router set.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        BeanAction action = new BeanAction();
        action.setActionCode(24);
        ActivityRouter.handleAction(host, action);
        MoreGameSignInActivity page = Robolectric.buildActivity(MoreGameSignInActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // waitForText returns the page's texts once the game name appears; passing the text list
        // as the message shows everything the page had if the reward line is missing.
        List<String> texts = TradeScreens.waitForText(page, "三国霸业");
        assertTrue(texts.toString(), texts.contains("连续签到7天领元宝x888"));
        // findViewById returns the first tvSign in the hierarchy, so this taps the first row's
        // button.
        Await.tap(page.findViewById(R.id.tvSign));
        Intent[] next = new Intent[1];
        // The start may follow a server round trip, so the test peeks in a wait loop instead of
        // popping; the one-slot array carries the Intent out of the lambda.
        assertTrue(TradeScreens.waitUntil(() -> (next[0] = shadowOf(page).peekNextStartedActivity()) != null));
        assertEquals(GameDetailSignDetailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /**
     * The game's calendar (action 23, as the welfare tab's entry opens it) offers this week's earlier days that were
     * missed; one signed for its gold is the server's. Set in a time zone where today is not Monday (a Monday's week
     * has no earlier day), the stand-in's today with it.
     */
    @Test
    public void calendarSignsAMissedDayForGold() throws Exception {
        // Kept so the finally block can put back the JVM-wide default zone for later tests.
        TimeZone before = TimeZone.getDefault();
        TimeZone zone = before;
        // Tries whole-hour offsets from -12 upward while today in the zone is a Monday. For
        // example, on a Monday at 05:00 UTC the first try, -12, gives Sunday 17:00 and the loop
        // stops.
        for (int hours = -12; LocalDate.now(zone.toZoneId()).getDayOfWeek() == DayOfWeek.MONDAY; hours++) {
            zone = TimeZone.getTimeZone(ZoneOffset.ofHours(hours));
        }
        // Code that reads the default zone now sees the same day as server.today, so both sides
        // agree on which day is yesterday.
        TimeZone.setDefault(zone);
        try {
            server.today = LocalDate.now(zone.toZoneId());
            // Since today is not a Monday, yesterday lies in the same week; it is in the previous
            // month only when today is the 1st.
            LocalDate yesterday = server.today.minusDays(1);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Await.signIn("player01", "secret01");
            BeanAction action = new BeanAction();
            action.setActionCode(23);
            action.setExtraId("1002");
            ActivityRouter.handleAction(host, action);
            GameDetailSignDetailActivity page = Robolectric.buildActivity(GameDetailSignDetailActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            ViewPager pager = page.findViewById(R.id.viewPager);
            // The adapter is set once the page's data arrives, and moving the pager before that
            // would have nothing to move.
            Await.until(() -> pager.getAdapter() != null);
            if (yesterday.getMonthValue() != server.today.getMonthValue()) {
                // When yesterday is in the previous month, the pager goes one page before
                // NUM_ITEMS_CURRENT so that month's fragment gets built; the search below then
                // picks it by its month.
                pager.setCurrentItem(CalendarViewPagerAdapter.NUM_ITEMS_CURRENT - 1, false);
            }
            CalendarViewFragment[] month = new CalendarViewFragment[1];
            // The pager keeps neighbouring pages attached, so several calendar fragments can exist
            // at once. Only one with a loaded adapter and yesterday's month number is taken.
            Await.until(() -> (month[0] = (CalendarViewFragment) page.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof CalendarViewFragment && ((CalendarViewFragment) f).adapter != null
                            && ((CalendarViewFragment) f).month == yesterday.getMonthValue())
                    .findFirst().orElse(null)) != null);
            List<CalendarDay> days = month[0].adapter.getListData();
            int position = 0;
            // The grid also lists days of the adjacent months. Skipping those keeps, say, a 30th
            // from the previous month in the first row from matching a 30th; a missing day ends in
            // an index exception.
            while (!days.get(position).isCurrentMonth() || days.get(position).getDate().day != yesterday.getDayOfMonth()) {
                position++;
            }
            // This takes the grid child at the list position, which matches the cell while the
            // grid's first child is position 0.
            View cell = month[0].gridView.getChildAt(position);
            // A missed earlier day shows the make-up label in the cell's lunar-day line.
            assertEquals("补签", ((TextView) cell.findViewById(R.id.tv_lunar_day)).getText().toString());
            Await.assertTappable(cell);
            // Calls the grid's item click listener directly, with the position also passed as the
            // id; this opens the confirm dialog whose button is tapped next.
            month[0].gridView.performItemClick(cell, position, position);
            Await.tap(shownWithText(page.getString(R.string.binding_btn_confirm)));

            // The first user record in the server's data, whose fields the server updates in place
            // as requests arrive.
            JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
            // The stand-in makes the list before it adds the day.
            assertTrue(TradeScreens.waitUntil(() -> user.has("game_sign_in") && user.getAsJsonArray("game_sign_in").size() == 1));
            // The stored day uses LocalDate's ISO form, such as 2024-03-05, so it is compared with
            // yesterday.toString().
            assertEquals(yesterday.toString(), user.getAsJsonArray("game_sign_in").get(0).getAsJsonObject().get("day").getAsString());
            // The gold after the make-up reward; both the starting gold and the reward come from
            // the server's data.
            assertEquals(110, user.get("gold").getAsInt());
        } finally {
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void clockInMarksTodayAndGivesGold() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Await.signIn("player01", "secret01");
        ClockInActivity page = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        // Clocking in before clockInData arrives would act on a page without its data, so the test
        // waits for it first.
        TradeScreens.waitUntil(() -> page.clockInData != null);
        Await.tap(page.findViewById(R.id.btnClockIn));
        // The clock-in button opens a dialog, and the dialog's sign-in button sends the request.
        Await.tap(shownWithText(page.getString(R.string.general_sign_in)));

        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(TradeScreens.waitUntil(() -> user.get("clocked_in").getAsBoolean()));
        assertEquals(130, user.get("gold").getAsInt());
    }

    /** The view with the text in a shown dialog (the newest first). */
    static android.view.View shownWithText(String text) {
        // Dialogs are listed in the order they were shown; walking from the end lets the newest
        // dialog win when two show the same text.
        java.util.List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            android.view.View found = Await.withText(dialogs.get(i).getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        // Thrown when no shown dialog, old or new, has a view with the text.
        throw new AssertionError("no shown dialog with " + text);
    }
}
