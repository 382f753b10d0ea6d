package helper;

import android.content.Context;
import android.text.TextUtils;

import ad.RewardAd;
import gdt.GdtRewardAd;

/**
 * Whether a reward video plays before a download starts: when one of the ad platforms has a reward
 * slot configured.
 */
public class VideoAdHelper {

    public static boolean isShowVideoAd(Context context) {
        return RewardAd.enabled && !TextUtils.isEmpty(RewardAd.codeId)
                || GdtRewardAd.enabled && !TextUtils.isEmpty(GdtRewardAd.codeId);
    }
}
