package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.cy.BeanComment;

import app.util.ShareHelper;
import share.ShareContent;

/**
 * Shares a comment: the comment's text shown, then the game's share link (from the server's share
 * info) with the comment as its text, through the system's share sheet.
 */
public class ShareCommentDialog extends CommonDialog {

    public ShareCommentDialog(Activity activity, BeanComment comment, JBeanShareInfo.DataBean shareInfo) {
        super(activity);
        setTitle(activity.getString(R.string.start_share_comment));
        setMsg(comment.getContent());
        setCancelBtn(activity.getString(R.string.start_cancel), null);
        setPositiveBtn(activity.getString(R.string.start_share), v -> {
            ShareContent content = shareInfo == null || shareInfo.getShareInfo() == null
                    ? new ShareContent() : shareInfo.getShareInfo();
            if (content.getUrl() == null && shareInfo != null) {
                content.setUrl(shareInfo.getUrl());
            }
            content.setText(comment.getContent());
            ShareHelper.showShareDialog(activity, content);
        });
    }
}
