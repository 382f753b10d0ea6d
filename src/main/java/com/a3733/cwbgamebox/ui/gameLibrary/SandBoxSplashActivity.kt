/*
 * Shows a splash screen with a progress bar and an optional ad before starting a game installed in
 * the sandbox, or before handing the game to a separate helper package. The companion's start
 * checks login, package name and sandbox install, then calls initSandbox; its callback opens this
 * activity with the server's delay. In onCreate, initView builds the timer and receiver, then
 * loadPackageInfo fills the screen and picks a path by ABI. A 64-bit game runs the timer, whose
 * onFinish starts the game. A 32-bit game goes through fetchSdkInfo, which installs, upgrades or
 * launches the helper, and onResume, onPause and the receiver follow the helper's install state.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.a3733.cwbgamebox.bean.BeanSandboxInit
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.SandboxExtDialog
import com.a3733.cwbgamebox.widget.dialog.SandboxExtUninstallDialog
import com.a3733.gamebox.databinding.ActivitySandboxSplashBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.blankj.utilcode.util.AppUtils
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.qq.e.ads.nativ.NativeExpressADView

import io.reactivex.Observable

import java.util.Random
import java.util.concurrent.TimeUnit

import app.api.HttpCallback
import api.GameApi

import app.account.PreferenceStore
import app.account.UserSession

import util.AppInstallChecker

import util.ActivityLauncher
import util.TimeFormatter
import util.ToastUtil

import ttad.AdConfig

import gdtad.GdtAdManager

class SandBoxSplashActivity : BaseVBActivity<ActivitySandboxSplashBinding>() {
    /**
     * Total timer length in milliseconds and the denominator of the progress percentage;
     * loadPackageInfo also shows an ad only when it is above 0.
     */
    var mDelayTime = 2000

    /**
     * Assigned in initView; resetProgress and onDestroy use it, so initView must run before
     * either.
     */
    lateinit var mTimer: CountDownTimer

    var mPackageName: String? = null
    var mAppName: String? = null
    /**
     * Resolved from the game's data directory in loadPackageInfo; while it or mPackageName is
     * null, onPause does nothing and showLaunchingMessage starts nothing.
     */
    var mUserName: String? = null

    /**
     * The helper package whose install state, version code and removal broadcasts drive the 32-bit
     * path.
     */
    private val extPackageName: String = "com.shouyouhui.manyu.ext"

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return com.a3733.gamebox.R.layout.activity_sandbox_splash
    }

    /**
     * Reads the extras written by startSplash under the same keys; a missing "number" extra gives
     * 2000.
     */
    override fun initData() {
        intent?.let {
            mAppName = it.getStringExtra("name")
            mPackageName = it.getStringExtra("content")
            mDelayTime = it.getIntExtra("number", 2000)
        }
    }

    /**
     * Every route to the helper ends here: the dialogs, fetchSdkInfo's result, and onResume after
     * an install. finish goes through runOnUiThread so the activity closes on the main thread
     * whichever caller arrives.
     */
    private fun launchExt() {
        Log.e("sqss", "sqss start ext......")
        SandboxMagic.startExt(this, mPackageName)
        runOnUiThread { finish() }
    }

    /**
     * Does nothing while info is null; a game that is not 64-bit is routed through the helper
     * check, while a 64-bit one only runs the progress timer.
     */
    private fun checkAbiAndLaunch() {
        info?.let {
            val is64Bit = SandboxMagic.is64Bit(
                it.applicationInfo
            )
            if (!is64Bit) {
                Log.e("sqss", "sqss check result 32 ......")
                fetchSdkInfo()
            } else {
                Log.e("sqss", "sqss check result 64 ......")
                startLoading()
            }
        }
    }

    private fun startLoading() {
        resetProgress()
    }

    /**
     * Cancelling before start makes a repeated call restart the countdown from the full mDelayTime
     * instead of running two timers.
     */
    private fun resetProgress() {
        binding.progress.progress = 0
        binding.tvProgress.text = "加载中..0%"
        mTimer.cancel()
        mTimer.start()
    }

    private var expressAd: TTNativeExpressAd? = null
    /**
     * The loaded ad is kept so onDestroy can destroy it; on error it falls back to the other
     * source only when asked to, and that fallback passes false so the two never loop.
     */
    fun showExpressAd(showNativeOnError: Boolean) {
        AdConfig.showAd(mActivity, AdConfig.position2, 600, 0, binding.expressAdContainer, object :
            AdConfig.CsjAdListener {
            override fun onAdClose() {
            }

            override fun onFullScreenVideoAdLoaded(ttFullScreenVideoAd: TTFullScreenVideoAd) {
            }

            override fun onAdLoaded(ttNativeExpressAd: TTNativeExpressAd) {
                expressAd = ttNativeExpressAd
            }

            override fun onAdError() {
                if (showNativeOnError) {
                    showNativeAd(false)
                }
            }
        })
    }

    /**
     * Any request failure finishes the activity. If the reply has no info, the helper is launched
     * when installed, otherwise a toast is shown and the page closes. With info: not installed
     * opens the install dialog, an older installed version opens an upgrade dialog, and an equal
     * or newer one launches directly. Example: installed 1050 and latest 1120 crosses 1100, so the
     * uninstall dialog is shown; installed 1100 and latest 1120 gets the install dialog.
     */
    private fun fetchSdkInfo() {
        GameApi.getInstance().getSandboxLastSdk(this, extPackageName, object :
            HttpCallback<BeanSandboxSdkInfo>() {
            override fun onNg(code: Int, msg: String?) {
                finish()
            }

            override fun onOk(data: BeanSandboxSdkInfo?) {
                val extInstalled = AppInstallChecker.isInstalled(mActivity, extPackageName)
                val info = data?.data?.info
                if (info == null) {
                    if (extInstalled) {
                        launchExt()
                    } else {
                        ToastUtil.showToast(mActivity, "游戏启动失败")
                        finish()
                    }
                    return
                }
                // Kept so uninstallReceiver can reopen the install dialog after the old helper is
                // removed.
                extSdkBean = info
                val version = AppUtils.getAppVersionCode(extPackageName)
                if (!extInstalled) {
                    showExtDialog(info)
                } else if (version < info.version) {
                    // 从 1100 以下升级到 1100 及以上时提示卸载旧版本
                    if (version < 1100
                        && info.version >= 1100
                    ) {
                        showUninstallDialog(info)
                    } else {
                        showExtDialog(info)
                    }
                } else {
                    launchExt()
                }
            }
        })
    }

    /**
     * Null until loadPackageInfo runs; checkAbiAndLaunch and showLaunchingMessage both depend on
     * it.
     */
    var info: PackageInfo? = null
    private fun loadPackageInfo() {
        info = SandboxMagic.getPackageInfo(mPackageName)
        info?.let {
            // The user name is read before the null check below, so it is set only for a package
            // the sandbox knows.
            mUserName = SandboxMagic.getUserName(it.applicationInfo!!.dataDir)
        }
        // Early exit: a game missing from the sandbox closes the page before any ad, icon or
        // launch step.
        info ?: let {
            ToastUtil.showToast(this, "游戏未安装到沙盒中，启动失败")
            finish()
            return
        }

        info?.let {
            if (mDelayTime > 0) {
                showAd()
            }
            val icon = packageManager.getApplicationIcon(it.applicationInfo!!)
            val name = packageManager.getApplicationLabel(it.applicationInfo!!).toString()

            binding.ivIcon.setImageDrawable(icon)
            binding.tvName.text = name

            // Runs last, after the icon and name are shown, since its network path can open
            // dialogs or finish the page.
            checkAbiAndLaunch()
        }

    }

    /**
     * Both dialogs are built on first use and reused, so later calls show the same instance.
     */
    var dialog: SandboxExtDialog? = null
    var dialogTips: SandboxExtUninstallDialog? = null
    var extSdkBean: BeanSandboxSdkInfo.BeanInfo? = null
    /**
     * Called from onCreate before loadPackageInfo, so the timer and receiver exist before anything
     * can start or cancel them.
     */
    fun initView() {
        binding.tvMsg.text = "正在为你准备游戏环境，请耐心等待"

        // The timer length is read once here from mDelayTime. initData must have set mDelayTime
        // before this runs, or the default of 2000 ms is used. A value of 0 would make the
        // progress division produce NaN, but onFinish still fires.
        mTimer = object : CountDownTimer(mDelayTime.toLong(), 100) {
            override fun onFinish() {
                binding.progress.progress = 99
                binding.tvProgress.text = "加载中..99%"
                showLaunchingMessage()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (ActivityLauncher.isFinishing(mActivity)) {
                    mTimer.cancel()
                    return
                }

                // Example: mDelayTime 2000 and millisUntilFinished 1500 give (500 * 100) / 2000 =
                // 25, shown as "25.0%" because progress is a Float.
                var progress = (mDelayTime - millisUntilFinished) * 100f / mDelayTime
                // The bar is capped at 99 during ticks; onFinish sets 99 too, so 100 is never
                // shown.
                if (progress > 99) {
                    progress = 99f
                }
                binding.progress.progress = progress.toInt()
                binding.tvProgress.text = "加载中.." + progress + "%"
            }
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        // Paired with unregisterReceiver in onDestroy; the receiver reacts only to package
        // removals.
        registerReceiver(uninstallReceiver, filter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        loadPackageInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        mTimer.cancel()
        expressAd?.destroy()
        expressAdView?.destroy()
        unregisterReceiver(uninstallReceiver)
    }

    override fun onResume() {
        super.onResume()

        // After the user returns from installing the helper, it is launched 500 ms later if it is
        // now installed; the flag is cleared at once either way, so this runs once per install
        // attempt.
        if (SandboxMagic.isExtInstalling()) {
            binding.tvMsg?.postDelayed({
                if (AppInstallChecker.isInstalled(mActivity, extPackageName)) {
                    launchExt()
                }
            }, 500)
            SandboxMagic.setExtInstalling(false)
        }

        // Refreshes an open install dialog, so it reflects any change made while the user was
        // away.
        dialog?.let {
            if (it.isShowing) {
                it.refreshView()
            }
        }
    }

    /**
     * Closes the page 2 seconds after it loses focus only when the game is running or started. It
     * returns early while the install dialog is open or the helper is installing, so leaving for
     * the installer keeps the page.
     */
    override fun onPause() {
        super.onPause()

        if (mPackageName == null || mUserName == null) {
            return
        }

        dialog?.let {
            if (it.isShowing) {
                return
            }
        }
        if (SandboxMagic.isExtInstalling()) {
            return
        }
        if (SandboxMagic.isGameRunning(mUserName!!, mPackageName!!)
            || SandboxMagic.isGameStarted(mPackageName!!)
        ) {
            Observable.just(1)
                .delay(2000, TimeUnit.MILLISECONDS)
                .subscribe { finish() }
        }
    }

    /**
     * Reached from the timer's onFinish; without info or a user name it returns and the page stays
     * open at 99%. Otherwise it shows the app name when known, starts the game and closes.
     */
    private fun showLaunchingMessage() {
        if (info == null || mUserName == null) {
            return
        }
        binding.tvMsg.text = if (mAppName == null || mAppName!!.isEmpty()) {
            "游戏启动中，请稍后..."
        } else {
            String.format("%s启动中，请稍后...", mAppName)
        }
        SandboxMagic.startGame(mUserName!!, mPackageName)
        // 关闭当前页面
        finish()
    }

    private var expressAdView: NativeExpressADView? = null
    private fun showAd() {
        val expressAdEnabled = AdConfig.enabled && !TextUtils.isEmpty(AdConfig.position2)
        val inFeedAdEnabled = GdtAdManager.enabled && !TextUtils.isEmpty(GdtAdManager.position2)

        // When both ad sources are usable, they take turns through the shared counter
        // GameDetailActivity.adTimes. A counter of 0 is reseeded randomly to 0 or 1, so the first
        // pick is random. Each source falls back to the other on error, but only once, because the
        // fallback call passes false.
        if (expressAdEnabled && inFeedAdEnabled) {
            // Example: a counter of 0 reseeded to 1 is odd and picks the express ad; on the next
            // visit it becomes 2 and picks the native ad.
            if (GameDetailActivity.adTimes == 0) {
                GameDetailActivity.adTimes = Random().nextInt(2)
            } else {
                GameDetailActivity.adTimes++
            }
            if (GameDetailActivity.adTimes % 2 == 0) {
                showNativeAd(true)
            } else {
                showExpressAd(true)
            }
        } else if (expressAdEnabled) {
            showExpressAd(false)
        } else if (inFeedAdEnabled) {
            showNativeAd(false)
        }
    }

    /**
     * Same fallback scheme as showExpressAd in reverse; the loaded view is kept for onDestroy to
     * destroy.
     */
    private fun showNativeAd(showExpressOnError: Boolean) {
        GdtAdManager.showAd(
            mActivity,
            GdtAdManager.position2,
            -1,
            -2,
            binding.expressAdContainer,
            object : GdtAdManager.NativeExpressListener {
                override fun onAdClose() {
                }

                override fun onAdLoaded(ad: NativeExpressADView) {
                    expressAdView = ad
                }

                override fun onAdError() {
                    if (showExpressOnError) {
                        showExpressAd(false)
                    }
                }
            })
    }

    /**
     * The callback launches the helper on true and closes the page on false. Because the dialog is
     * built once, later calls reuse the bean from the first call.
     */
    fun showExtDialog(bean: BeanSandboxSdkInfo.BeanInfo) {
        if (dialog == null) {
            dialog = SandboxExtDialog(this, bean)
            dialog!!.setClickCallback { start ->
                if (start) {
                    launchExt()
                } else {
                    finish()
                }
            }
        }
        if (!ActivityLauncher.isFinishing(this)) {
            dialog?.show()
        }
    }

    /**
     * Skips the dialog and launches the helper when the user chose never to be reminded or the
     * stored time falls on today. The message is refreshed on every call, even though the dialog
     * is reused.
     */
    fun showUninstallDialog(bean: BeanSandboxSdkInfo.BeanInfo) {
        val tipsUninstallNotTips = PreferenceStore.getInstance()
            .isSandboxExtUninstallNotTips()
        val sameDay = TimeFormatter.isSameDay(
            System.currentTimeMillis(),
            PreferenceStore.getInstance().getSandboxExtUninstallNotTipsTime()
        )
        if (tipsUninstallNotTips || sameDay) {
            launchExt()
            return
        }

        if (dialogTips == null) {
            dialogTips = SandboxExtUninstallDialog(mActivity).apply {
                onStart = {
                    launchExt()
                }
            }
        }
        dialogTips?.setMsg(bean.update_msg)
        if (!ActivityLauncher.isFinishing(this)) {
            dialogTips?.show()
        }
    }

    /**
     * Any package removal clears the installing flag. Only removal of the helper dismisses the
     * uninstall dialog and, 500 ms later, reopens the install dialog with the saved bean so the
     * new version can be installed.
     */
    private val uninstallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_PACKAGE_REMOVED == intent.action) {
                SandboxMagic.setExtInstalling(false)
                val uri = intent.data
                val packageName = uri?.schemeSpecificPart
                if (extPackageName == packageName) {
                    dialogTips?.dismiss()
                    binding.tvMsg?.postDelayed({
                        extSdkBean?.let { showExtDialog(it) }
                    }, 500)
                }
            }
        }
    }

    companion object {
        /**
         * Checks run in order: login first, opening login on the given Activity or the top one,
         * then an empty package name, then whether the sandbox has the game; only then is the init
         * request sent.
         */
        fun start(
            context: Context,
            mPackageName: String,
            mAppName: String
        ) {
            if (!UserSession.getInstance().isLoggedIn()) {
                (context as? Activity ?: ActivityUtils.getTopActivity())?.let { LoginActivity.start(it) }
                return
            }

            if (mPackageName.isEmpty()) {
                ToastUtil.showToast(context, "包名错误")
                return
            }
            SandboxMagic.getPackageInfo(mPackageName) ?: let {
                ToastUtil.showToast(context, "游戏未安装到沙盒中，启动失败")
                return
            }

            val api = GameApi.getInstance()
            api.initSandbox(
                context as? Activity,
                mPackageName,
                mAppName,
                InitCallback(context, mPackageName, mAppName)
            )
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK when context is not an Activity, as starting an activity
         * from such a context requires.
         */
        fun startSplash(
            context: Context,
            mPackageName: String,
            mAppName: String,
            delayTime: Int?
        ) {
            context.startActivity(Intent(context, SandBoxSplashActivity::class.java).apply {
                putExtra("name", mAppName)
                putExtra("content", mPackageName)
                // When delayTime is null the extra is left out, so initData falls back to 2000.
                delayTime?.let { putExtra("number", it) }
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        private class InitCallback(
            private val context: Context,
            private val mPackageName: String,
            private val mAppName: String
        ) : HttpCallback<BeanSandboxInit>() {
            /**
             * With no data the delay stays 1000. With data, the server's delay_time is used, and
             * if that is null the extra is left out and the splash uses 2000.
             */
            override fun onOk(data: BeanSandboxInit?) {
                var delay: Int? = 1000
                if (data != null) {
                    SandboxMagic.saveInitData(
                        mPackageName,
                        data.data
                    )
                    delay = data.data.delay_time
                }

                SandBoxSplashActivity.startSplash(context, mPackageName, mAppName, delay)
            }

            override fun onNg(code: Int, msg: String?) {
                // Code -31 is dropped silently; every other failure shows msg here.
                if (code == -31) return
                ToastUtil.showToast(context, msg)
            }

            override fun isShowErrToast(): Boolean {
                return false
            }
        }
    }
}
