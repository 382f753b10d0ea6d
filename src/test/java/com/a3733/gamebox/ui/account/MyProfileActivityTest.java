/*
 * Tests the profile screen against a StandInServer after signing in as the first seeded user, each
 * time waiting for the username to appear as the sign the profile has loaded. The QQ number goes
 * through the input dialog into the user's ex object on the server and back onto the screen. The
 * avatar path fakes the gallery's result with a registered content stream, then checks that the
 * server stored the uploaded bytes under the returned URL. Sex and birthday are set only through
 * real-name certification, after which a pause and resume makes the profile show the server's
 * values.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

import app.util.PushAdJumper;

import server.StandInServer;

/**
 * The profile's QQ number, set in its dialog: the server holds it and the profile shows it once reloaded. The avatar
 * picked from the gallery is uploaded and becomes the user's. Sex and birthday lead to the real-name check, whose ID
 * number gives them: the profile then shows them.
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
        Await.stop(server);
    }

    @Test
    public void qqNumberIsSet() throws Exception {
        Await.signIn("player01", "secret01");
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        View root = profile.getWindow().getDecorView();
        // The username showing means the profile's data has loaded, so its rows are ready to tap.
        Await.until(() -> Await.withText(root, "player01") != null);
        Await.tap(profile.findViewById(R.id.itemQQNum));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("123456789");
        Await.tap(dialog.findViewById(R.id.btnCommit));

        // The dialog closing is the sign that the save's answer arrived.
        Await.until(() -> !dialog.isShowing());
        assertEquals("123456789", server.data.getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonObject("ex").get("qq").getAsString());
        // The new number must reach the screen as well as the server.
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
        // Robolectric records the gallery request instead of opening anything, and the result is
        // delivered against its intent.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        // The content resolver serves these bytes for the picked URI, so the upload reads them
        // without a real gallery.
        shadowOf(profile.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        // Delivering the result as the gallery would starts the upload.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // An avatarUrl containing uploads/ means the upload's answer has been applied to the
        // screen.
        Await.until(() -> profile.avatarUrl != null && profile.avatarUrl.contains("uploads/"));
        String avatar = server.data.getAsJsonArray("users").get(0).getAsJsonObject().get("avatar").getAsString();
        assertEquals(avatar, profile.avatarUrl);
        // The server keeps each upload's bytes keyed by the path from uploads/ onward, so the
        // stored file must equal the bytes given.
        assertArrayEquals(png, server.uploads.get(avatar.substring(avatar.indexOf("uploads/"))));
    }

    @Test
    public void sexAndBirthdayComeFromTheRealNameCheck() throws Exception {
        Await.signIn("player01", "secret01");
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<MyProfileActivity> shown = Robolectric.buildActivity(MyProfileActivity.class).setup();
        MyProfileActivity profile = shown.get();
        View root = profile.getWindow().getDecorView();
        Await.until(() -> Await.withText(root, "player01") != null);
        // Sex and birthday are the real name's: their rows offer the real-name check.
        Await.tap(profile.findViewById(R.id.itemSex));
        // Confirming the dialog offered by the sex row starts the certification screen, which
        // Robolectric only records.
        Await.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(CertificationActivity.class.getName(), opened.getComponent().getClassName());
        CertificationActivity certify = Robolectric.buildActivity(CertificationActivity.class, opened).setup().get();
        Await.settle();
        ((EditText) certify.findViewById(R.id.etRealName)).setText("王芳");
        ((EditText) certify.findViewById(R.id.etIdCard)).setText("110101199203150026");
        Await.tap(certify.findViewById(R.id.btnOk));
        JsonObject ex = server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("ex");
        // The wait is on the server's status rather than on the certification screen's result
        // dialog.
        Await.until(() -> ex.get("auth_status").getAsInt() == 2);
        // The server derived sex 1 from the ID number, and the profile is expected to show it as
        // female.
        assertEquals(1, ex.get("sex").getAsInt());

        // Pausing then resuming lets the profile pick up the server's updated user.
        shown.pause().resume();
        Await.until(() -> Await.withText(profile.findViewById(R.id.itemSex), profile.getString(R.string.female)) != null);
        // The stored birthday is in epoch seconds. Converting it in the default zone gives the
        // date string the birthday row must show, which must fall in 1992 here.
        String birthday = Instant.ofEpochSecond(ex.get("birthday").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        assertEquals(1992, LocalDate.parse(birthday).getYear());
        assertTrue(Await.texts(profile.findViewById(R.id.itemBirthday)).contains(birthday));
    }
}
