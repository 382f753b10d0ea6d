/*
 * Starts AppsFlyer attribution on one lazily created shared instance, only when the index
 * configuration allows it, and then reports the device to the game server. startTracking sets up
 * and starts the SDK with the configured key. The SDK's success callback stores the AppsFlyer uid
 * and calls reportMediumDeviceId, which calls submitMedium and saves the medium device id from the
 * reply in the preference store. The started flag and the uid are state shared across these
 * callbacks.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.a3733.gamebox.bean.BeanMedium;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;

import api.GameApi;
import app.api.HttpCallback;

public class AttributionTracker {

    public static volatile AttributionTracker instance;
    public boolean started = false;
    public String appsFlyerUid = "";

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock once the
     * instance exists.
     */
    public static AttributionTracker getInstance() {
        if (instance == null) {
            synchronized (AttributionTracker.class) {
                if (instance == null) {
                    instance = new AttributionTracker();
                }
            }
        }
        return instance;
    }

    public String getAppsFlyerUid() {
        return appsFlyerUid;
    }

    public void startTracking(Context context) {
        // Ends here on a second call, or when the configuration has AppsFlyer access turned off.
        if (started || !IndexConfig.getInstance().isAccessAppsflyerIo())
            return;

        AppsFlyerLib.getInstance().init(IndexConfig.getInstance().getAccessAppsflyerKey(), null, context.getApplicationContext());
        AppsFlyerLib.getInstance().start(context, IndexConfig.getInstance().getAccessAppsflyerKey(), new AppsFlyerRequestListener() {
            @Override
            public void onSuccess() {
                // The uid is only known after a successful start, so the report is sent from here
                // and not from startTracking.
                appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(context);
                reportMediumDeviceId(context);
                Log.e(AttributionTracker.class.getSimpleName(),appsFlyerUid);
            }

            @Override
            public void onError(int i, @NonNull String s) {
                Log.e(AttributionTracker.class.getSimpleName(),s);
            }
        });

        // Set right after start is requested, before either callback runs, so a start that later
        // fails is not tried again.
        started = true;
    }


    public void reportMediumDeviceId(Context context) {
        // Does nothing until the start callback has filled the uid.
        if (TextUtils.isEmpty(appsFlyerUid)) return;

        // The context is cast to Activity, so the caller must pass an Activity; for the call from
        // startTracking this means the context given there.
        GameApi.getInstance().submitMedium((Activity) context, new HttpCallback<BeanMedium>() {
            @Override
            public void onOk(BeanMedium data) {
                if (data != null && data.getData() != null) {
                    PreferenceStore.getInstance().setMediumDeviceId(data.getData().getMedium_device_id());
                }
            }

            @Override
            public void onNg(int code, String msg) {

            }
        });
    }
}
