package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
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

/** Logging in with a password, and with a code sent by SMS: the user is then stored, holding a token the server knows. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    String userOfToken() {
        return server.data.getAsJsonObject("tokens").get(UserSession.getInstance().getDecryptedToken()).getAsString();
    }

    @Test
    public void passwordLoginStoresTheUser() throws Exception {
        Intent intent = new Intent().putExtra("name", "player01");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong-password");
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(login.findViewById(R.id.btnLogin));
        Await.settle();
        assertFalse(login.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());

        ((EditText) login.findViewById(R.id.etPassword)).setText("secret01");
        Await.tap(login.findViewById(R.id.btnLogin));
        Await.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("player01", UserSession.getInstance().getUsername());
        assertEquals("10001", userOfToken());
    }

    @Test
    public void smsCodeLoginStoresTheUser() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
        Await.tap(login.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000002"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13800000002").get("code").getAsString();

        ((EditText) login.findViewById(R.id.etSecurityCode)).setText(code);
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(login.findViewById(R.id.btnLogin));
        Await.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("player02", UserSession.getInstance().getUsername());
        assertEquals("10002", userOfToken());
    }
}
