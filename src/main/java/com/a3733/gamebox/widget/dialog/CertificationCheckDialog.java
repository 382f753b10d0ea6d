package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.account.CertificationActivity;

import util.ActivityLauncher;

/**
 * Told to a user who is not real-name certified when an activity asks for it: certify now (the
 * certification screen) or later.
 */
public class CertificationCheckDialog extends CommonDialog {

    public CertificationCheckDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_certification_check_title));
        setMsg(activity.getString(R.string.start_certification_check_msg));
        setCancelBtn(activity.getString(R.string.start_later), null);
        setPositiveBtn(activity.getString(R.string.start_go_certify),
                v -> ActivityLauncher.start(activity, CertificationActivity.class));
    }
}
