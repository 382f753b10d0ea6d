/*
 * Holds the ad platform's app id and ad slot ids and serves two kinds of ads from them. init
 * starts the SDK only when an app id is set, and marks ads enabled when the SDK reports success.
 * showAd then requests one template ad and places it in the caller's container. It reports load,
 * failure and close through the listener. loadInterstitial starts loading a full-screen ad and
 * returns it for the caller to show later.
 */
package gdtad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 优量汇（广点通）广告配置：appId 与各广告位 id 由服务器下发（AdsMagic.loadConfigs）
 */
public class GdtAdManager {

    public static String appId;
    public static String position1;
    public static String position2;
    public static String position3;
    public static String position4;
    public static String position5;
    /**
     * False until init succeeds; while false, showAd asks for nothing and reports an error.
     */
    public static boolean enabled;

    public interface NativeExpressListener {
        void onAdLoaded(NativeExpressADView nativeExpressADView);

        void onAdError();

        void onAdClose();
    }

    /**
     * 有 appId 时初始化 SDK
     */
    public static void init(Context context) {
        // Without an app id the SDK is not started and enabled keeps its current value.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        GDTAdSdk.init(context, appId);
        enabled = GDTAdSdk.isInitSuccess();
    }

    /**
     * 模板广告，宽 -1 为铺满、高 -2 为自适应
     */
    public static void showAd(Activity activity, String posId, int width, int height, final FrameLayout container,
                              final NativeExpressListener listener) {
        // Any missing piece fails at once through onAdError, so callers can rely on hearing back.
        if (!enabled || TextUtils.isEmpty(posId) || activity == null) {
            if (listener != null) {
                listener.onAdError();
            }
            return;
        }
        // loadAD(1) asks for a single ad, and only the first view returned is used.
        new NativeExpressAD(activity, width, height, posId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                if (listener != null) {
                    listener.onAdError();
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                if (views == null || views.isEmpty()) {
                    // An empty result is handled as no ad; the null error is never read.
                    onNoAD(null);
                    return;
                }
                // Clearing first keeps exactly one ad view in the container.
                container.removeAllViews();
                container.addView(views.get(0));
                if (listener != null) {
                    listener.onAdLoaded(views.get(0));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // A closed ad leaves the container empty before the listener hears of it.
                container.removeAllViews();
                if (listener != null) {
                    listener.onAdClose();
                }
            }
        }).loadAD(1);
    }

    /**
     * 插屏广告：返回的广告在 onADReceive 后可 show
     */
    public static UnifiedInterstitialAD loadInterstitial(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        // Loading starts right away; the ad is returned so the caller can keep it and show it once
        // the listener says it arrived.
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD(activity, posId, listener);
        ad.loadAD();
        return ad;
    }
}
