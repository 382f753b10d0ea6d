/*
 * Shows one native express ad into a FrameLayout, taken from one of two platforms: AdConfig (CSJ)
 * or GdtAdManager (YLH). Config lists enter through init or fetchConfig. Both pass them to
 * loadConfigs, which can save them to PreferenceStore and copies appId and position slots into
 * those two objects. showNativeAd reads each platform's enabled flag and position3 to choose one,
 * then posts showAd onto the container. The last ad each platform loaded is kept so destroyAds can
 * release it. The shared instance comes from getInstance.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.FrameLayout
import app.account.PreferenceStore
import app.api.HttpCallback
import api.GameApi
import ttad.AdConfig
import util.DensityUtil
import gdtad.GdtAdManager
import com.a3733.gamebox.bean.JBeanIndexAdConfigExtra
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView
import java.util.Random

/**
 * 广告自动化工具类，单例模式
 */
class AdsMagic {

    /** 推荐广告平台枚举 */
    enum class AdPlatform {
        CSJ, YLH
    }

    /** 广告加载监听 */
    interface AdListener {
        fun onError()
        fun onSuccess()
        fun onClose()
    }

    /**
     * Set only when init receives a non-null context, so a call with a null context leaves init
     * free to run again.
     */
    var initialized = false
    var rotationIndex = 0 // 广告轮轮询索引
    private var csjAd: TTNativeExpressAd? = null
    private var ylhAdView: NativeExpressADView? = null

    /**
     * 初始化
     *
     * @param context 用以初始化搭载平台的SDK，请使用ApplicationContext
     * @param configs 广告配置列表，如果为空，则使用系统配置
     */
    fun init(
        context: Context?, configs: List<JBeanIndexAdConfigExtra.AdConfigBean?>? = null,
        shouldUpdateConfigs: Boolean = false
    ) {
        // Repeat calls after a successful init are ignored, even with new configs.
        if (initialized) return

        if (context != null) {
            // Configs are loaded before the SDK init calls, so AdConfig and GdtAdManager already
            // hold appId and positions when they start.
            loadConfigs(configs, shouldUpdateConfigs)
            initialized = true

            AdConfig.init(context.applicationContext)
            GdtAdManager.init(context.applicationContext)
        }
    }

    /**
     * 原生广告
     * 建议广告区域宽高满足 16：9
     *
     * @param activity   activity
     * @param scale      广告区域最终宽高比例，一般应用获取：广告区域宽度 * 0.5625
     * @param container  广告区域容器
     * @param listener   广告事件监听器
     * @return true/false （是否广告总开关打开）
     */
    fun showNativeAd(
        activity: Activity?,
        scale: Float,
        container: FrameLayout?,
        listener: AdListener?
    ): Boolean {
        if (container == null) {
            return false
        }

        var adPlatform: AdPlatform? = null

        // With the index reset to 0 here, the choice when both platforms are usable comes from
        // Random().nextInt(2): 0 gives YLH and 1 gives CSJ.
        rotationIndex = 0
        // A platform counts as usable only if its enabled flag is set and its position3 slot is
        // non-empty.
        val csj = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.position3)
        val ylh = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.position3)
        if (csj && ylh) {
            if (rotationIndex == 0) {
                rotationIndex = Random().nextInt(2)
            } else {
                rotationIndex++
            }
            adPlatform = if ((rotationIndex % 2 == 0)) AdPlatform.YLH else AdPlatform.CSJ
        } else if (csj) {
            adPlatform = AdPlatform.CSJ
        } else if (ylh) {
            adPlatform = AdPlatform.YLH
        }
        // showAd runs later from the container's message queue, where container.width is read for
        // sizing. If neither platform is usable, adPlatform stays null and showAd does nothing.
        container.post(Runnable { showAd(adPlatform, scale, container, activity, listener) })
        // The result reports only whether a platform was usable, not whether an ad loaded; load
        // results arrive later through the listener.
        return csj || ylh
    }

    /**
     * 原生广告
     * 建议广告区域宽高满足 16：9
     *
     * @param activity   activity
     * @param container  广告区域容器
     * @param listener   广告事件监听器
     * @return true/false （是否广告总开关打开）
     */
    fun showNativeAdAtDefaultScale(
        activity: Activity?,
        container: FrameLayout?,
        listener: AdListener?
    ): Boolean {
        // Scale 0 makes showAd pass a height of 0 to the CSJ platform instead of one derived from
        // the width.
        return showNativeAd(activity, 0f, container, listener)
    }

    /**
     * 销毁广告
     * localActivity被 destroy 时需要调用销毁广告
     */
    fun destroyAds() {
        // Each field holds only the most recent ad loaded by that platform, because each new load
        // overwrites it.
        if (csjAd != null) {
            csjAd!!.destroy()
        }
        if (ylhAdView != null) {
            ylhAdView!!.destroy()
        }
    }

    /**
     * 获取广告配置
     * 请求成功后更新并保存广告配置
     */
    fun fetchConfig(activity: Activity?) {
        GameApi.getInstance().requestAdConfig(activity, object : HttpCallback<JBeanIndexAdConfigExtra?>() {
            override fun onOk(bean: JBeanIndexAdConfigExtra?) {
                // A missing bean, data or list yields null, which loadConfigs still saves before
                // falling back to the stored list.
                val list: MutableList<JBeanIndexAdConfigExtra.AdConfigBean?>? = bean?.data?.list
                loadConfigs(list, true)
            }

            // Request failures are dropped without effect, so the current configs stay in place.
            override fun onNg(errCode: Int, errMsg: String?) {
            }

            override fun isShowErrToast(): Boolean {
                return false
            }
        })
    }

    private fun loadConfigs(
        configs: List<JBeanIndexAdConfigExtra.AdConfigBean?>?,
        shouldUpdateConfigs: Boolean
    ) {
        var configs = configs
        if (shouldUpdateConfigs) {
            // The list is saved before the empty check, so a null or empty list is written as
            // well.
            PreferenceStore.getInstance().setAdConfigList(configs)
        }

        // A null or empty list falls back to the configs kept by PreferenceStore.
        if (configs == null || configs.isEmpty()) {
            configs = PreferenceStore.getInstance().adConfigList
        }

        if (configs != null) {
            // Entries are applied in order, so for a repeated type the last appId wins, and for a
            // repeated type and state the last positionId wins. Slots not named in the list keep
            // their earlier values.
            for (config in configs) {
                // Type 1 fills AdConfig and type 2 fills GdtAdManager; state 1 to 5 picks the
                // position slot, other states set only appId. A null element throws here.
                if (config!!.type == 1) {
                    AdConfig.appId = config.appId
                    when (config.state) {
                        1 -> AdConfig.position1 = config.positionId
                        2 -> AdConfig.position2 = config.positionId
                        3 -> AdConfig.position3 = config.positionId
                        4 -> AdConfig.position4 = config.positionId
                        5 -> AdConfig.position5 = config.positionId
                    }
                }
                if (config.type == 2) {
                    GdtAdManager.appId = config.appId
                    when (config.state) {
                        1 -> GdtAdManager.position1 = config.positionId
                        2 -> GdtAdManager.position2 = config.positionId
                        3 -> GdtAdManager.position3 = config.positionId
                        4 -> GdtAdManager.position4 = config.positionId
                        5 -> GdtAdManager.position5 = config.positionId
                    }
                }
            }
        }
    }

    private fun showAd(
        adPlatform: AdPlatform?, scale: Float, container: FrameLayout, activity: Activity?,
        listener: AdListener?
    ) {
        if (adPlatform == AdPlatform.CSJ) {
            // Height is container width times scale, converted to dp. For example, 1080 px ×
            // 0.5625 = 607.5 px before pxToDp.
            val finalScale = if (scale == 0f) 0 else DensityUtil.pxToDp(container.width * scale)
            AdConfig.showAd(
                activity,
                AdConfig.position3,
                DensityUtil.pxToDp(container.width.toFloat()),
                finalScale,
                container,
                object : AdConfig.CsjAdListener {
                    // The caller is notified before the ad is stored for destroyAds.
                    override fun onAdLoaded(expressAd: TTNativeExpressAd) {
                        listener?.onSuccess()
                        csjAd = expressAd
                    }

                    override fun onAdError() {
                        listener?.onError()
                    }

                    // Full-screen video loads are not used by this path.
                    override fun onFullScreenVideoAdLoaded(ad: TTFullScreenVideoAd) {
                    }

                    override fun onAdClose() {
                        listener?.onClose()
                    }
                }
            )
        } else if (adPlatform == AdPlatform.YLH) {
            // 宽 -1、高 -2
            GdtAdManager.showAd(
                activity,
                GdtAdManager.position3,
                -1,
                -2,
                container,
                object : GdtAdManager.NativeExpressListener {
                    override fun onAdLoaded(nativeExpressADView: NativeExpressADView) {
                        listener?.onSuccess()
                        ylhAdView = nativeExpressADView
                    }

                    override fun onAdError() {
                        listener?.onError()
                    }

                    override fun onAdClose() {
                        listener?.onClose()
                    }
                }
            )
        }
    }

    companion object {
        private var instance: AdsMagic? = null

        /**
         * Created lazily on the first call; every later call returns that same instance.
         */
        fun getInstance(): AdsMagic {
            if (instance == null) {
                instance = AdsMagic()
            }
            return instance!!
        }
    }
}
