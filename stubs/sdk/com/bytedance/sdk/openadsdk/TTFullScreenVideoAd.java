// Stand-in for the Pangle (CSJ) ad SDK's full-screen video ad; the stand-in never loads one.
package com.bytedance.sdk.openadsdk;

public interface TTFullScreenVideoAd {
}
