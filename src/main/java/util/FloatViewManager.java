package util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import app.account.IndexConfig;
import app.util.NavigationHelper;
import image.ImageLoader;

/**
 * The floating gold ball of the main screen: the picture the start config names, over the
 * screen's lower right corner; a tap opens the coin centre. Shown only while the config has one.
 */
public class FloatViewManager {

    public static final FloatViewManager INSTANCE = new FloatViewManager();

    public Activity host;
    public ImageView floatView;

    public static FloatViewManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        setHost(activity);
        String image = IndexConfig.getInstance().getGoldLevitatedSphere();
        if (activity == null || TextUtils.isEmpty(image)) {
            return;
        }
        floatView = new ImageView(activity);
        int size = DensityUtil.dp2px(60);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        lp.bottomMargin = DensityUtil.dp2px(90);
        lp.rightMargin = DensityUtil.dp2px(10);
        floatView.setOnClickListener(v -> NavigationHelper.openCoinCenter(activity));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(floatView, lp);
        Glide.with(activity).load(ImageLoader.buildUrl(image)).into(floatView);
    }

    /** A new host (or null when the screen closes) takes the ball off the old one. */
    public void setHost(Activity activity) {
        if (floatView != null && floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
        host = activity;
    }
}
