/*
 * Follows the country code picker from the SMS login screen. Tapping the area starts
 * CountryCodeActivity, which the test builds itself from the captured intent because Robolectric
 * only records the start. Picking a row finishes the picker, and the login screen's code text
 * changes from the default +86 to the picked code without the test passing any result back.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The SMS login's country area opens the country list (the app's country.json); the picked code shows on the login. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodeActivityTest {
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
    public void pickedCodeShowsOnTheLogin() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        TextView code = login.findViewById(R.id.tvCountryCode);
        assertEquals("+86", code.getText().toString());
        Await.tap(login.findViewById(R.id.llCountryArea));
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(CountryCodeActivity.class.getName(), opened.getComponent().getClassName());
        CountryCodeActivity countries = Robolectric.buildActivity(CountryCodeActivity.class, opened).setup().get();
        View list = countries.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the wait is on the named row being shown.
        Await.until(() -> Await.withText(list, "中国香港") != null);

        // The text view's parent is the row that takes the click.
        Await.tap((View) Await.withText(list, "中国香港").getParent());
        Await.until(countries::isFinishing);
        // The same TextView captured before the picker opened is read again after the picker
        // finished.
        assertEquals("+852", code.getText().toString());
    }
}
