// Stand-in for the QQ mini-game SDK's mini app info (the SDK can't be had): the app id.
package com.tencent.qqmini.sdk.launcher.model;

public class MiniAppInfo {

    public String appId;
}
