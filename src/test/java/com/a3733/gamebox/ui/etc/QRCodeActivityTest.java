package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.Await;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;


/** The scan screen: a picture of a QR code picked from the gallery opens the web address it holds, another site's in the browser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeActivityTest {
    @After
    public void closeScreens() {
        Await.stop();
    }

    @Test
    public void pickedCodeOpensItsAddress() throws Exception {
        String address = "https://game.portal.example/#/kefu";
        Intent opened = scan(address);
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(address, opened.getStringExtra(WebViewActivity.KEY_URL));
    }

    @Test
    public void otherSitesCodeOpensInTheBrowser() throws Exception {
        String address = "https://news.other.example/page";
        Intent opened = scan(address);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(address), opened.getData());
    }

    /** Picks a picture of a QR code holding the address from the gallery; the screen that opens. */
    static Intent scan(String address) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(address, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(host.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        QRCodeActivity.start(host);
        QRCodeActivity scan = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        Await.tap(scan.findViewById(R.id.btnGallery));
        ShadowActivity.IntentForResult picker = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(scan).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        return shadowOf(scan).getNextStartedActivity();
    }
}
