// Stand-in for MobTech ShareSDK (not served by Maven Central): a result handed back later.
package cn.sharesdk.framework;

public interface ShareSDKCallback<T> {
    void onCallback(T result);
}
