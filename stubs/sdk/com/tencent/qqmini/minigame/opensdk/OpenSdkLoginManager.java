// Stand-in for the QQ mini-game SDK's QQ/WeChat login bridge: keeps its settings; no login service is reached.
package com.tencent.qqmini.minigame.opensdk;

import com.tencent.qqmini.minigame.opensdk.config.OpenSdkConfig;

public class OpenSdkLoginManager {

    private static OpenSdkConfig config;

    public static void init(OpenSdkConfig openSdkConfig) {
        config = openSdkConfig;
    }
}
