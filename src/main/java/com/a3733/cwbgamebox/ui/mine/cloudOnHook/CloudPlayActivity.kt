/*
 * Runs a full-screen cloud game session for the equipment id and game given to start, driving a
 * server poll, a progress timer and the streaming SDK view. requestEquipment asks the server about
 * the equipment, and while the reply carries a loading_config_list, showLoadingStep and startTimer
 * wait out each step's ask_interval, raise currentCount and ask again, filling the progress bar
 * against the summed step time. A reply without steps but with uid and server_token either starts
 * the stream through AppInfoManager.startCloud, whose callback then calls startWithToken, or, in
 * reconnect mode, calls startWithToken directly. SDK callbacks keep isClouding current, which
 * decides whether back needs confirmation, and feed a floating window driven through
 * FloatingWindowManager. One shared tipDialog is reused for every prompt, and postDelayedSafe
 * defers UI work and drops it once the activity is finishing.
 */
package com.a3733.cwbgamebox.ui.mine.cloudOnHook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.cwbgamebox.bean.BeanCloudScreenConfig
import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.cwbgamebox.widget.dialog.CloudCloseTipDialog
import com.a3733.cwbgamebox.widget.floating.FloatingWindowManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCloudApkInfo
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.databinding.ActivityCloudPlayBinding
import com.a3733.gamebox.ui.MainActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import io.reactivex.disposables.Disposable
import util.ActivityLauncher
import util.LoadingHelper
import util.ToastUtil
import bus.RxBus
import cloud.AppInfoManager
import api.GameApi
import app.api.HttpCallback
import app.account.UserSession
import app.account.PreferenceStore
import util.ClickUtil
import app.util.ActivityRouter
import util.StatusBarUtil

/**
 * Session state lives in plain mutable fields that the server callbacks, the CountDownTimer and
 * the SDK callback all read and write, so a change to one flow usually affects the others.
 */
class CloudPlayActivity : BaseVBActivity<ActivityCloudPlayBinding>() {
    /**
     * Read from the intent in initData; its id and packageName go to the server calls, and a
     * cloudStatus of 4 adds an initial two-second timer in init.
     */
    var game: BeanGame? = null

    //云旸id
    var equipId: String? = null

    //加载计时器
    var mTimer: CountDownTimer? = null

    //防误触弹窗
    var dialog: CloudCloseTipDialog? = null

    //提示弹窗
    var tipDialog: CommonDialog? = null

    //是否轮数请求
    var isRollPoling = false

    //轮数求求,步骤索引
    var currentCount = 0

    //接口返回结果(包含加载配置信息)
    var data: BeanCloudEquipment.DataBean? = null

    //防误触全局标志
    var isClouding = false

    //网络重新请求轮数
    var currentSunCount = 0

    //轮数求求,步骤总时长
    var allAskTimes: Long = 0

    //轮数求求,轮询当前总时长
    var currentSunTimes: Long = 0
    /**
     * Assigned by initRxBus during init and disposed in onDestroy; as a lateinit it must be set
     * before onDestroy reads it.
     */
    lateinit var subscribe: Disposable
    /**
     * Filled from the latest usable equipment reply before startStream runs, so onInitSuccess can
     * hand it to startWithToken; it stays empty until then.
     */
    var serverToken = ""

    // 是否为竖屏
    var isPortrait = true

    override fun isToolbarEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_cloud_play

    override fun initData() {
        // The keys match those written by start in the companion object; both values stay null
        // when the extras are missing.
        equipId = intent?.getStringExtra(EXTRA_EQUIP_ID)
        game = intent?.getSerializableExtra(EXTRA_GAME) as BeanGame?
    }

    override fun init() {
        binding.activity = this
        game?.let { binding.game = it }
        // Prefers the server-provided loading tips from AppInfoManager and falls back to the
        // bundled string when they are null or empty.
        binding.tvTip.text =
            if (AppInfoManager.getLoadingTips().isNullOrEmpty()) getString(R.string.cloud_loading_tips) else AppInfoManager
                .getLoadingTips()
        setFullScreen()
        // Subscribing before the first request means a logout event during loading is already
        // handled.
        initRxBus()
        requestEquipment()
        // With cloudStatus 4 a plain two-second timer runs next to the first request; isRollPoling
        // is false, so when it ends it only fills the bar and sends no request.
        if (game?.cloudStatus == 4) {
            startTimer(getString(R.string.cloud_loading_text), 2000, true)
        }
        AppInfoManager.init(application)
    }

    override fun onResume() {
        setFullScreen()
        super.onResume()
        // Orientation follows isPortrait, which the SDK rotation callback updates, so coming back
        // to the screen restores the last reported orientation and size.
        applyScreenConfig()
        AppInfoManager.resume()
    }

    override fun onStop() {
        super.onStop()
        AppInfoManager.pause()
    }

    private fun initRxBus() {
        // Only refresh events that leave the user logged out act here: the cloud session is
        // released first, then a prompt with no cancel button whose button finishes the activity.
        subscribe =
            RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java).subscribe {
                if (!UserSession.getInstance().isLoggedIn()) {
                    AppInfoManager.release()
                    showTipDialog("登录失效",
                        getString(R.string.back_box),
                        false,
                        btnListener = { leaveOnClick(this@CloudPlayActivity) })
                }
            }
    }

    //点击背景提示界面返回
    fun clickBackgroundLoading(view: View) {
        // A tap on the background loading view leaves the screen without any confirmation prompt.
        finish()
    }

    override fun onBackPressed() {
        // Leaves directly when no stream is connected or the user turned off the close tip;
        // otherwise the confirmation dialog decides.
        if (!isClouding || PreferenceStore.getInstance().isCloudPlayCloseNotTips) {
            super.onBackPressed()
        } else {
            showCloseDialog()
        }
    }

    override fun onDestroy() {
        LoadingHelper.dismiss()
        dialog?.dismiss()
        tipDialog?.dismiss()
        // Dialogs are dismissed first so none stays attached to the destroyed window; the timer is
        // then cancelled so its ticks and onFinish stop touching the binding or sending requests.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onDestroy()
        mTimer?.cancel()
        FloatingWindowManager.release()
        AppInfoManager.release()
        // Disposes the login subscription created in initRxBus.
        RxBus.unsubscribe(subscribe)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each finger lift anywhere on the screen is reported to the floating window before normal
        // dispatch; the event is never consumed here.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            FloatingWindowManager.onUserTouch()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun applyScreenConfig() {
        requestedOrientation = if (isPortrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Size is applied only once FloatingWindowManager holds a config; with none stored, only
        // the orientation changes.
        FloatingWindowManager.getScreenConfig()?.let(::applyScreenSize)
    }

    fun applyScreenSize(config: BeanCloudScreenConfig) {
        // Config width and height describe portrait and are swapped in landscape, so a 720 by 1280
        // config gives a view 1280 wide and 720 high.
        if (isPortrait) {
            binding.sdkView.layoutParams.width = config.width
            binding.sdkView.layoutParams.height = config.height
        } else {
            binding.sdkView.layoutParams.width = config.height
            binding.sdkView.layoutParams.height = config.width
        }
        binding.sdkView.requestLayout()
    }

    /**
     * Binds the SDK to sdkView for the given uid; serverToken must already hold the matching token
     * because onInitSuccess reads it.
     */
    fun startStream(uid: String) {
        val sdkView = binding.sdkView
        AppInfoManager.startCloud(
            this@CloudPlayActivity,
            uid,
            sdkView,
            object : AppInfoManager.Callback() {
                override fun onConnectSuccess() {
                    super.onConnectSuccess()
                    LoadingHelper.dismiss()
                    // After connecting, a reconnect-mode request is queued, which on success calls
                    // startWithToken again rather than startStream.
                    postDelayedSafe { requestEquipment(true) }
                    isClouding = true
                }

                override fun onConnectFail(code: Int, message: String?) {
                    super.onConnectFail(code, message)
                    // The cancel button appears only for a non-zero code; both buttons keep the
                    // default listener that finishes the activity.
                    showTipDialog(
                        message,
                        getString(R.string.confirm),
                        code != 0
                    )
                    LoadingHelper.dismiss()
                    isClouding = false
                }

                override fun onDisconnected(reason: Int) {
                    super.onDisconnected(reason)
                    isClouding = false
                    // resultInfo falls back to the bundled long-disconnect string when the server
                    // sent no timeout_tip.
                    LoadingHelper.dismiss()
                    val resultInfo: String? =
                        if (data?.timeout_tip.isNullOrEmpty()) getString(R.string.cloud_disconnecting_long_time) else data?.timeout_tip
                    // 仅此断开码显示超时提示
                    showTipDialog(
                        if (196626 != reason)
                            getString(R.string.cloud_disconnecting_fail_and_retry) else resultInfo
                    ) {
                        // Runs only when the positive button is tapped: a reconnect request five
                        // seconds later, with a loading indicator meanwhile; the cancel button
                        // keeps its default and finishes.
                        postDelayedSafe(5000) { requestEquipment(true) }
                        LoadingHelper.show(
                            this@CloudPlayActivity,
                            getString(R.string.cloud_reconnection)
                        )
                    }
                }

                override fun onInitFail(code: Int, message: String?) {
                    super.onInitFail(code, message)
                    showTipDialog(
                        message,
                        getString(R.string.confirm),
                        code != 0
                    )
                    // Clearing isClouding lets back leave without the close confirmation.
                    isClouding = false
                }

                override fun onMessage(msg: String?) {
                    // Messages from the cloud side show without a cancel button, and the button's
                    // default listener finishes the activity.
                    showTipDialog(msg, getString(R.string.back_box), false)
                }

                override fun onStopped() {
                    super.onStopped()
                    isClouding = false
                }

                override fun onDelay(delay: Long) {
                    super.onDelay(delay)
                    // Latency reports are passed straight to FloatingWindowManager.
                    FloatingWindowManager.setDelay(delay)
                }

                override fun onAction(action: BeanAction?) {
                    if (action == null) return
                    // Codes 1047 and 5 share one label; any code outside the four listed has no
                    // label and goes straight to ActivityRouter without a prompt.
                    var tips: String? = when (action.actionCode) {
                        1047 -> "排行榜"
                        5 -> "排行榜"
                        30 -> "福利中心"
                        17 -> "辅助空间"
                        else -> null
                    }
                    if (tips.isNullOrEmpty()) {
                        ActivityRouter.handleAction(this@CloudPlayActivity, action)
                        return
                    }
                    // A non-empty text1 on the action replaces the built-in label in the prompt.
                    if (!action.text1.isNullOrEmpty()) tips = action.text1
                    val tipsStr = "是否关闭当前挂机画面前往${tips}？\n此操作不会影响您的挂机进程"
                    // Positional arguments: confirm text, cancel button shown, an empty cancel
                    // listener, and the trailing lambda as the positive listener.
                    showTipDialog(
                        tipsStr,
                        mActivity.getString(R.string.sure),
                        true,
                        {},
                    ) {
                        val intent =
                            Intent(
                                mActivity,
                                MainActivity::class.java
                            )
                        // If MainActivity is already in the task, CLEAR_TOP brings it forward and
                        // closes the activities above it before the action is routed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        ActivityLauncher.start(mActivity, intent)
                        ActivityRouter.handleAction(this@CloudPlayActivity, action)
                    }
                }

                override fun onApkInstall(apkInfo: BeanCloudApkInfo?) {
                    // The install runs on a later post, and only while the activity is not
                    // finishing.
                    postDelayedSafe {
                        AppInfoManager
                            .installApk(
                                this@CloudPlayActivity,
                                equipId,
                                game,
                                apkInfo
                            )
                    }
                }

                override fun onScreenRotation(state: Int) {
                    super.onScreenRotation(state)
                    // State 0 means portrait and any other value landscape; the config is
                    // re-applied only when the orientation really changes.
                    val portrait = state == 0
                    if (portrait != isPortrait) {
                        isPortrait = portrait
                        postDelayedSafe { applyScreenConfig() }
                    }
                }

                override fun onInitSuccess() {
                    super.onInitSuccess()
                    // The token stored by requestEquipment is sent only after the SDK reports a
                    // successful init.
                    AppInfoManager.startWithToken(serverToken)
                }

                override fun onRetry() {
                    // A retry asks for the equipment again in reconnect mode on the next post, so
                    // success calls startWithToken instead of starting a new stream.
                    postDelayedSafe(0, restoreCallback(this@CloudPlayActivity))
                }

                override fun onRenderedFirstFrame(width: Int, height: Int) {
                    super.onRenderedFirstFrame(width, height)
                    // The first frame's dimensions set the floating window size.
                    resizeFloatingWindow(width, height)
                }

            })
    }

    /**
     * Runs the block through sdkView's queue after delayMillis and drops it if the activity is
     * finishing by then; even the default zero delay defers it past the current work.
     */
    fun postDelayedSafe(delayMillis: Long = 0, post: () -> Unit) {
        binding.sdkView.postDelayed({
            if (!ActivityLauncher.isFinishing(this@CloudPlayActivity)) post()
        }, delayMillis)
    }

    fun resizeFloatingWindow(width: Int, height: Int) {
        postDelayedSafe {
            // Scales the shorter side of sdkView by the frame's height-to-width ratio: with
            // sdkView 1080 by 1920 and a 720 by 1280 frame, 1080 / 720 * 1280 gives 1920.
            FloatingWindowManager.attach(this@CloudPlayActivity, FloatingCallback(this))
            val sdkWidth = binding.sdkView.width
            val sdkHeight = binding.sdkView.height
            val standard = minOf(sdkWidth, sdkHeight)
            val windowSize = (standard.toFloat() / width * height).toInt()
            FloatingWindowManager.resize(windowSize)
        }
    }

    /**
     * Clears polling state so the next reply with steps starts a fresh sequence and recomputes the
     * total time; currentSunCount is cleared separately by callers.
     */
    fun resetProgress() {
        mTimer?.cancel()
        currentSunTimes = 0
        allAskTimes = 0
        currentCount = 0
        isRollPoling = false
    }

    /**
     * Routes floating window events back into the activity; close goes through the same back logic
     * as the hardware button.
     */
    private inner class FloatingCallback(private val activity: CloudPlayActivity) :
        FloatingWindowManager.Callback {
        override fun onScreenConfig(config: BeanCloudScreenConfig) {
            activity.applyScreenSize(config)
        }

        override fun onShowLoading(showToast: Boolean) {
            activity.refreshGameState(showToast)
        }

        override fun onKeyPressed() {
            // Forwards the key press to the cloud device through sendKey with fixed arguments.
            AppInfoManager.sendKey(-1, 172)
        }

        override fun onClose() {
            activity.onBackPressed()
        }
    }

    //展示请求状态进度条
    fun showLoadingStep(data: BeanCloudEquipment.DataBean?) {
        // A null reply does nothing; callers pass only data whose loading_config_list is
        // non-empty.
        if (data == null) {
            return
        }
        // Once currentCount passes the last step, polling has run out; because resetProgress
        // cleared isRollPoling, the direct onFinish call only fills the bar to 99 instead of
        // sending another request.
        if (currentCount >= data.loading_config_list!!.size) {
            resetProgress()
            mTimer?.onFinish()
            // Close finishes the activity, while retry requests again from step 0, since
            // currentCount was reset.
            showTipDialog(
                data.error_msg,
                getString(R.string.sure),
                true,
                { closeOnClick(this@CloudPlayActivity) },
                { retryOnClick(this@CloudPlayActivity) }
            )

            return
        }

        // The total is computed once per sequence: intervals of 3 and 5 seconds give allAskTimes
        // of 8000 ms, the denominator for progress across all steps.
        if (!isRollPoling) {
            binding.progress.progress = 0
            mTimer?.cancel()
            // Calling onFinish while isRollPoling is still false takes its non-polling branch, so
            // no request is sent.
            mTimer?.onFinish()
            allAskTimes = 0
            for (info in data.loading_config_list.orEmpty()) {
                allAskTimes += info.ask_interval.toLong()
            }
            allAskTimes *= 1000
        }
        // From here until resetProgress, replies are treated as further steps of the same
        // sequence.
        isRollPoling = true
        binding.ivBack.visibility = View.VISIBLE
        binding.tvMsg.text = data.loading_config_list!![currentCount].loading_tip
        // Each step waits its own ask_interval in seconds; when that timer finishes, currentCount
        // rises and requestEquipment runs again.
        startTimer(
            data.loading_config_list!![currentCount].loading_text,
            data.loading_config_list!![currentCount].ask_interval * 1000L,
            data.is_show_progress_text
        )
    }

    private fun retryOnClick(activity: CloudPlayActivity) {
        // Retry sends a normal, non-reconnect request.
        activity.requestEquipment(false)
    }

    private fun closeOnClick(activity: CloudPlayActivity) {
        activity.finish()
    }

    fun showCloseDialog() {
        // The close dialog is built once and reused, and its window does not take focus.
        if (dialog == null) {
            dialog = CloudCloseTipDialog(this)
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog?.setTitle(getString(R.string.back_app))
            dialog?.setMsg(getString(R.string.cloud_play_close_tips))
            dialog?.setPositiveBtn(
                getString(R.string.confirm)
            ) { leaveOnClick(this@CloudPlayActivity) }
            dialog?.setCancelBtn(
                getString(R.string.cancel)
            ) { dismissOnClick(this@CloudPlayActivity) }
        }
        dialog?.show()
    }

    private fun dismissOnClick(activity: CloudPlayActivity) {
        activity.dialog?.dismiss()
    }

    private fun leaveOnClick(activity: CloudPlayActivity) {
        activity.finish()
    }

    /**
     * Empty messages are ignored; both buttons finish the activity unless other listeners are
     * passed.
     */
    fun showTipDialog(
        msg: String?,
        btnText: String = getString(R.string.confirm),
        isShowCancelBtn: Boolean = true,
        cancelBtnListener: View.OnClickListener? = View.OnClickListener {
            exitOnClick(this@CloudPlayActivity)
        },
        btnListener: View.OnClickListener? = View.OnClickListener {
            exitOnClick(this@CloudPlayActivity)
        }
    ) {
        if (msg.isNullOrEmpty() || ActivityLauncher.isFinishing(this)) {
            return
        }
        postDelayedSafe {
            // Dismissing and showing the shared dialog again replaces the previous prompt; the
            // title and non-cancelable settings are made only on creation and persist.
            tipDialog?.dismiss()
            if (tipDialog == null) {
                tipDialog = CommonDialog(this)
                tipDialog?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                )
                // The window neither takes focus nor blocks touches outside its bounds, so those
                // touches still reach the screen behind it.
                tipDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                tipDialog?.setTitle(getString(R.string.tips))
                tipDialog?.setCanceledOnTouchOutside(false)
                tipDialog?.setCancelable(false)
            }
            tipDialog?.show()
            // Buttons and text are set after show on every call, overwriting the previous prompt's
            // listeners.
            tipDialog?.setPositiveBtn(btnText, btnListener)
            tipDialog?.setCancelBtn(getString(R.string.cancel), cancelBtnListener)
            tipDialog?.setMsg(msg)
            tipDialog?.setShowNegativeBtn(isShowCancelBtn)

        }
    }

    private fun exitOnClick(activity: CloudPlayActivity) {
        activity.finish()
    }

    /**
     * Wraps a reconnect-mode request as a block for postDelayedSafe.
     */
    private fun restoreCallback(activity: CloudPlayActivity): () -> Unit {
        return {
            activity.requestEquipment(true)
        }
    }

    fun refreshGameState(showLoading: Boolean) {
        // Dropped when ClickUtil.isFastClick reports true; showLoading also decides whether a
        // success toast appears.
        if (ClickUtil.isFastClick()) return
        if (showLoading) LoadingHelper.show(this)
        // Sends the equipment id and package name; either outcome hides the loader and reapplies
        // the transparent status bar.
        GameApi.getInstance().operateCloudApp(
            this,
            equipId,
            game?.packageName,
            object : HttpCallback<JBeanBase?>() {
                override fun onOk(bean: JBeanBase?) {
                    LoadingHelper.dismiss()
                    setFullScreen()
                    if (showLoading) {
                        ToastUtil.showToast(
                            this@CloudPlayActivity,
                            getString(R.string.refresh_success)
                        )
                    }
                }

                override fun onNg(code: Int, msg: String?) {
                    setFullScreen()
                    LoadingHelper.dismiss()
                }
            }
        )
    }

    fun requestEquipment(isDisconnecting: Boolean = false) {
        // Dropped when ClickUtil.isFastClick reports true or the activity is finishing; otherwise
        // each call counts one more request in currentSunCount, which is sent with the step index.
        if (ClickUtil.isFastClick() || ActivityLauncher.isFinishing(this)) {
            return
        }
        currentSunCount++
        GameApi.getInstance().loadCloudEquipment(
            this,
            equipId,
            game?.id,
            game?.packageName,
            currentCount,
            currentSunCount,
            object : HttpCallback<BeanCloudEquipment>() {
                override fun onOk(bean: BeanCloudEquipment?) {
                    // Kept so showLoadingStep and the disconnect handler can read it later.
                    data = bean?.data
                    // A non-empty step list means the equipment is not ready yet, and the reply
                    // only advances the polling sequence.
                    if (!data?.loading_config_list.isNullOrEmpty()) {
                        showLoadingStep(data)
                        return
                    }

                    // Without steps polling ends, so the counters clear and the loader hides
                    // whether or not the reply is usable.
                    resetProgress()
                    currentSunCount = 0
                    LoadingHelper.dismiss()

                    val uid = bean?.data?.info?.uid
                    val token = bean?.data?.info?.server_token

                    // A missing uid or token ends the attempt with a prompt whose text depends on
                    // reconnect mode and whose single button finishes.
                    if (uid.isNullOrEmpty() || token.isNullOrEmpty()) {
                        mTimer?.cancel()
                        showTipDialog(
                            getString(if (isDisconnecting) R.string.cloud_disconnecting_fail else R.string.cloud_start_fail),
                            getString(R.string.back_box),
                            false
                        )
                        return
                    }

                    // isRollPoling is already false, so this onFinish only sets the bar to 99;
                    // loading_end, when present, then replaces the progress text.
                    mTimer?.onFinish()
                    data?.loading_end?.let { binding.tvProgress.text = it }

                    FloatingWindowManager.apply {
                        setTitle(bean?.data?.info?.title)
                        setShowHomeBtn(bean?.data?.is_show_home_btn == true)
                    }

                    // Both values were checked non-empty above; the token is stored before
                    // startStream so onInitSuccess can use it.
                    serverToken = bean?.data?.info?.server_token!!
                    val uuid = bean.data?.info?.uid!!
                    // Reconnect mode reuses the bound SDK session via startWithToken; otherwise a
                    // new stream starts.
                    if (isDisconnecting) {
                        AppInfoManager.startWithToken(serverToken)
                    } else {
                        startStream(uuid)
                    }
                }

                override fun onNg(code: Int, msg: String?) {
                    LoadingHelper.dismiss()
                    resetProgress()
                    currentSunCount = 0
                    // Only codes of -10000 or lower show their message; other failures just reset
                    // polling without a prompt.
                    if (code <= -10000) {
                        showTipDialog(msg, getString(R.string.confirm), false)
                    }
                }

                // Token errors show a login-expired prompt with no cancel button, and its button
                // finishes.
                override fun onTokenError(activity: Activity?) {
                    showTipDialog(
                        "登录失效",
                        getString(R.string.got_it),
                        false,
                        btnListener = { quitOnClick(this@CloudPlayActivity) }
                    )
                }
            })
    }

    private fun quitOnClick(activity: CloudPlayActivity) {
        activity.finish()
    }

    /**
     * 隐藏标题占位，ui变成全屏
     */
    fun setFullScreen() {
        // Called on init, on resume and after each refreshGameState reply.
        StatusBarUtil.setTransparent(window)
    }

    /**
     * Replaces mTimer with a countdown of delayTime that ticks every 100 ms; isShowProgress
     * decides whether a percentage follows the text.
     */
    fun startTimer(
        loadingText: String? = getString(R.string.cloud_loading_text),
        delayTime: Long = 2000,
        isShowProgress: Boolean? = true
    ) {
        mTimer = object : CountDownTimer(delayTime, 100) {
            var loadingTextStr: String? = null
            override fun onTick(haveDelayTime: Long) {
                loadingTextStr = loadingText
                if (!ActivityLauncher.isFinishing(mActivity)) {
                    var value: Int
                    // In polling mode progress spans all steps: with allAskTimes 8000,
                    // currentSunTimes 3000 and 3000 ms left of a 5000 ms step, (3000 + 5000 -
                    // 3000) * 100 / 8000 gives 62.
                    if (isRollPoling) {
                        value =
                            ((currentSunTimes + delayTime - haveDelayTime) * 100.0f / allAskTimes)
                                .toInt()
                    } else {
                        // Otherwise progress covers only this timer: 500 ms into a 2000 ms timer,
                        // (2000 - 1500) * 100 / 2000 gives 25.
                        value =
                            ((delayTime - haveDelayTime) * 100.0f / delayTime)
                                .toInt()
                    }
                    // Capped at 99, so the bar never reads complete from the timer alone.
                    if (value > 99) {
                        value = 99
                    }
                    binding.progress.progress = value
                    if (isShowProgress == true) {
                        binding.tvProgress.text = loadingText + "（$value%）"
                    }
                } else {
                    // Stops ticking once the activity is finishing.
                    mTimer?.cancel()
                }
            }

            override fun onFinish() {
                // A polling step adds its length to currentSunTimes and asks the server for the
                // next step; outside polling the bar is parked at 99 with the text saved by the
                // last tick.
                if (isRollPoling) {
                    currentSunTimes = currentSunTimes + delayTime
                    currentCount++
                    requestEquipment(false)
                } else {
                    binding.progress.progress = 99
                    if (isShowProgress == true) binding.tvProgress.text =
                        "$loadingTextStr（99%）"
                }
            }
        }
        // The first label shows the bar's current value, before any tick has run.
        val progressStr =
            loadingText + "（" + binding.progress.progress + "%）"
        binding.tvProgress.text = if (isShowProgress == true) progressStr else loadingText
        mTimer?.start()
    }

    companion object {
        private const val EXTRA_EQUIP_ID = "id"
        private const val EXTRA_GAME = "game"
        /**
         * Puts the game in as a Serializable extra, matching getSerializableExtra in initData.
         */
        fun start(context: Context, equipId: String?, game: BeanGame?) {
            context.startActivity(
                Intent(context, CloudPlayActivity::class.java)
                    .putExtra(EXTRA_EQUIP_ID, equipId)
                    .putExtra(EXTRA_GAME, game)
            )
        }
    }
}
