// Stand-in for MobTech ShareSDK (not served by Maven Central): the platform's name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
