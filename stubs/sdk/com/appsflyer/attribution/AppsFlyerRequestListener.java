// Stand-in for the AppsFlyer attribution SDK: the start callback.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
