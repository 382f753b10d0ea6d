package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import server.StandInServer;

/** Changing the password (old one given; the app then signs out) and resetting a forgotten one by an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivitiesTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    String storedPassword() {
        return server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString();
    }

    @Test
    public void changePasswordStoresItAndSignsOut() throws Exception {
        Await.signIn("player01", "secret01");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.etPassword)).setText("secret01");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("changed01");
        ((EditText) change.findViewById(R.id.etReNewPassword)).setText("changed01");
        Await.tap(change.findViewById(R.id.btnOk));

        Await.until(change::isFinishing);
        assertEquals("changed01", storedPassword());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        Intent intent = new Intent().putExtra(ResetPasswordActivity.PHONE_NUM_EXTRA, "13800000001");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        Await.tap(reset.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000001"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13800000001").get("code").getAsString();
        ((EditText) reset.findViewById(R.id.etSecurityCode)).setText(code);
        ((EditText) reset.findViewById(R.id.etPassword)).setText("forgot01");
        Await.tap(reset.findViewById(R.id.btnOk));

        Await.until(reset::isFinishing);
        assertEquals("forgot01", storedPassword());
    }
}
