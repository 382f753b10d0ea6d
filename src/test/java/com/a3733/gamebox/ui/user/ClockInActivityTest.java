/*
 * Checks the daily check-in screen against a local server. The first test signs in a user without
 * SVIP, taps check-in and picks the plain check-in in the offer dialog. It then expects the button
 * to read signed in, gold of 130, and today's UTC+8 date in clock_in. The second test marks the
 * user as SVIP, fixes the server's today at the 15th and repairs the 14th from the calendar. It
 * expects that date stored and gold at 100.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;

import server.StandInServer;

/**
 * Daily check-in of a user without SVIP: the SVIP offer is declined for the plain check-in, which the server records with
 * its gold. An SVIP user repairs a missed day of this month from the calendar (the stand-in's today set mid-month).
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivityTest {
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
    public void checkInGivesGold() throws Exception {
        Await.signIn("player01", "secret01");
        ClockInActivity clockIn = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        // The button is tapped only after the screen's check-in data has loaded.
        Await.until(() -> clockIn.clockInData != null);
        Await.tap(clockIn.findViewById(R.id.btnClockIn));
        Dialog offer = ShadowDialog.getLatestDialog();
        // The plain check-in choice in the offer dialog is found by the same string resource the
        // screen uses.
        Await.tap(Await.withText(offer.getWindow().getDecorView(), clockIn.getString(R.string.general_sign_in)));

        TextView button = clockIn.findViewById(R.id.btnClockIn);
        Await.until(() -> clockIn.getString(R.string.signed_in).equals(button.getText().toString()));
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(130, user.get("gold").getAsInt());
        // Today is taken at UTC+8, so the expected date is the same whatever zone the test machine
        // uses.
        assertTrue(user.getAsJsonArray("clock_in").toString().contains(LocalDate.now(ZoneOffset.ofHours(8)).toString()));
    }

    @Test
    public void repairSignChecksInAMissedDay() throws Exception {
        // The stand-in's today is the 15th of this month, so missed days stand before it on any date.
        server.today = LocalDate.now(ZoneOffset.ofHours(8)).withDayOfMonth(15);
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("is_svip", true);
        Await.signIn("player01", "secret01");
        ClockInActivity clockIn = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        // A non-empty repair list means the server has offered at least one missed day before the
        // calendar is opened.
        Await.until(() -> clockIn.clockInData != null && !clockIn.clockInData.getRepairDate().isEmpty());
        // With today fixed at the 15th, the day before is the 14th, which is the calendar cell
        // tapped below.
        String missed = server.today.minusDays(1).toString();
        Await.tap(clockIn.findViewById(R.id.iv_calendar_draw));
        Await.tap(Await.withText(clockIn.findViewById(R.id.gridCalendar), "14"));
        Await.until(() -> clockIn.clockInMsgDialog != null && clockIn.clockInMsgDialog.isShowing());
        Await.tap(Await.withText(clockIn.clockInMsgDialog.getWindow().getDecorView(), clockIn.getString(R.string.account_confirm)));

        Await.until(() -> user.getAsJsonArray("clock_in").toString().contains(missed));
        // Gold is 100 after the repair, against 130 after the plain check-in in the test above.
        assertEquals(100, user.get("gold").getAsInt());
    }
}
