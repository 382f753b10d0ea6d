// Stand-in for MobTech ShareSDK (not served by Maven Central): keeps the platforms' app keys; no platform's app is installed here.
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {

    public static final HashMap<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    public static void setPlatformDevInfo(String platform, HashMap<String, Object> devInfo) {
        DEV_INFO.put(platform, devInfo);
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
