/*
 * Tests ID-photo certification: a signed-in user opens AuthStatusActivity, picks two gallery
 * images through the photo-source dialog, fills in name and ID number and submits. In the first
 * test the screen is opened from CertificationActivity; in the second it is opened directly.
 * Gallery content comes from PNG bytes registered for content URIs on the shadow content resolver,
 * and a picker result whose ClipData holds those URIs. The asserts then read the server's data:
 * the first user's ex object must reach auth_status 1, holding exactly two image URLs. The
 * uploaded bytes behind them must match the front and back images in pick order.
 */
package com.a3733.gamebox.ui.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.a3733.gamebox.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.util.PushAdJumper;
import server.StandInServer;

/**
 * Real-name certification by ID photos, opened from the real-name screen's toolbar: both sides picked from the gallery
 * are uploaded, and the server holds them with the name and number, under review.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthStatusActivityTest {
    /**
     * A fresh server for each test; its data and uploads are read after submitting.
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

    /** A small photo, as the gallery holds it. */
    static byte[] png(int color) {
        // A 4x3 bitmap filled with one colour and PNG-encoded, which is lossless. Different
        // colours give different bytes, so the front and back uploads can be told apart.
        Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    @Test
    public void idPhotosAreUploadedForReview() throws Exception {
        Await.signIn("player01", "secret01");
        CertificationActivity certify = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // The entry labelled image_authentication must start AuthStatusActivity, checked by class
        // name.
        Await.tap(Await.withText(certify.getWindow().getDecorView(), certify.getString(R.string.image_authentication)));
        Intent opened = shadowOf(certify).getNextStartedActivity();
        assertEquals(AuthStatusActivity.class.getName(), opened.getComponent().getClassName());
        AuthStatusActivity photos = Robolectric.buildActivity(AuthStatusActivity.class, opened).setup().get();
        // The device's ids the upload form carries, stored by the splash screen at the app's start.
        PushAdJumper.initPreferences(photos);
        // Lets pending startup work run before the first tap.
        Await.settle();

        // Opens the photo-source dialog; its tvGallery entry starts the gallery picker for a
        // result.
        Await.tap(photos.findViewById(R.id.llCameraLayout));
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        Uri front = Uri.parse("content://media/external/images/media/11");
        Uri back = Uri.parse("content://media/external/images/media/12");
        byte[] frontPng = png(Color.RED);
        byte[] backPng = png(Color.BLUE);
        // The shadow resolver serves these bytes when the screen opens the URIs.
        shadowOf(photos.getContentResolver()).registerInputStream(front, new ByteArrayInputStream(frontPng));
        shadowOf(photos.getContentResolver()).registerInputStream(back, new ByteArrayInputStream(backPng));
        // The ClipData item order decides the sides: the first item is the front, the second the
        // back.
        ClipData both = ClipData.newRawUri("", front);
        both.addItem(new ClipData.Item(back));
        Intent picked = new Intent();
        picked.setClipData(both);
        // The picker's result goes back by hand, with RESULT_OK and the picker's own request
        // intent.
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ((EditText) photos.findViewById(R.id.etRealName)).setText("李四");
        ((EditText) photos.findViewById(R.id.etIdCard)).setText("110101199202021234");
        // The upload answers arrive on other threads, so the checks below poll.
        Await.tap(photos.findViewById(R.id.tvCommit));

        // Read once; the polls and asserts below look at this object.
        JsonObject ex = server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("ex");
        Await.until(() -> ex.get("auth_status").getAsInt() == 1);
        assertEquals("李四", ex.get("real_name").getAsString());
        JsonArray images = ex.getAsJsonArray("card_img_list");
        assertEquals(2, images.size());
        String frontUrl = images.get(0).getAsString();
        String backUrl = images.get(1).getAsString();
        // Each stored URL contains its upload key from "uploads/" on, so ".../uploads/a.png" gives
        // "uploads/a.png" to look up in server.uploads.
        assertArrayEquals(frontPng, server.uploads.get(frontUrl.substring(frontUrl.indexOf("uploads/"))));
        assertArrayEquals(backPng, server.uploads.get(backUrl.substring(backUrl.indexOf("uploads/"))));
        // The commit key's label turns to under_review once the screen has the server's answer.
        Await.until(() -> photos.getString(R.string.under_review).equals(
                ((android.widget.TextView) photos.findViewById(R.id.tvCommit)).getText().toString()));
    }

    /** The picker asks for two photos; a third one picked is left out, and the first two are the two sides. */
    @Test
    public void onlyTwoOfThreePickedPhotosAreTaken() throws Exception {
        Await.signIn("player01", "secret01");
        // Opened directly, without going through the certification screen.
        AuthStatusActivity photos = Robolectric.buildActivity(AuthStatusActivity.class).setup().get();
        PushAdJumper.initPreferences(photos);
        Await.settle();

        Await.tap(photos.findViewById(R.id.llCameraLayout));
        Await.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery));
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        Uri front = Uri.parse("content://media/external/images/media/21");
        Uri back = Uri.parse("content://media/external/images/media/22");
        Uri extra = Uri.parse("content://media/external/images/media/23");
        byte[] frontPng = png(Color.RED);
        byte[] backPng = png(Color.BLUE);
        shadowOf(photos.getContentResolver()).registerInputStream(front, new ByteArrayInputStream(frontPng));
        shadowOf(photos.getContentResolver()).registerInputStream(back, new ByteArrayInputStream(backPng));
        // The third image is registered too, so the screen could read it; the asserts below show
        // it is not among the stored images.
        shadowOf(photos.getContentResolver()).registerInputStream(extra, new ByteArrayInputStream(png(Color.GREEN)));
        ClipData three = ClipData.newRawUri("", front);
        three.addItem(new ClipData.Item(back));
        three.addItem(new ClipData.Item(extra));
        Intent picked = new Intent();
        picked.setClipData(three);
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ((EditText) photos.findViewById(R.id.etRealName)).setText("李四");
        ((EditText) photos.findViewById(R.id.etIdCard)).setText("110101199202021234");
        Await.tap(photos.findViewById(R.id.tvCommit));

        JsonObject ex = server.data.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("ex");
        Await.until(() -> ex.get("auth_status").getAsInt() == 1);
        JsonArray images = ex.getAsJsonArray("card_img_list");
        // Still exactly two images, the first two picked, in that order.
        assertEquals(2, images.size());
        String frontUrl = images.get(0).getAsString();
        String backUrl = images.get(1).getAsString();
        assertArrayEquals(frontPng, server.uploads.get(frontUrl.substring(frontUrl.indexOf("uploads/"))));
        assertArrayEquals(backPng, server.uploads.get(backUrl.substring(backUrl.indexOf("uploads/"))));
    }
}
