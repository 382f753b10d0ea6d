// Stand-in for MobTech ShareSDK (not served by Maven Central): keeps the platforms' app keys; a platform's app is the one installed on the device.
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
