/*
 * Sets a title, the rules text and two buttons. The cancel-side button is used to open the
 * standard's web page instead of closing.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import app.api.ApiEndpoints;

/**
 * The rules a comment must keep; the full standard opens as a web page.
 */
public class CommentRuleDialog extends CommonDialog {

    public CommentRuleDialog(Activity activity) {
        super(activity);
        setTitle(activity.getString(R.string.start_comment_rule_title));
        setMsg(activity.getString(R.string.start_comment_rule_msg));
        setCancelBtn(activity.getString(R.string.start_comment_rule_more),
                v -> WebViewActivity.start(activity, ApiEndpoints.WebPageUrls.getStandardUrl()));
        // Confirm has no handler of its own.
        setPositiveBtn(activity.getString(R.string.start_confirm), null);
    }
}
