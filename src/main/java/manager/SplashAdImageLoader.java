package manager;

import android.app.Activity;
import android.widget.ImageView;

import com.a3733.gamebox.bean.BeanPushAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import image.ImageLoader;
import util.ActivityLauncher;

/**
 * Shows the start screen's ad picture (a still or an animated image), cached on disk so the next
 * start shows it at once.
 */
public class SplashAdImageLoader {

    public static final SplashAdImageLoader INSTANCE = new SplashAdImageLoader();

    public static SplashAdImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadPushImage(Activity activity, BeanPushAd pushAd, ImageView imageView) {
        if (ActivityLauncher.isFinishing(activity) || pushAd == null || imageView == null) {
            return;
        }
        Glide.with(activity)
                .load(ImageLoader.buildUrl(pushAd.getImg()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
