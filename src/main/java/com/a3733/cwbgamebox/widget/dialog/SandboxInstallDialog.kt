/*
 * Shows a bottom dialog with an install message and a single ad while a game installs. Back and
 * outside touches are disabled, so only the backstage button closes it from the UI, after showing
 * a toast. Each call to show runs loadAds, which picks one of two ad sources that both render into
 * expressAdContainer. When both sources are configured it alternates between them using the shared
 * counter DownloadFragment.adTimes, and a failure falls back once to the other source. Loaded ads
 * are kept in ttAd or nativeExpressAd and destroyed on dismiss.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSandboxInstallBinding
import com.a3733.gamebox.ui.manage.DownloadFragment
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView
import ttad.AdConfig
import gdtad.GdtAdManager
import util.ToastUtil
import java.util.Random

class SandboxInstallDialog(val activity: Activity) :
    Dialog(activity, R.style.DialogStyleBottom) {

    lateinit var binding: DialogSandboxInstallBinding
    /**
     * Assigned only by the load callbacks. It stays null if no ad from this source loaded, and the
     * safe calls in dismiss allow for that.
     */
    var ttAd: TTNativeExpressAd? = null
    var nativeExpressAd: NativeExpressADView? = null

    init {
        initViews()
    }

    fun initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sandbox_install, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        val window = window
        if (window != null) {
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }

        binding.tvBackstage?.setOnClickListener { onBackstageClick(it) }
    }

    fun setAppName(name: String?) {
        // A null or empty name gives a generic installing text. Otherwise the name is placed
        // inside the brackets of the install message.
        val msg = if (name.isNullOrEmpty()) "安装中..." else String.format("正在为您安装【%s】至双开", name)
        binding.tvMsg?.text = msg
    }

    private fun onBackstageClick(v: View) {
        ToastUtil.showToast(
            context,
            "游戏正安装至辅助空间，请稍等~",
        )
        dismiss()
    }

    override fun show() {
        super.show()
        // Runs after super.show, so an ad is requested every time the dialog is shown.
        loadAds()
    }

    fun loadAds() {
        // A source counts only when its SDK is enabled and its position2 id is non-empty.
        val isFeed = AdConfig.enabled &&
                !TextUtils.isEmpty(AdConfig.position2)
        val isExp = GdtAdManager.enabled &&
                !TextUtils.isEmpty(GdtAdManager.position2)
        val isDouble = isFeed && isExp
        if (isDouble) {
            // Both sources available: alternate between them, starting at a random one
            val adTimes = DownloadFragment.adTimes
            // Zero reseeds the counter with a random 0 or 1, and any other value is incremented.
            // For example, a seed of 1 loads feed, then 2 loads express, then 3 loads feed. A seed
            // of 0 loads express, and the next show draws again at random.
            if (adTimes == 0) {
                DownloadFragment.adTimes = Random().nextInt(2)
            } else {
                DownloadFragment.adTimes = adTimes + 1
            }

            if (DownloadFragment.adTimes % 2 == 0) {
                loadExpressAd(true)
            } else {
                loadFeedAd(true)
            }
        } else {
            // Reached when at most one source is available. With none, no ad is requested.
            if (isFeed) {
                loadFeedAd(false)
            } else if (isExp) {
                loadExpressAd(false)
            }
        }
    }

    fun loadFeedAd(double: Boolean) {
        AdConfig.showAd(
            activity, AdConfig.position2, 600, 0,
            binding.expressAdContainer,
            object : AdConfig.CsjAdListener {
                override fun onFullScreenVideoAdLoaded(ad: TTFullScreenVideoAd) {

                }

                override fun onAdClose() {

                }

                override fun onAdLoaded(ad: TTNativeExpressAd) {
                    ttAd = ad
                }

                override fun onAdError() {
                    // Falls back only on the first attempt. The fallback passes false, so a second
                    // failure stops the chain instead of bouncing between sources.
                    if (double) {
                        loadExpressAd(false)
                    }
                }
            })
    }

    fun loadExpressAd(double: Boolean) {
        GdtAdManager.showAd(
            activity, GdtAdManager.position2, 600, 0,
            binding.expressAdContainer,
            object : GdtAdManager.NativeExpressListener {
                override fun onAdLoaded(ad: NativeExpressADView) {
                    nativeExpressAd = ad
                }

                override fun onAdError() {
                    if (double) {
                        loadFeedAd(false)
                    }
                }

                override fun onAdClose() {

                }
            }
        )
    }

    /**
     * Frees whichever ad loaded after the window closes. An ad still loading when this runs is not
     * destroyed here.
     */
    override fun dismiss() {
        super.dismiss()
        ttAd?.destroy()
        nativeExpressAd?.destroy()
    }
}
