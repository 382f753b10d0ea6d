// Stand-in for MobTech ShareSDK (not served by Maven Central): an app's own message in WeChat, with its extra text.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
