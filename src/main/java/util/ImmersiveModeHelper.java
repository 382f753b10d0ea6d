package util;

import android.app.Activity;
import android.view.View;

/**
 * Sets up a full-screen screen: the system bars it hides come back only for a moment, as the
 * user swipes them in, and are hidden again once they show.
 */
public class ImmersiveModeHelper {

    public static void setup(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        });
    }
}
