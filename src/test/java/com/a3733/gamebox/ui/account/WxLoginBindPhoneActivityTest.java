package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.account.UserSession;
import server.StandInServer;

/** A WeChat login whose WeChat account has no user yet: the app asks for a phone, whose code binds and signs in. */
@RunWith(RobolectricTestRunner.class)
public class WxLoginBindPhoneActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
        // Logs out through a throwaway activity, so the WeChat login below starts from a
        // signed-out session.
        UserSession.getInstance().logout(Robolectric.buildActivity(Activity.class).setup().get(), null);
    }

    @After
    public void stopServer() {
        Await.stop(server);
    }

    @Test
    public void newWechatUserBindsAPhoneThenIsSignedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The callback is empty. The outcome is checked through the screen that gets started and
        // through the server's data, not through onSuccess or onFailure.
        UserSession.getInstance().loginWithWechat(login, "wx-code-new", new UserSession.LoginCallback() {
            @Override
            public void onSuccess(BeanUser user) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        // The bind screen is started only after the server answers, so the test waits for a
        // recorded intent.
        Await.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WxLoginBindPhoneActivity.class.getName(), next.getComponent().getClassName());

        WxLoginBindPhoneActivity bind = Robolectric.buildActivity(WxLoginBindPhoneActivity.class, next).setup().get();
        ((EditText) bind.findViewById(R.id.etPhone)).setText("13900000005");
        Await.tap(bind.findViewById(R.id.btnGetCode));
        Await.until(() -> server.data.getAsJsonObject("codes").has("13900000005"));
        String code = server.data.getAsJsonObject("codes").getAsJsonObject("13900000005").get("code").getAsString();
        ((EditText) bind.findViewById(R.id.etSecurityCode)).setText(code);
        // On this screen the confirm control is tvSure, not btnOk as on the other account screens.
        Await.tap(bind.findViewById(R.id.tvSure));

        Await.until(bind::isFinishing);
        // A successful bind closes the login screen as well as the bind screen.
        assertTrue(login.isFinishing());
        // The bound account is taken as the last entry of users, whatever its index.
        JsonObject user = server.data.getAsJsonArray("users").get(server.data.getAsJsonArray("users").size() - 1).getAsJsonObject();
        assertEquals("13900000005", user.get("mobile").getAsString());
        // The test expects this openid to be stored for the login made with the code
        // "wx-code-new".
        assertEquals("oWx-newcomer", user.get("wx_openid").getAsString());
        assertEquals("13900000005", UserSession.getInstance().getMobile());
    }
}
