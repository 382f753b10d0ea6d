/*
 * Follows the forgot-password link from the login screen. The phone number typed in the username
 * field must reach the quick-reset screen already filled in, and the code the server records for
 * that phone then sets a new password. The session is logged out first so that the login screen
 * starts with no user.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.a3733.cwbgamebox.ui.mine.QuickResetPasswordActivity;
import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import server.StandInServer;

/** Forgot password on the login screen: the phone typed there gets a code, the code sets a new password. */
@RunWith(RobolectricTestRunner.class)
public class QuickResetPasswordTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        // Logs out through a throwaway activity, so LoginActivity starts from a signed-out session
        // whatever earlier tests left behind.
        UserSession.getInstance().logout(Robolectric.buildActivity(Activity.class).setup().get(), null);
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void resetsThePasswordOfTheTypedPhone() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUsername)).setText("13800000001");
        Await.tap(login.findViewById(R.id.btnForgotPassword));
        // The tap only records the started intent. The test takes that intent and builds the reset
        // screen from it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(QuickResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        Activity reset = Robolectric.buildActivity(QuickResetPasswordActivity.class, next).setup().get();
        // Proves that the typed phone number was carried through the intent into etPhone.
        assertEquals("13800000001", ((EditText) reset.findViewById(R.id.etPhone)).getText().toString());
        Await.tap(reset.findViewById(R.id.btnGetCode));
        // The code is awaited in server.data before it is read, because it exists only after the
        // request has been handled.
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000001"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13800000001").get("code").getAsString();
        ((EditText) reset.findViewById(R.id.etSecurityCode)).setText(code);
        ((EditText) reset.findViewById(R.id.etPassword)).setText("quick001");
        Await.tap(reset.findViewById(R.id.btnOk));

        Await.until(reset::isFinishing);
        // The phone 13800000001 is expected to belong to the first stored user.
        assertEquals("quick001", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
    }
}
