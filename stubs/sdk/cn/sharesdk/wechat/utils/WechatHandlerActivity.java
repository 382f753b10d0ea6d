// Stand-in for MobTech ShareSDK (not served by Maven Central): the base of the WeChat callback screen, told of a
// message that WeChat hands back to the app.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {

    /** The user came back from a message of the app in WeChat. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asks the app to show one of its messages. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
