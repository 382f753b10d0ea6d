/*
 * Drives the mail-and-password login screen and the two-step forgotten-password flow against a
 * fresh StandInServer for each test. Each test types into fields, taps buttons through Await, then
 * polls with TradeScreens.waitUntil for the asynchronous outcome. The server's JSON data serves as
 * input, such as the first user's password and the mailed code, and as the place where results are
 * checked, such as the rewritten password.
 */
package com.a3733.cwbgamebox.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.a3733.gamebox.ui.TradeScreens;
import com.a3733.cwbgamebox.ui.mine.ForceBindEmailAndPasswordActivity;
import com.a3733.gamebox.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import com.a3733.gamebox.ui.account.Await;
import server.StandInServer;

/** E-mail accounts: log in with mail address and password; a forgotten password is set anew with a code sent by mail. */
@RunWith(RobolectricTestRunner.class)
public class HwLoginActivityTest {
    /**
     * Replaced before every test; its data field is the live JSON store that the app's requests
     * read and change.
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
     * Sets the text directly on the EditText, so no key events are typed.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void mailAddressAndPasswordLogIn() throws Exception {
        HwLoginActivity login = Robolectric.buildActivity(HwLoginActivity.class).setup().get();
        // If the llLoginAbout block is hidden, the screen is taken to be in its other mode and
        // tvChangeMode is tapped once; an unconditional tap could switch away from the wanted
        // mode.
        if (!login.findViewById(R.id.llLoginAbout).isShown()) {
            Await.tap(login.findViewById(R.id.tvChangeMode));
        }
        type(login, R.id.etAccount, "player01@mail.example");
        // The password is read from the first user record in the server data rather than written
        // out, so the test follows whatever that record holds.
        type(login, R.id.etPassword, server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        ((android.widget.CheckBox) login.findViewById(R.id.cbCheck)).setChecked(true);
        Await.tap(login.findViewById(R.id.btnLogin));

        // Finishing marks that the login reply was handled; waitUntil's boolean is asserted, so a
        // screen that never finishes fails the test instead of passing silently.
        assertTrue(TradeScreens.waitUntil(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserSession.getInstance().isLoggedIn());
        // 10001 is the id expected for the first user record, the one whose password was typed.
        assertEquals("10001", UserSession.getInstance().getUserId());
    }

    @Test
    public void forgottenPasswordIsSetAnewByMailCode() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on host, and Robolectric does not launch it, so the next
        // line builds the activity from that recorded intent.
        HwForgetPwdCheckAccountActivity.Companion.start(host);
        HwForgetPwdCheckAccountActivity check = Robolectric.buildActivity(HwForgetPwdCheckAccountActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        type(check, R.id.etAccount, "player01");
        Await.tap(check.findViewById(R.id.btn));
        // A one-element array lets the lambda keep the intent it found, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(TradeScreens.waitUntil(() -> (next[0] = shadowOf(check).peekNextStartedActivity()) != null));
        assertEquals(ForceBindEmailAndPasswordActivity.class.getName(), next[0].getComponent().getClassName());

        ForceBindEmailAndPasswordActivity reset = Robolectric.buildActivity(ForceBindEmailAndPasswordActivity.class, next[0])
                .setup().get();
        // Requesting a code makes the server store it under the mail address in codes; the test
        // reads it back from there.
        Await.tap(reset.findViewById(R.id.btnGetCode));
        JsonObject codes = server.data.getAsJsonObject("codes");
        assertTrue(TradeScreens.waitUntil(() -> codes.has("player01@mail.example")));
        type(reset, R.id.etCode, codes.getAsJsonObject("player01@mail.example").get("code").getAsString());
        type(reset, R.id.etPassword, "newpass88");
        type(reset, R.id.etPasswordAgain, "newpass88");
        Await.tap(reset.findViewById(R.id.btn));

        assertTrue(TradeScreens.waitUntil(reset::isFinishing));
        JsonObject user = server.data.getAsJsonArray("users").get(0).getAsJsonObject();
        assertNotNull(user);
        // The new password must have reached the server's first user record, not only the screen.
        assertEquals("newpass88", user.get("password").getAsString());
    }
}
