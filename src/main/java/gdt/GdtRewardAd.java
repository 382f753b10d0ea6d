package gdt;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * Reward videos of the GDT ads: on when configured with a slot id. The listener hears the video
 * loaded (the caller shows it) and, when it closes or none can be had, that the viewer may go on.
 */
public class GdtRewardAd {

    public static boolean enabled;
    public static String codeId;

    public interface Listener {
        void onAdLoaded();

        void onFinish();
    }

    public static RewardVideoAD load(Activity activity, String codeId, Listener listener) {
        RewardVideoAD ad = new RewardVideoAD(activity, codeId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                listener.onAdLoaded();
            }

            @Override
            public void onADClose() {
                listener.onFinish();
            }

            @Override
            public void onError(AdError error) {
                listener.onFinish();
            }
        });
        ad.loadAD();
        return ad;
    }
}
