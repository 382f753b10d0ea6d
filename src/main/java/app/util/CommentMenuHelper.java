/*
 * Builds and shows the long-press menu of a comment, then acts on the picked row. Copy is always
 * the first row; a delete row is added only when the signed-in user wrote the comment. Copying
 * puts the comment's text on the clipboard and shows a toast. Deleting sends a request to the
 * server and reports back only when the server answers with success.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.cy.BeanComment;

import java.util.ArrayList;
import java.util.List;

import api.GameApi;
import app.account.UserSession;
import app.api.HttpCallback;
import util.ActivityLauncher;
import util.ClipboardUtil;
import util.ToastUtil;

/**
 * The menu of a long-pressed comment: copy its text, and for the user's own comment delete it.
 * The listener hears onAction(1, 0) once copied and onAction(1, 1) once deleted.
 */
public class CommentMenuHelper {

    /**
     * These values are the dialog's row positions, and they are also passed to the listener as
     * menuPosition.
     */
    public static final int MENU_COPY = 0;
    public static final int MENU_DELETE = 1;

    public static void showMenu(Activity activity, BeanComment comment, MenuActionListener listener) {
        // A null activity or comment, or a finishing activity, means no dialog is shown and no
        // callback runs.
        if (activity == null || comment == null || ActivityLauncher.isFinishing(activity)) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(activity.getString(R.string.comment_menu_copy));
        String userId = UserSession.getInstance().getUserId();
        // The comment counts as the user's own only when it has a user, the session id is
        // non-empty, and the two ids match.
        boolean own = comment.getUser() != null && !TextUtils.isEmpty(userId)
                && userId.equals(comment.getUser().getUserId());
        if (own) {
            items.add(activity.getString(R.string.comment_menu_delete));
        }
        new AlertDialog.Builder(activity)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // Any row other than copy goes to delete. Position 1 exists only for the
                    // user's own comments, so delete can only be reached for them.
                    if (which == MENU_COPY) {
                        ClipboardUtil.copyText(activity, comment.getContent());
                        ToastUtil.showToast(activity, activity.getString(R.string.comment_menu_copied));
                        if (listener != null) {
                            listener.onAction(1, MENU_COPY);
                        }
                    } else {
                        delete(activity, comment, listener);
                    }
                })
                .show();
    }

    private static void delete(Activity activity, BeanComment comment, MenuActionListener listener) {
        // On success the server's message is shown as a toast and the listener is told. A failure
        // does nothing: there is no toast and no callback.
        GameApi.getInstance().deleteComment(comment.getCommentId(), activity, new HttpCallback<JBeanBase>() {
            @Override
            public void onOk(JBeanBase bean) {
                ToastUtil.showToast(activity, bean.getMsg());
                if (listener != null) {
                    listener.onAction(1, MENU_DELETE);
                }
            }

            @Override
            public void onNg(int errCode, String errMsg) {
            }
        });
    }

    public interface MenuActionListener {
        void onAction(int type, int menuPosition);
    }
}
