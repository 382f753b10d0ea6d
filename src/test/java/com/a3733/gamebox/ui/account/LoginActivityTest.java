/*
 * Covers the login paths against a StandInServer: a password login with a failed then a correct
 * attempt, the saved account offered by a later screen's picker, and an SMS code login using the
 * code the server recorded. Success is judged by RESULT_OK on the finished screen, the session's
 * username, and the server mapping the session's decrypted token to the expected user id. The
 * resend case swaps RxJava's computation scheduler for a TestScheduler to skip the countdown, and
 * resets the plugins in a finally block.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import app.account.UserSession;
import server.StandInServer;

/**
 * Logging in with a password (the account is then offered by the login screen's picker), and with a code sent by SMS:
 * the user is then stored, holding a token the server knows. A code asked for again after the countdown is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
     * Looks up the session's decrypted token in the server's tokens map. A token the server never
     * issued makes get return null and this call throw, so it also proves the token is real.
     */
    String userOfToken() {
        return server.data.getAsJsonObject("tokens").get(UserSession.getInstance().getDecryptedToken()).getAsString();
    }

    @Test
    public void passwordLoginIsKeptForTheAccountPicker() throws Exception {
        // The name extra pre-fills the username, so only the password is typed.
        Intent intent = new Intent().putExtra("name", "player01");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong-password");
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(login.findViewById(R.id.btnLogin));
        // The wrong password ends on the error toast, and the screen stays open for another try.
        Await.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.etPassword)).setText("secret01");
        Await.tap(login.findViewById(R.id.btnLogin));
        Await.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("player01", UserSession.getInstance().getUsername());
        assertEquals("10001", userOfToken());

        // The next login screen offers the saved account: picking it fills in the name and its password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText username = again.findViewById(R.id.etUsername);
        EditText password = again.findViewById(R.id.etPassword);
        // Both fields are cleared, so only a pick from the popup can fill them.
        username.setText("");
        password.setText("");
        Await.tap(again.findViewById(R.id.btnUserSelector));
        View picker = again.userSelectorPopup.getContentView();
        Await.until(() -> Await.withText(picker, "player01") != null);
        // The row that takes the click is two levels above the text view showing the name.
        Await.tap((View) Await.withText(picker, "player01").getParent().getParent());
        assertEquals("player01", username.getText().toString());
        assertEquals("secret01", password.getText().toString());
    }

    @Test
    public void smsCodeLoginStoresTheUser() throws Exception {
        LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
        Await.tap(login.findViewById(R.id.btnGetCode));
        // The code is read from the server's codes map under the phone number instead of from an
        // SMS.
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000002"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13800000002").get("code").getAsString();

        ((EditText) login.findViewById(R.id.etSecurityCode)).setText(code);
        ((CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(login.findViewById(R.id.btnLogin));
        Await.until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The number 13800000002 belongs to player02, so the SMS login resolves to that account
        // and id 10002.
        assertEquals("player02", UserSession.getInstance().getUsername());
        assertEquals("10002", userOfToken());
    }

    @Test
    public void aCodeIsSentAgainAfterTheCountdown() throws Exception {
        TestScheduler clock = new TestScheduler(); // the countdown's seconds
        // Any computation scheduler the app asks for becomes this clock, which moves only when
        // advanced. It is set before the screen is built.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            LoginVerifyCodeActivity login = Robolectric.buildActivity(LoginVerifyCodeActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
            GetCodeButton button = login.findViewById(R.id.btnGetCode);
            JsonObject codes = server.data.getAsJsonObject("codes");
            Await.tap(button);
            Await.until(() -> codes.has("13800000002"));
            // Removing the first code lets the later wait see only the resent one.
            codes.remove("13800000002");

            // Sixty-one seconds of the test clock carries the countdown past its end. The button
            // is re-enabled through main-looper work, hence the wait that follows.
            clock.advanceTimeBy(61, TimeUnit.SECONDS);
            Await.until(button::isEnabled);
            Await.tap(button); // the code did not come: voice or SMS?
            View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            Await.tap(Await.withText(choice, "短信验证码"));
            Await.until(() -> codes.has("13800000002"));
            assertFalse(button.isEnabled()); // counting down again
        } finally {
            // Restores RxJava's default schedulers for later tests, even when an assertion above
            // failed.
            RxJavaPlugins.reset();
        }
    }
}
