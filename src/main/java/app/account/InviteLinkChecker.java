package app.account;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Run when the main screen is up: an invitation link the app was opened with
 * (the invite page's ?referrer_user_id=) names the inviter, kept for the registration request.
 */
public class InviteLinkChecker {

    public static final InviteLinkChecker INSTANCE = new InviteLinkChecker();

    public static InviteLinkChecker getInstance() {
        return INSTANCE;
    }

    public void check(Activity activity) {
        if (activity == null || activity.getIntent() == null) {
            return;
        }
        Uri data = activity.getIntent().getData();
        String inviter = data == null || data.isOpaque() ? null : data.getQueryParameter("referrer_user_id");
        if (!TextUtils.isEmpty(inviter) && TextUtils.isEmpty(PreferenceStore.getInstance().getInviteCommand())) {
            PreferenceStore.getInstance().setInviteCommand(inviter);
        }
    }
}
