package com.a3733.gamebox.ui.etc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.a3733.gamebox.R;
import com.a3733.gamebox.magic.GalleryMagic;
import com.a3733.gamebox.ui.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Locale;

import app.api.UrlConfig;
import butterknife.BindView;

import util.ActivityLauncher;
import util.ToastUtil;

/**
 * Scanning a QR code: the code in a photo taken with the camera or picked from the gallery is
 * read, and what it holds is opened: a web address of the app's own domains in the web screen,
 * any other in the system browser, the box's own link (a3733://) in the screen it names.
 */
public class QRCodeActivity extends BaseActivity {

    public static final String SCHEME_BOX = "a3733";

    @BindView(R.id.btnCamera)
    TextView btnCamera;
    @BindView(R.id.btnGallery)
    TextView btnGallery;
    @BindView(R.id.tvResult)
    TextView tvResult;

    public static void start(Context context) {
        ActivityLauncher.start(context, QRCodeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle(R.string.qr_code_scan);
        super.setupToolbar(toolbar);
    }

    @Override
    public void init() {
        GalleryMagic.GalleryCallback callback = new GalleryMagic.GalleryCallback() {
            @Override
            public void onSuccess(String path) {
                handleImage(path);
            }

            @Override
            public void onFailure(String why) {
                ToastUtil.showToast(mActivity, why);
            }
        };
        btnCamera.setOnClickListener(v -> GalleryMagic.openCamera(mActivity, callback));
        btnGallery.setOnClickListener(v -> GalleryMagic.openGallery(mActivity, callback, 0, 0));
    }

    public final void handleImage(String path) {
        String text = decode(path);
        if (text == null) {
            tvResult.setText(R.string.qr_code_not_found);
            return;
        }
        tvResult.setText(text);
        open(text);
    }

    /**
     * The text of the QR code in the image file, or null when the image holds none.
     */
    public static String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            return null;
        }
    }

    public final void open(String text) {
        Uri uri = Uri.parse(text);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Only the app's own domains (or their subdomains) get the web screen and its script
            // bridge; any other site opens in the system browser.
            String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.ROOT);
            boolean own = false;
            for (String domain : new String[]{UrlConfig.getInstance().domain, UrlConfig.getInstance().gameDomain}) {
                own |= host.equalsIgnoreCase(domain) || host.endsWith("." + domain.toLowerCase(Locale.ROOT));
            }
            if (own) {
                WebViewActivity.start(mActivity, text);
            } else {
                ActivityLauncher.openUrl(mActivity, text);
            }
            finish();
        } else if (SCHEME_BOX.equalsIgnoreCase(scheme)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(getPackageName());
            ActivityLauncher.start(mActivity, intent);
            finish();
        }
    }
}
