package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/**
 * Setting a password after registering by phone, changing it (old one given; the app then signs out) and resetting a
 * forgotten one by an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {
    /**
     * Set by startServer before each test and stopped after it, so no test sees the accounts or
     * codes left by another.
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

    /**
     * Reads the password of the first entry in the server's users array. The tests that call it
     * expect the account they act on to be that entry.
     */
    String storedPassword() {
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString();
    }

    @Test
    public void changePasswordStoresItAndSignsOut() throws Exception {
        // The change screen needs a signed-in user, and the old password typed below must match
        // the one used here.
        Await.signIn("player01", "secret01");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.etPassword)).setText("secret01");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("changed01");
        ((EditText) change.findViewById(R.id.etReNewPassword)).setText("changed01");
        Await.tap(change.findViewById(R.id.btnOk));

        // Checks run only once the screen is finishing, so they see the state after the change
        // request has been handled.
        Await.until(change::isFinishing);
        assertEquals("changed01", storedPassword());
        // Being signed out after a change is part of the expected outcome, so the session must
        // report logged out.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        // The phone number arrives as an intent extra, so the reset screen has no phone field to
        // fill.
        Intent intent = new Intent().putExtra(ResetPasswordActivity.PHONE_NUM_EXTRA, "13800000001");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        Await.tap(reset.findViewById(R.id.btnGetCode));
        // The code exists only after the server has recorded the request, so polling server.data
        // avoids reading a missing entry on the next line.
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000001"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13800000001").get("code").getAsString();
        ((EditText) reset.findViewById(R.id.etSecurityCode)).setText(code);
        ((EditText) reset.findViewById(R.id.etPassword)).setText("forgot01");
        Await.tap(reset.findViewById(R.id.btnOk));

        Await.until(reset::isFinishing);
        // The phone 13800000001 is expected to belong to the first stored user, the one
        // storedPassword reads.
        assertEquals("forgot01", storedPassword());
    }

    @Test
    public void resetPasswordCodeIsAskedAsSms() throws Exception {
        Intent intent = new Intent().putExtra(ResetPasswordActivity.PHONE_NUM_EXTRA, "13800000001");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        Await.tap(reset.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000001"));
        // Pins the "type" field that the server stored with this code request to "4".
        assertEquals("4", server.data.getAsJsonObject("codes").getAsJsonObject("13800000001").get("type").getAsString());
    }

    @Test
    public void phoneRegistrationThenSetPassword() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.etPhone)).setText("13900000009");
        // No btnType tap comes first, so this test uses the screen's phone-and-code form.
        Await.tap(register.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13900000009"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13900000009").get("code").getAsString();
        ((EditText) register.findViewById(R.id.etSecurityCode)).setText(code);
        ((CheckBox) register.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(register.findViewById(R.id.btnOk));
        Await.until(register::isFinishing);

        // The register screen is expected to start the set-password screen. Its recorded intent is
        // reused to build that screen with the same extras.
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(SettingPasswordActivity.class.getName(), next.getComponent().getClassName());
        SettingPasswordActivity set = Robolectric.buildActivity(SettingPasswordActivity.class, next).setup().get();
        ((EditText) set.findViewById(R.id.etPassword)).setText("phonepw1");
        ((EditText) set.findViewById(R.id.etSurePassword)).setText("phonepw1");
        Await.tap(set.findViewById(R.id.btnOk));

        Await.until(set::isFinishing);
        // The new phone account is expected to be the third entry of users.
        JsonObject user = server.data.getAsJsonArray("users").get(2).getAsJsonObject();
        assertEquals("13900000009", user.get("mobile").getAsString());
        assertEquals("phonepw1", user.get("password").getAsString());
    }
}
