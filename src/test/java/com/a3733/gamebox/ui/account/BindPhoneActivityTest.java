/*
 * Drives the phone binding screen against a StandInServer, reading the SMS code the server
 * recorded rather than receiving a text. Binding uses a user added to the server's users array
 * with an empty mobile. Unbinding uses the first seeded user, whose number the screen pre-fills,
 * and also needs the confirm dialog accepted. Each case signs in first, then waits for the screen
 * to finish before checking server and session state.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.account.UserSession;
import server.StandInServer;

/**
 * A user without a phone binds one with the code sent to it: the server and the stored user then hold the number. A
 * user with one unbinds it with the unbind code sent to it: the server then holds no number.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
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
    public void bindPhoneWithSmsCode() throws Exception {
        // The user is added to the server's live data before signing in so the login call can find
        // it. The assertion on this same object below relies on the server changing it in place.
        JsonObject user = JsonParser.parseString("{user_id:'10003',username:'player03',password:'secret03',"
                + "nickname:'玩家03',mobile:'',email:''}").getAsJsonObject();
        server.data.getAsJsonArray("users").add(user);
        Await.signIn("player03", "secret03");

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13900000003");
        Await.tap(bind.findViewById(R.id.btnGetCode));
        // The server records each code under its phone number in the codes map, so waiting on that
        // entry stands for the SMS arriving.
        Await.until(() -> server.data.getAsJsonObject("codes").has("13900000003"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13900000003").get("code").getAsString();
        ((EditText) bind.findViewById(R.id.etSecurityCode)).setText(code);
        Await.tap(bind.findViewById(R.id.btnOk));

        Await.until(bind::isFinishing);
        assertEquals("13900000003", user.get("mobile").getAsString());
        assertEquals("13900000003", UserSession.getInstance().getMobile());
    }

    @Test
    public void unbindPhoneWithSmsCode() throws Exception {
        Await.signIn("player01", "secret01");
        BindPhoneActivity unbind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        assertEquals("13800000001", ((EditText) unbind.findViewById(R.id.etPhone)).getText().toString());
        Await.tap(unbind.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13800000001"));
        JsonObject sent = server.data.getAsJsonObject("codes").getAsJsonObject("13800000001");
        // The recorded request type is pinned to 6 here, while the bind case leaves its type
        // unchecked.
        assertEquals("6", sent.get("type").getAsString());
        ((EditText) unbind.findViewById(R.id.etSecurityCode)).setText(sent.get("code").getAsString());
        Await.tap(unbind.findViewById(R.id.btnOk));
        // Unbinding shows a confirm dialog after the code is submitted, and its positive button is
        // tapped to go on.
        Await.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        Await.until(unbind::isFinishing);
        // Index 0 is the seeded user signed in above, whose number 13800000001 the screen
        // pre-filled. An unbound mobile is stored as an empty string.
        assertEquals("", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("mobile").getAsString());
    }
}
