/*
 * Extends the common message dialog with a top picture, which stays hidden until setImage gives it
 * a resource and shows it.
 */
package com.a3733.gamebox.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * A message dialog headed by a picture.
 */
public class CommonTopImageDialog extends CommonDialog {

    public CommonTopImageDialog(Context context, boolean autoDismiss) {
        super(context, autoDismiss);
    }

    public void setImage(int resId) {
        ivTop.setImageResource(resId);
        ivTop.setVisibility(View.VISIBLE);
    }
}
