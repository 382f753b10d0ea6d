package com.a3733.gamebox.widget.dialog;

import android.app.Activity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexExtra;

import app.account.PreferenceStore;
import app.util.ActivityRouter;
import util.TimeFormatter;

/**
 * The install channel's own offer, once a day: a look opens what the server names (a push ad, a
 * game, a web page).
 */
public class ChannelAdDialog extends CommonDialog {

    public ChannelAdDialog(Activity activity, JBeanIndexExtra.ChannelAdInfoBean info) {
        super(activity);
        setTitle(activity.getString(R.string.start_channel_ad_title));
        setMsg(activity.getString(R.string.start_channel_ad_msg));
        setCancelBtn(activity.getString(R.string.start_later), null);
        setPositiveBtn(activity.getString(R.string.start_channel_ad_go),
                v -> ActivityRouter.handleChannelAd(activity, info));
    }

    /**
     * True when the offer has not been shown today; showing it is then recorded.
     */
    public boolean shouldShow(JBeanIndexExtra.ChannelAdInfoBean info) {
        String today = TimeFormatter.format(System.currentTimeMillis(), TimeFormatter.DATE_FORMAT);
        if (info == null || today.equals(PreferenceStore.getInstance().getChannelAdShowTime())) {
            return false;
        }
        PreferenceStore.getInstance().setChannelAdShowTime(System.currentTimeMillis());
        return true;
    }
}
