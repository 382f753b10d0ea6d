// Stand-in for MobTech ShareSDK (not served by Maven Central): the platform's name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
