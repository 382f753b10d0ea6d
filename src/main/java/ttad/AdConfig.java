/*
 * Keeps the ad SDK's app id and slot ids in static fields set from outside, initialises the SDK
 * with that app id, and loads template (express) ads and full-screen video ads for a given slot
 * id. init must run after appId is set and before any load, since both load methods report failure
 * at once while enabled is false. Results reach the caller only through the listener interfaces
 * declared here.
 */
package ttad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.List;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 穿山甲广告配置：appId 与各广告位 id 由服务器下发（AdsMagic.loadConfigs）
 */
public class AdConfig {

    public static String appId;
    public static String position1;
    public static String position2;
    public static String position3;
    public static String position4;
    public static String position5;
    /**
     * True only after init ran with a non-empty appId and the SDK reported success; while false,
     * both load methods fail immediately.
     */
    public static boolean enabled;

    public interface CsjAdListener {
        void onAdLoaded(TTNativeExpressAd expressAd);

        void onAdError();

        void onFullScreenVideoAdLoaded(TTFullScreenVideoAd ad);

        void onAdClose();
    }

    public interface FullScreenListener {
        void onLoadFailed();

        void onAdClose();

        void onExpressAdLoaded(TTNativeExpressAd ad);

        void onFullScreenVideoLoaded(TTFullScreenVideoAd ad);
    }

    /**
     * 有 appId 时初始化 SDK
     */
    public static void init(Context context) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        TTAdSdk.init(context, appId);
        enabled = TTAdSdk.isInitSuccess();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * 模板广告，宽高单位 dp
     */
    public static void showAd(Activity activity, String codeId, int width, int height, final FrameLayout container,
                              final CsjAdListener listener) {
        // A disabled SDK, empty slot id or null activity is reported through onAdError, the same
        // callback as a load error, so callers handle one failure path.
        if (!enabled || TextUtils.isEmpty(codeId) || activity == null) {
            if (listener != null) {
                listener.onAdError();
            }
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setExpressViewAcceptedSize(width, height)
                .build();
        getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onAdError();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty ad list is treated as a load error by reusing onError, so the
                // listener still gets onAdError.
                if (ads == null || ads.isEmpty()) {
                    onError(0, null);
                    return;
                }
                // Only the first ad is used; the container is cleared before its view is added, so
                // repeated calls replace the ad instead of stacking them.
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    /**
     * 全屏视频广告：加载到即交给 listener，没有广告时 onLoadFailed
     */
    public static void loadFullScreenAd(Activity activity, String codeId, final FullScreenListener listener) {
        // listener is required here: it is called without a null check on every path.
        if (!enabled || TextUtils.isEmpty(codeId) || activity == null) {
            listener.onLoadFailed();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onLoadFailed();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is handed over as soon as it loads, before its video is cached;
                // onFullScreenVideoCached does nothing.
                listener.onFullScreenVideoLoaded(ad);
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }
}
