// Stand-in for the QQ mini-game SDK's login-bridge settings.
package com.tencent.qqmini.minigame.opensdk.config;

public class OpenSdkConfig {

    public boolean useOauth;
    public String qqOpenAppId;
    public String wxOpenAppId;
    public boolean debugEnv;

    public static class Builder {
        private final OpenSdkConfig config = new OpenSdkConfig();

        public Builder setUseOauth(boolean useOauth) {
            config.useOauth = useOauth;
            return this;
        }

        public Builder setQqOpenAppId(String appId) {
            config.qqOpenAppId = appId;
            return this;
        }

        public Builder setWxOpenAppId(String appId) {
            config.wxOpenAppId = appId;
            return this;
        }

        public Builder setIsDebugEnv(boolean debugEnv) {
            config.debugEnv = debugEnv;
            return this;
        }

        public OpenSdkConfig build() {
            return config;
        }
    }
}
