// Stand-in for MobTech ShareSDK (not served by Maven Central): the platform's name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
