/*
 * Registers with a user name and password, then checks that the server, the session and the token
 * map agree on the new account. btnType is tapped first to reach the user-name form. The screen
 * must finish with RESULT_OK before any check runs.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import server.StandInServer;

/** Registering with a user name and password: the server holds the new account and the app is signed in as it. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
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
    public void usernameRegistrationCreatesTheAccountAndSignsIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The phone registration in PasswordActivitiesTest fills etPhone without this tap. Here
        // the tap comes before the user-name fields are filled.
        Await.tap(register.findViewById(R.id.btnType));
        ((EditText) register.findViewById(R.id.etUsername)).setText("newplayer");
        ((EditText) register.findViewById(R.id.etPassword)).setText("newpass1");
        ((EditText) register.findViewById(R.id.etRePassword)).setText("newpass1");
        ((CheckBox) register.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(register.findViewById(R.id.btnOk));

        Await.until(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The new account is expected to be the third entry of users.
        JsonObject stored = server.data.getAsJsonArray("users").get(2).getAsJsonObject();
        assertEquals("newplayer", stored.get("username").getAsString());
        assertEquals("newpass1", stored.get("password").getAsString());
        assertEquals("newplayer", UserSession.getInstance().getUsername());
        // The session's decrypted token must be a key in the server's tokens map whose value is
        // the new user's user_id, which ties the sign-in to this account.
        assertEquals(stored.get("user_id").getAsString(),
                server.data.getAsJsonObject("tokens").get(UserSession.getInstance().getDecryptedToken()).getAsString());
    }
}
