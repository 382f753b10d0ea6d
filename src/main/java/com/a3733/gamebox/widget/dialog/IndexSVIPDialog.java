package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;

import app.util.ActivityRouter;

/**
 * The home page's offer of SVIP membership: its benefits in a line, and the way to the purchase
 * page.
 */
public class IndexSVIPDialog extends CommonDialog {

    public IndexSVIPDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_svip_title));
        setMsg(activity.getString(R.string.no_svip_dialog_desc));
        setCancelBtn(activity.getString(R.string.start_later), null);
        setPositiveBtn(activity.getString(R.string.go_to_open),
                v -> ActivityRouter.openSvipRechargePage(activity));
    }
}
