package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.bumptech.glide.Glide;

import app.account.PreferenceStore;
import app.util.ActivityRouter;
import util.TimeFormatter;

/**
 * The start-up pop-up ad, once a day: its picture opens the action it carries; the cross closes it.
 */
public class ActionAdDialog extends Dialog {

    public final Activity activity;
    public final BeanAction action;

    public ActionAdDialog(Activity activity, BeanAction action) {
        super(activity);
        this.activity = activity;
        this.action = action;
        setContentView(R.layout.dialog_action_ad);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView ivAd = findViewById(R.id.ivAd);
        Glide.with(activity).load(action.getBgImgUrl()).into(ivAd);
        ivAd.setOnClickListener(v -> {
            dismiss();
            ActivityRouter.handleAction(activity, action);
        });
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    /**
     * True when the ad has a picture and no pop-up ad has been shown today; showing it is then
     * recorded.
     */
    public boolean shouldShow(BeanAction action) {
        String today = TimeFormatter.format(System.currentTimeMillis(), TimeFormatter.DATE_FORMAT);
        if (action == null || TextUtils.isEmpty(action.getBgImgUrl())
                || today.equals(PreferenceStore.getInstance().getPopAdShowTime())) {
            return false;
        }
        PreferenceStore.getInstance().setPopAdShowTime(System.currentTimeMillis());
        return true;
    }
}
