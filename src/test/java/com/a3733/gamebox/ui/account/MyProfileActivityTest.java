package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

import app.util.PushAdJumper;

import server.StandInServer;

/**
 * The profile's QQ number, set in its dialog: the server holds it and the profile shows it once reloaded. The avatar
 * picked from the gallery is uploaded and becomes the user's.
 */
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

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        Await.signIn("player01", "secret01");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        Await.until(() -> Await.withText(profile.getWindow().getDecorView(), "player01") != null);
        // The device's ids the upload form carries, stored by the splash screen at the app's start.
        PushAdJumper.initPreferences(profile);
        Await.tap(profile.findViewById(R.id.itemAvatar));
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Await.until(() -> profile.avatarUrl != null && profile.avatarUrl.contains("uploads/"));
        String avatar = server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("avatar").getAsString();
        assertEquals(avatar, profile.avatarUrl);
        assertArrayEquals(png, server.uploads.get(avatar.substring(avatar.indexOf("uploads/"))));
    }
}
