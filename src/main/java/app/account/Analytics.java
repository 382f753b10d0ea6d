/*
 * A singleton over Umeng's MobclickAgent. init registers the SDK under the channel ChannelManager
 * gives, and the other methods pass events, page resumes, launches and profile sign-in or sign-off
 * to MobclickAgent.
 */
package app.account;

import android.content.Context;

import com.a3733.gamebox.bean.BeanUser;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Usage statistics through Umeng: named events, page resumes, launches and the signed-in user.
 */
public class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /**
     * The channel is the server-assigned one if PreferenceStore holds it, else the manifest
     * channel once getRawChannel has read it, else empty.
     */
    public void init(Context context) {
        UMConfigure.init(context, ChannelManager.getInstance().getChannel());
    }

    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * A launch is counted as the plain event id "launch", the same way as any onEvent call.
     */
    public void trackLaunch(Context context) {
        MobclickAgent.onEvent(context, "launch");
    }

    /**
     * A null user is skipped, so no profile is signed in.
     */
    public void trackLogin(Context context, BeanUser user) {
        if (user != null) {
            MobclickAgent.onProfileSignIn(user.getUserId());
        }
    }

    /**
     * The user argument is not read: sign-off clears whatever profile is current.
     */
    public void trackLogout(Context context, BeanUser user) {
        MobclickAgent.onProfileSignOff();
    }
}
