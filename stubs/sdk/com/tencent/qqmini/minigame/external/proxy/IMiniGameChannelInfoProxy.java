// Stand-in for the QQ mini-game SDK's channel-info proxy (the SDK can't be had): what the host tells the SDK about itself.
package com.tencent.qqmini.minigame.external.proxy;

import java.util.Map;

public abstract class IMiniGameChannelInfoProxy {

    public abstract String getAppName();

    public abstract String getAppVersion();

    public abstract boolean isDebugVersion();

    public abstract String getAmsAppId();

    public abstract String getPlatformId();

    public abstract Map<String, String> getExtInfo();
}
