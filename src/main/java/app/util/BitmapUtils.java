/*
 * Decodes, resizes, crops, blurs and saves bitmaps. decodeSampledBitmap reads an image file's size
 * first, then decodes it subsampled by its shorter side, and saveImageFile writes that result as a
 * JPEG at quality 80. saveBitmapToGallery asks for storage permission and writes only from the
 * grant callback. blur shrinks a copy, then runs boxBlur twice, once along rows and once along
 * columns, passing the pixels between two arrays.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import util.PermissionCallback;
import util.PermissionUtils;
import util.ToastUtil;

public class BitmapUtils {

    /**
     * 读取路径位图文件，压缩后保存为JPEG
     * @param imgPath 位图文件路径
     * @param reqSize 目标最小边长
     * @param savePath 保存路径
     */
    public static boolean saveImageFile(String imgPath, int reqSize, String savePath) {
        // A null result, from a missing or undecodable file, skips straight to returning false.
        Bitmap bitmap = decodeSampledBitmap(imgPath, reqSize);
        if (bitmap != null) {
            try {
                // Returns compress's own success flag; an exception while opening the output file
                // is printed and ends in false.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 80,
                        new FileOutputStream(savePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Base64转换为Bitmap
     */
    public static Bitmap decodeBase64Bitmap(String base64Str) {
        if (!TextUtils.isEmpty(base64Str) && base64Str.contains(",")) {
            // Only the text after the first comma, up to any second comma, is decoded, so input is
            // expected as prefix,payload; a string with no comma yields null.
            String base64 = base64Str.split(",")[1];
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } else {
            return null;
        }
    }

    /**
     * drawable 转换成 bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // The bitmap takes the drawable's minimum size; opaque drawables get RGB_565, which drops
        // alpha and uses two bytes per pixel instead of four. A minimum size of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // reqSize:最小边长
    public static Bitmap decodeSampledBitmap(String pathName, int reqSize) {
        // 检查路径是否有效
        File file = new File(pathName);
        if (!file.exists()) {
            return null;
        }
        //从二进制图片中加载内容
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; //只解析边界，获取大小信息
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight; for an unreadable file they are -1, so no sampling is chosen and the second
        // decode returns null.
        BitmapFactory.decodeFile(pathName, options);

        //获得图片原始尺寸
        int originW = options.outWidth;
        int originH = options.outHeight;

        int inSampleSize = 1;
        // The factor comes from the shorter side (height when the sides are equal) and is
        // truncated: 3000x4000 with reqSize 1000 gives 3000 / 1000 = 3, while a 1500-pixel short
        // side gives 1, no shrink. reqSize must be positive, since it becomes a divisor once the
        // side exceeds it.
        if (originW < originH) {
            // 缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            if (originW > reqSize) {
                inSampleSize = originW / reqSize;
            }
        } else {
            if (originH > reqSize) {
                inSampleSize = originH / reqSize;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false; // 加载二进制中的Bitmap

        return BitmapFactory.decodeFile(pathName, options); // 根据options参数，减少所需要的内存
    }

    /**
     * 保存Bitmap到相册
     * @param activity 当前活动页
     * @param bitmapName 保存名称
     * @param bitmapToSave 需要保存的Bitmap
     */
    public static void saveBitmapToGallery(final Activity activity, final String bitmapName, final Bitmap bitmapToSave) {
        //保存图片至本地SD卡相册
        if (bitmapToSave == null) {
            // A null bitmap ends here with a toast, before any permission request.
            ToastUtil.showToast(activity, "出错了，保存失败！");
            return;
        }
        //主动申请存储权限
        PermissionUtils.request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "需要存储权限才能保存图片！", new PermissionCallback() {
            @Override
            public void onGranted(boolean granted) {
                Log.d("Save Bitmap", "Ready to save picture");
                //Pictures目录
                String picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/";
                Log.d("Save Bitmap", "Save Path=" + picDir);
                //保存本地图片文件
                File file = new File(picDir, bitmapName);
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmapToSave.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                    fos.flush();
                    fos.close();
                    //显示本地应用内提示
                    ToastUtil.showToast(activity, "图片已保存到相册");
                    //通知相册更新
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    activity.sendBroadcast(intent);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                PermissionUtils.showDeniedDialog(activity,
                        "授权被拒绝", "没有权限没办法保存图片哦(T_T)");
            }
        });

    }

    /**
     * The part of the bitmap at (x, y) of the given size.
     */
    public static Bitmap crop(Bitmap bitmap, int x, int y, int width, int height) {
        // The region must lie inside the bitmap, or createBitmap throws.
        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    /**
     * The bitmap shrunk by the factor in each direction (2 gives a quarter of the pixels).
     */
    public static Bitmap downSample(Bitmap bitmap, int factor) {
        // Integer division with a floor of 1 pixel: 101x50 by factor 2 gives 50x25. factor must be
        // nonzero.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / factor),
                Math.max(1, bitmap.getHeight() / factor), true);
    }

    /**
     * A blurred copy: the bitmap is scaled by scale first (a smaller copy blurs faster and
     * softer), then each pixel becomes the mean of the square of side 2 * radius + 1 around it.
     */
    public static Bitmap blur(Bitmap bitmap, float scale, float radius) {
        // Example: 200x100 at scale 0.25 becomes 50x25, and radius 2.4 rounds to r = 2, a 5-pixel
        // window; sizes and r never drop below 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int r = Math.max(1, Math.round(radius));
        int[] pixels = new int[width * height];
        scaled.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] horizontal = new int[pixels.length];
        // The first pass blurs each row into horizontal; the second reads it column by column
        // (count = height, step = width, lineStep = 1) and writes back into pixels, so two
        // one-dimensional passes give a square window.
        boxBlur(pixels, horizontal, width, height, r, 1, width);
        boxBlur(horizontal, pixels, height, width, r, width, 1);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * One pass of the box blur along lines of length count (step apart within a line, lines
     * lineStep apart): each value the mean of its channel over the window clamped to the line.
     */
    static void boxBlur(int[] in, int[] out, int count, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < count; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                // The window is clamped to the line, so edge values average fewer samples: with r
                // = 2 the first value uses k = 0..2, so n = 3. Each value re-sums its whole
                // window.
                for (int k = Math.max(0, i - r); k <= Math.min(count - 1, i + r); k++) {
                    int c = in[base + k * step];
                    // Alpha is read with >>> so it stays in 0..255 instead of going negative.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | (blue / n);
            }
        }
    }
}
