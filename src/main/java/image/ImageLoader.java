/*
 * Wraps Glide so screens can load remote, file and drawable images into views with a single call
 * each. String urls pass through buildUrl or buildUrlWithStyle to createGlideUrl, which may append
 * an image-processing style query and attaches a Referer header taken from the shared static
 * referer. Most load methods first return early when the Activity is finishing, then build
 * RequestOptions (placeholder, error image, crop transforms, disk cache strategy) and hand the
 * request to Glide. The static referer and useDrawable fields are shared by every call, so
 * setReferer and setUseDrawable affect only requests built after they run.
 */
package image;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.melsavio.libraries.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.MultiTransformation;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import config.AppConfig;

import util.ActivityLauncher;
import util.DensityUtil;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {
    /**
     * Created lazily by getPlaceholder as a light gray color and then reused for every later call.
     */
    public static ColorDrawable placeholderDrawable = null;
    /**
     * Read each time a url is built; null means the request carries no Referer header.
     */
    public static String referer = null;
    /**
     * Chooses between the drawable and bitmap request paths in loadRoundedWithStyle.
     */
    public static boolean useDrawable = true;
    /**
     * SIZE_100 and QUALITY_95 are selectors matched in buildUrlWithStyle, not pixel values;
     * NO_TRANSFORM (1) matches neither, so it appends no style.
     */
    public static final int SIZE_100 = 100;
    public static final int QUALITY_95 = 95;
    public static final int NO_TRANSFORM = 1;
    public static final int BLANK_RES = R.mipmap.img_loader_blank;
    public static final int FALLBACK_RES = BLANK_RES;
    /**
     * These constants all share the blank mipmap id. DEFAULT_RES and PLACEHOLDER_RES are resource
     * ids, not pixel sizes.
     */
    public static final int PLACEHOLDER_RES = FALLBACK_RES;
    public static final int DEFAULT_RES = PLACEHOLDER_RES;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void loadNoop(Context context, GlideUrl parseUrl, ImageView into) {
        return;
    }

    /**
     * The finishing check applies only when the context is an Activity; any other context goes
     * straight to Glide.
     */
    public static void loadDrawableCircle(Context context, Drawable drawable, ImageView into) {
        if ((context instanceof Activity)
                && ActivityLauncher.isFinishing((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.drawable.shape_oval_gray)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(drawable)
                .apply(options)
                .into(into);
    }

    public static void loadUrlCircle(Context context, String parseUrl, ImageView into) {
        loadCircle(context, buildUrl(parseUrl), into);
    }

    /**
     * Shows a gray oval while loading and the default user image on failure, both before the
     * circle crop is applied.
     */
    public static void loadCircle(Context context, GlideUrl parseUrl, ImageView into) {
        if ((context instanceof Activity)
                && ActivityLauncher.isFinishing((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_oval_gray)
                .error(R.mipmap.img_user_default)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(parseUrl)
                .apply(options)
                .into(into);
    }

    public static void loadRounded(Activity context, String parseUrl, ImageView into, float radius
            , int placeholderResId) {
        loadRoundedWithStyle(context, parseUrl, into, radius, placeholderResId, NO_TRANSFORM);
    }

    /**
     * The size argument picks a url style through buildUrlWithStyle, and radius is given in dp and
     * converted to px. CenterCrop runs before RoundedCorners, so the corners are cut from the
     * already cropped image. A placeholderResId of zero or less sets no placeholder.
     */
    public static void loadRoundedWithStyle(Activity activity, String parseUrl, ImageView into
            , float radius, int placeholderResId, int size) {
        if (ActivityLauncher.isFinishing(activity)) {
            return;
        }
        GlideUrl glideUrl = buildUrlWithStyle(parseUrl, size);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        options.transform(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius)));
        if (placeholderResId > 0) {
            options.placeholder(placeholderResId);
        }
        if (useDrawable) {
            Glide.with(activity)
                    .asDrawable()
                    .load(glideUrl)
                    .apply(options)
                    .into(into);
        } else {
            // The disk cache strategy is set after apply, so NONE replaces the ALL strategy from
            // options for this path only.
            Glide.with(activity)
                    .asBitmap()
                    .load(glideUrl)
                    .apply(options)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(into);
        }
    }

    /**
     * Crop and rounding are added only when radius is above zero. As an optional transform, it is
     * skipped rather than failing when the loaded resource type cannot take it.
     */
    public static void loadFileRounded(Context context, File file, ImageView into, float radius
            , int placeholderResId) {
        if (context == null) {
            return;
        }
        if ((context instanceof Activity)
                && ActivityLauncher.isFinishing((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (radius > 0) {
            options.optionalTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(radius))));
        }
        if (placeholderResId > 0) {
            options.placeholder(placeholderResId);
        }

        Glide.with(context)
                .load(file)
                .apply(options)
                .into(into);
    }

    public static void loadDefault(Activity context, GlideUrl parseUrl, ImageView into) {
        // PLACEHOLDER_RES is a drawable id, so it is positive and always takes the placeholder path.
        loadWithPlaceholder(context, parseUrl, into, PLACEHOLDER_RES);
    }

    public static void loadWithoutAnimation(Activity context, GlideUrl parseUrl, ImageView into) {
        if (ActivityLauncher.isFinishing(context)) {
            return;
        }
        // dontAnimate makes the image appear at once, with no transition.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();

        Glide.with(context)
                .load(parseUrl)
                .apply(options)
                .into(into);
    }

    public static void loadUrlNoAnimation(Activity context, String parseUrl, ImageView into) {
        loadWithoutAnimation(context, buildUrl(parseUrl), into);
    }

    @SuppressLint({"CheckResult"})
    public static void loadWithPlaceholder(Activity context, GlideUrl url, ImageView into, int placeholderResId) {
        if (ActivityLauncher.isFinishing(context)) {
            return;
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (placeholderResId > 0) {
            options.dontAnimate();

            // keep showing the current image while the new one loads
            Drawable drawable = into.getDrawable();
            if (drawable == null) {
                options.placeholder(placeholderResId);
            } else {
                options.placeholder(drawable);
            }
        }

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(into);
    }

    public static void loadUrlWithSize(Activity context, @NonNull String str, int size, ImageView into, int placeholderResId) {
        loadWithPlaceholder(context, buildUrlWithStyle(str, size), into, placeholderResId);
    }

    public static void loadUrlWithPlaceholder(Activity context, @NonNull String str, ImageView into, int placeholderResId) {
        loadWithPlaceholder(context, buildUrl(str), into, placeholderResId);
    }

    /**
     * The size argument selects a style as in buildUrlWithStyle; the placeholder always comes from
     * loadDefault.
     */
    public static void loadUrl(Activity context, @NonNull String str, int size, ImageView into) {
        loadDefault(context, buildUrlWithStyle(str, size), into);
    }

    public static void loadUrlDefault(Activity context, @NonNull String str, ImageView into) {
        loadDefault(context, buildUrl(str), into);
    }

    /**
     * Hands the raw string to Glide without buildUrl, so no style or Referer is added, and the
     * disk cache is not used.
     */
    public static void loadUrlNoCache(Context context, String parseUrl, ImageView into) {
        if ((context instanceof Activity)
                && (ActivityLauncher.isFinishing((Activity) context))) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with(context)
                .load(parseUrl)
                .apply(options)
                .into(into);
    }

    /**
     * Requests the small square style from the server, then crops it to a circle on the device.
     */
    public static void loadSmallThumbnail(Context context, String parseUrl, ImageView into) {
        loadCircle(context, createStyledUrl(parseUrl, ImageStyles.SQUARE_SMALL), into);
    }

    /**
     * Has no finishing check. The loaded bitmap is wrapped with the context's resources and set as
     * the TextView's left compound drawable at its intrinsic size.
     */
    public static void loadCompoundDrawable(Activity context, String parseUrl, TextView textView) {
        Glide.with(context)
                .asBitmap()
                .load(parseUrl)
                .placeholder(PLACEHOLDER_RES)
                .error(R.mipmap.img_user_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    }
                });
    }

    public static void downloadFile(Context context, GlideUrl url, final Target<File> target) {
        // downloadOnly fetches the source data into Glide's disk cache and hands the resulting
        // File to target.
        Glide.with(context).load(url).downloadOnly(target);
    }

    public static Drawable getPlaceholder() {
        if (placeholderDrawable == null) {
            placeholderDrawable = new ColorDrawable(Color.LTGRAY);
        }
        return placeholderDrawable;
    }

    public static void downloadUrl(Context context, String parseUrl, Target<File> target) {
        downloadFile(context, buildUrl(parseUrl), target);
    }

    public static String appendJpgStyle(String parseUrl) {
        String result = parseUrl;
        try {
            URI uri = new URI(parseUrl);
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {
                query += "&x-oss-process=style/jpg";
            } else {
                query = "x-oss-process=style/jpg";
            }
            URI uri2 = new URI(uri.getScheme(), uri.getAuthority(), uri.getPath(), query, uri.getFragment());
            result = uri2.toString();
        } catch (URISyntaxException e) {
            // an unparsable url is returned unchanged
        }
        return result;
    }

    public static GlideUrl buildUrl(String parseUrl) {
        return createStyledUrl(parseUrl, null);
    }

    public static GlideUrl buildUrlWithStyle(String parseUrl, int size) {
        String str = null;
        if (TextUtils.isEmpty(parseUrl)) {
            return buildUrl(parseUrl);
        }
        if(parseUrl.contains("?")){
            return buildUrl(parseUrl);
        }
        if (ImageLoader.SIZE_100 == size) {
            str = ImageLoader.ImageStyles.W100_STYLE;
        } else if (ImageLoader.QUALITY_95 == size) {
            str = ImageLoader.ImageStyles.Q95_STYLE;
        }
        if (str == null) {
            return buildUrl(parseUrl);
        }
        return createStyledUrl(parseUrl, str);
    }

    /**
     * Returns null for an empty url instead of a GlideUrl. The url is logged at verbose level only
     * in debug builds.
     */
    public static GlideUrl createGlideUrl(String url, String styleSuffix, String referer) {
        if(TextUtils.isEmpty(url)){
            Log.w(TAG, "uri str is empty");
            return null;
        }
        String finalUrl = appendStyle(url, styleSuffix);

        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        if (referer != null) {
            headers.addHeader("Referer", referer);
        }
        // LazyHeaders are attached to the GlideUrl itself, so every request made with this object
        // sends the same headers.
        GlideUrl newUrl = new GlideUrl(finalUrl, headers.build());
        if (AppConfig.isDebug()) {
            Log.v(TAG, "newGlideUrl -> " + newUrl);
        }
        return newUrl;
    }

    /**
     * Uses the current static referer, read at call time.
     */
    public static GlideUrl createStyledUrl(String url, String styleSuffix) {
        return createGlideUrl(url, styleSuffix, referer);
    }

    // Appends the style suffix to matching image urls that carry no processing style yet
    public static String appendStyle(String str, String style) {
        // The url is returned unchanged when it is empty, does not contain "example.", already has
        // a processing key, or when the style is empty.
        if (!TextUtils.isEmpty(str)) {
            if (str.contains("example.")) {
                if (!str.contains(ImageStyles.PROCESS_KEY)) {
                    if (!TextUtils.isEmpty(style)) {
                        // A style starts with "?", which becomes "&" when the url already has a
                        // query. For example, "a.example.com/b.jpg?v=2" plus SQUARE_SMALL gives
                        // "a.example.com/b.jpg?v=2&x-oss-process=style/square_small".
                        if (str.contains("?")) {
                            style = style.replace("?", "&");
                        }
                        return str + style;
                    }
                }
            }
        }
        return str;
    }

    public static final String TAG = ImageLoader.class.getSimpleName();

    public static void setUseDrawable(boolean useDrawable) {
        ImageLoader.useDrawable = useDrawable;
    }

    /**
     * Urls already built keep the headers they were created with; only later builds see the new
     * value.
     */
    public static void setReferer(String referer) {
        ImageLoader.referer = referer;
    }

    /**
     * Every style except JPG_STYLE carries PROCESS_PREFIX, so it can be appended directly to a url
     * that has no query. PROCESS_KEY is what appendStyle looks for to avoid adding a second style.
     */
    public interface ImageStyles {
        String PROCESS_KEY = "x-oss-process";
        String JPG_STYLE = "style/jpg";
        String PROCESS_PREFIX = "?x-oss-process=";
        String SQUARE_SMALL = PROCESS_PREFIX + "style/square_small";
        String SQUARE_LARGE = PROCESS_PREFIX + "style/square_large";
        String SQUARE_MIDDLE = PROCESS_PREFIX + "style/square_middle";
        String W100_STYLE = PROCESS_PREFIX + "style/w100";
        String Q95_STYLE = PROCESS_PREFIX + "style/q95";
    }
}
