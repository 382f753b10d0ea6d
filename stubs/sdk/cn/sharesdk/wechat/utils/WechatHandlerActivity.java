// Stand-in for MobTech ShareSDK's WeChat plugin (not served by Maven Central): the activity WeChat returns to, whose
// message callbacks a subclass answers; with no WeChat here nothing calls them.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    /** WeChat asks the app for a message (the user came back from a WeChat message page). */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message the app sent. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
