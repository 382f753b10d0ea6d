/*
 * Checks that the profile edit screen pre-fills the signed-in user's nickname. Saving a new one
 * must update both the server's first user record and the app's session user before the screen
 * finishes.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;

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

/** The profile's nickname: the screen shows the current one; a new one is stored by the server and in the app. */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserInfoActivityTest {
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
    public void nicknameIsChanged() throws Exception {
        Await.signIn("player01", "secret01");
        ChangeUserInfoActivity edit = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        EditText nickname = edit.findViewById(R.id.etNickname);
        // The value is present straight after setup, with no wait, so it comes from the session
        // signed in just above.
        assertEquals("玩家01", nickname.getText().toString());
        nickname.setText("新昵称");
        Await.tap(edit.findViewById(R.id.btnOk));

        // Finishing marks that the save's answer was handled, so both stores are checked only
        // after it.
        Await.until(edit::isFinishing);
        assertEquals("新昵称", server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("nickname").getAsString());
        assertEquals("新昵称", UserSession.getInstance().getCurrentUser().getNickname());
    }
}
