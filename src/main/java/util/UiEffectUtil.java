package util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.pelreno.lemuroid.app.LemuroidApplication;

import preferences.SettingsManager;

/**
 * Touch feedback of the on-screen pad: a short vibration on each press, when the game's vibration
 * setting is on; and the fade a banner's edge draws into the page colour.
 */
public class UiEffectUtil {
    public static UiEffectUtil instance;

    public static UiEffectUtil getInstance() {
        if (instance == null) {
            instance = new UiEffectUtil();
        }
        return instance;
    }

    public void onTouchDown() {
        Context context = LemuroidApplication.context;
        if (context != null && PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SettingsManager.KEY_VIBRATION, true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(20);
            }
        }
    }

    /**
     * A top-to-bottom fade from startColor to endColor.
     */
    public static GradientDrawable createGradientDrawable(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
    }
}
