package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The profile's QQ number, set in its dialog: the server holds it and the profile shows it once reloaded. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {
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
    public void qqNumberIsSet() throws Exception {
        Await.signIn("player01", "secret01");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        View root = profile.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "player01") != null);
        Await.tap(profile.findViewById(R.id.itemQQNum));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("123456789");
        Await.tap(dialog.findViewById(R.id.btnCommit));

        Await.until(() -> !dialog.isShowing());
        assertEquals("123456789", server.data.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("ex").get("qq").getAsString());
        Await.until(() -> Await.withText(root, "123456789") != null);
    }
}
