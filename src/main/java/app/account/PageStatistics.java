package app.account;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Records that a main-screen page was shown, by the name of its screen.
 */
public class PageStatistics {

    public static final PageStatistics INSTANCE = new PageStatistics();

    public static PageStatistics getInstance() {
        return INSTANCE;
    }

    public void record(Activity activity) {
        if (activity == null) {
            return;
        }
        MobclickAgent.onPageStart(activity.getClass().getSimpleName());
    }
}
