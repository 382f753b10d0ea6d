package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.R;
import com.bumptech.glide.Glide;

/**
 * The download activity's reward and the bigger one it can be upgraded to (and the gold that the
 * upgrade adds); upgrade hands on to the caller, which claims it.
 */
public class Down2GetExpandDialog extends Dialog {

    public final Activity activity;

    public Down2GetExpandDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_down2_get_expand);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setContent(String img, String upImg, int upGold, DialogInterface.OnClickListener onUpgrade) {
        Glide.with(activity).load(img).into((ImageView) findViewById(R.id.ivReward));
        Glide.with(activity).load(upImg).into((ImageView) findViewById(R.id.ivUpReward));
        ((TextView) findViewById(R.id.tvUpGold)).setText(activity.getString(R.string.start_up_gold, upGold));
        findViewById(R.id.btnUpgrade).setOnClickListener(v -> {
            dismiss();
            if (onUpgrade != null) {
                onUpgrade.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }
}
