package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reward videos of the CSJ (Pangle) ads: on when configured with a slot id. The listener hears the
 * video loaded and, when it closes or none can be had, that the viewer may go on.
 */
public class RewardAd {

    public static boolean enabled;
    public static String codeId;

    public interface Listener {
        void onAdLoaded();

        void onFinish();
    }

    public static void show(Activity activity, String codeId, Listener listener) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        adNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId(codeId).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                listener.onFinish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                listener.onAdLoaded();
                ad.setRewardAdInteractionListener(listener::onFinish);
                ad.showRewardVideoAd(activity);
            }
        });
    }
}
