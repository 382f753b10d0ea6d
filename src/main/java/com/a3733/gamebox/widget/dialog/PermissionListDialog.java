/*
 * Fills one title and one text body, then shows itself; the two show overloads differ only in
 * where the body text comes from, and the close icon dismisses the dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanPermissionList;

import java.util.List;

/**
 * Lists what a game asks for: its permissions with their uses, or its filing information.
 */
public class PermissionListDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;

    public PermissionListDialog(Activity activity) {
        super(activity, R.style.DialogStyleCenter);
        setContentView(R.layout.dialog_permission_list);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        View ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Builds the body from the list, each entry as its name on one line with its description
     * below, and a blank line between entries; an empty list leaves the body empty but still shows
     * the dialog.
     */
    public void show(List<JBeanPermissionList.Permission> permissions) {
        StringBuilder text = new StringBuilder();
        for (JBeanPermissionList.Permission permission : permissions) {
            // The separator goes before every entry but the first, so the text neither starts nor
            // ends with blank lines.
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(permission.getName()).append('\n').append(permission.getDesc());
        }
        tvTitle.setText("权限说明");
        tvContent.setText(text);
        show();
    }

    /**
     * type 1 is the game's filing information.
     */
    public void show(int type, String content) {
        // Any type other than 1 gets the general title.
        tvTitle.setText(type == 1 ? "备案信息" : "说明");
        tvContent.setText(content);
        show();
    }
}
