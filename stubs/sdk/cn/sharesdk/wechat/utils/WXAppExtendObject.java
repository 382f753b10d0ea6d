// Stand-in for MobTech ShareSDK's WeChat plugin (not served by Maven Central): an app-extension message's content.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    /** The text the app put in the message. */
    public String extInfo;
}
