// Stand-in for MobTech ShareSDK (not served by Maven Central): the platform's name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
