// Stand-in for the QQ mini-game SDK's asynchronous answer (the SDK can't be had).
package com.tencent.qqmini.sdk.launcher.core.proxy;

import org.json.JSONObject;

public interface AsyncResult {

    void onReceiveResult(boolean isSuccess, JSONObject result);
}
