package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * Starts screens, checks whether an activity is still usable, and sets the status bar style.
 */
public class ActivityLauncher {

    public static void start(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void start(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        startForResult(activity, new Intent(activity, cls), requestCode);
    }

    /**
     * The result comes back to the fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, Class<?> cls, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), cls), requestCode);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Brings a running instance of the screen to the front instead of starting a new one.
     */
    public static void bringToFront(Context context, Class<?> cls) {
        start(context, new Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    public static void openUrl(Context context, String url) {
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return true when the context is no activity any more fit to show something: null, finishing
     * or destroyed
     */
    public static boolean isFinishing(Context context) {
        Activity activity = toActivity(context);
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Dark status bar icons (for a light background) or light ones.
     */
    public static void setLightStatusBar(Context context, boolean light) {
        Activity activity = toActivity(context);
        if (activity != null) {
            StatusBarUtil.setLightStatusBar(activity.getWindow(), light);
        }
    }

    /**
     * Lays the content out under a transparent status bar, or gives the bar back its own space.
     */
    public static void setStatusBarTransparent(Context context, boolean transparent) {
        Activity activity = toActivity(context);
        if (activity == null) {
            return;
        }
        if (transparent) {
            StatusBarUtil.setTransparent(activity.getWindow());
        } else {
            StatusBarUtil.clearTransparent(activity.getWindow());
        }
    }

    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    private static Activity toActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
