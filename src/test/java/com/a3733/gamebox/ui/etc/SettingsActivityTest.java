package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.account.UserSession;
import server.StandInServer;

/** Logging out from the settings, once confirmed: the stored user is gone and the settings close. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = Await.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void logoutForgetsTheUser() throws Exception {
        Await.signIn("player01", "secret01");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Await.tap(settings.findViewById(R.id.btnLogout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        Await.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(settings.isFinishing());
        assertFalse(UserSession.getInstance().isLoggedIn());
    }
}
