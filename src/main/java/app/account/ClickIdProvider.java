package app.account;

import android.app.Activity;
import android.net.Uri;

/**
 * The click id of the ad that brought the user: an ad landing page opens the app with a link
 * carrying click_id.
 */
public class ClickIdProvider {

    public static final ClickIdProvider INSTANCE = new ClickIdProvider();
    public String clickId = "";

    public static ClickIdProvider getInstance() {
        return INSTANCE;
    }

    public String getClickId(Activity activity) {
        Uri data = activity == null || activity.getIntent() == null ? null : activity.getIntent().getData();
        String id = data == null || data.isOpaque() ? null : data.getQueryParameter("click_id");
        if (id != null) {
            clickId = id;
        }
        return clickId;
    }
}
