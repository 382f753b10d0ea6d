/*
 * Launches WeChat mini games for game entries and reports their exposures and clicks, keeping a
 * process-wide cache of game info fetched by WeChat id. startWxGame sends the user to login or
 * WeChat authorization when needed. The authorization result arrives on RxBus as a WxLoginEvent,
 * and bindWeChat saves the nickname and resumes the remembered game. Exposures are queued by
 * reportExposureGame, and scheduleStatTimer waits three seconds on the main thread before
 * reportExposurePrepare runs on a worker thread. That pass reports the apps whose info is cached
 * and fetches the rest, then repeats. The shared lists are changed inside blocks synchronized on
 * this object.
 */
package com.tencent.wxgame

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import bus.RxBus
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanWxBind
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.wxgame.api.HttpApiWeChatGame
import com.tencent.wxgame.bean.WeChatGameInfoBean
import com.tencent.wxgame.bean.WeChatGameRequestParams
import app.account.DaoManager
import app.account.UserSession
import event.WxLoginEvent
import io.reactivex.disposables.Disposable
import api.GameApi
import app.api.HttpCallback
import app.util.SharePlatformConfig
import share.WeChatAuthManager
import kotlin.concurrent.thread
import util.ActivityLauncher
import util.AppInstallChecker
import util.LoadingHelper
import util.LogUtil
import util.ToastUtil

object WeChatGameManager {
    /**
     * Created lazily by registerWxApi on the first launch attempt by a user who has a nickname; if
     * it is still null, the launch ends with a failure toast.
     */
    var api: IWXAPI? = null
    /**
     * The last game passed to startWxGame, kept so bindWeChat can resume it after authorization.
     */
    private var currentGame: BeanGame? = null
    private var eventSubscription: Disposable? = null
    /**
     * Set by registerWxApi and never cleared here, so registration happens once per process.
     */
    var isInit: Boolean = false
    var mTimer: CountDownTimer? = null
    /**
     * Lets only one countdown be pending at a time; onFinish clears it.
     */
    private var statTimerRunning = false
    /**
     * Cache of fetched game info, holding at most one entry per appID.
     */
    private var gameInfoList = mutableListOf<WeChatGameInfoBean.GameInfo>()
    /**
     * Each WeChat id seen by reportExposureGame, added once; isExposure marks entries whose info
     * was found during a report pass.
     */
    private var exposureAppList = mutableListOf<WeChatGameRequestParams.App>()
    // WeChat ids whose game info request is still in flight
    private var loadingWeChatIds = mutableListOf<String>()

    /**
     * Runs on first access to the object, so auth events are only received after something touches
     * the manager.
     */
    init {
        subscribeWxCodeEvents()
    }

    private fun subscribeWxCodeEvents() {
        eventSubscription = RxBus.getInstance().toObservable(WxLoginEvent::class.java)
            .subscribe { event ->
                if (!event.code.isNullOrEmpty() && event.accreditType == 2) {
                    bindWeChat(event.code!!)
                }
            }
    }

    /**
     * The callback gets the raw server list before caching, or null on failure; it is not called
     * when a successful response has a null body. The loading indicator is dismissed in both
     * cases.
     */
    private fun fetchGameInfo(mActivity: Activity?, ids: List<String>?, getInfoCallback: ((List<WeChatGameInfoBean.GameInfo>?) -> Unit)? = null) {
        HttpApiWeChatGame.getInstance().getWeChatGameInfo(mActivity, ids, object : HttpCallback<WeChatGameInfoBean>() {
            override fun onOk(bean: WeChatGameInfoBean?) {
                LoadingHelper.dismiss()
                if (bean != null) {
                    val appInfoList = bean.appInfoList
                    getInfoCallback?.invoke(appInfoList)
                    appInfoList?.forEach { item ->
                        synchronized(this@WeChatGameManager) {
                            if (findGameInfo(item.appID) == null) {
                                gameInfoList.add(item)
                            }
                        }
                    }
                    if (ids != null) {
                        synchronized(this@WeChatGameManager) {
                            // Ids leave the in-flight list only on success, by replacing the list
                            // with a filtered copy.
                            loadingWeChatIds = loadingWeChatIds.filter { it !in ids }.toMutableList()
                        }
                    }
                }
            }
            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
                getInfoCallback?.invoke(null)
            }
        })
    }

    /**
     * Prefetches info for list items of classid "130" that have a WeChat id not yet cached or in
     * flight. For example, with three items whose classids are "1", "130" (cached) and "130" (id
     * w1, uncached), requests is [w1] and one fetch is made.
     */
    fun getGameInfoList(mActivity: Activity?, items: List<BeanGame?>?) {
        val requests = ArrayList<String>()
        items?.filter { it != null
                && it.classid == "130"
                && !it.weChatId.isNullOrEmpty()
                && findGameInfo(it.weChatId) == null
                && !loadingWeChatIds.contains(it.weChatId)
        }?.map {
            // Marks the id as in flight before the request, so later calls skip it until the
            // response arrives.
            if (it != null) {
                synchronized(this@WeChatGameManager) {
                    loadingWeChatIds.add(it.weChatId)
                }
                requests.add(it.weChatId)
            }
        }
        if (requests.isNotEmpty()) {
            fetchGameInfo(mActivity, requests)
        }
    }

    /**
     * Linear scan under the lock, so a null appId matches only entries whose appID is null.
     */
    fun findGameInfo(appId: String?): WeChatGameInfoBean.GameInfo? {
        return synchronized(this) { gameInfoList.find { it.appID == appId } }
    }

    fun startWxGame(mActivity: Activity?, game: BeanGame?) {
        if (ActivityLauncher.isFinishing(mActivity) || game == null) {
            return
        }

        // The game is not remembered here, so after login the user has to start it again.
        if (!UserSession.getInstance().isLoggedIn) {
            LoginActivity.start(mActivity)
            return
        }

        currentGame = game
        // The click reaches the own server before the nickname check, so it is counted even if
        // authorization is then cancelled.
        reportOneselfClick(mActivity, game.id)

        // Without a WeChat nickname the user must authorize first. The auth result comes back as a
        // WxLoginEvent of accreditType 2, and bindWeChat then restarts this game from currentGame.
        if (!UserSession.getInstance().hasWxNickname()) {
            showDialog(
                mActivity!!, "应游戏方要求，授权微信后即可体验精彩游戏",
                true
            ) { v: View -> onAuthorizeClick(mActivity, v) }
        } else {
            if (!isInit) {
                registerWxApi(mActivity)
            }
            if (api == null) {
                ToastUtil.showToast(mActivity, "启动失败")
                return
            }
            // With cached info the game launches at once; otherwise one id is fetched behind a
            // loading indicator and the first returned item is used.
            val gameInfo = findGameInfo(game.weChatId)
            if (gameInfo != null) {
                launchWeChatGame(mActivity, gameInfo)
            } else {
                LoadingHelper.show(mActivity)
                fetchGameInfo(mActivity, listOf(game.weChatId)) { infoList ->
                    if (!infoList.isNullOrEmpty()) {
                        launchWeChatGame(mActivity, infoList[0])
                    } else {
                        ToastUtil.showToast(mActivity, "启动失败")
                    }
                }
            }
        }
    }

    private fun onAuthorizeClick(mActivity: Activity?, view: View) {
        // Authorization needs the WeChat package installed; without it only an informational
        // dialog is shown.
        if (!AppInstallChecker.isInstalled(mActivity, "com.tencent.mm")) {
            showDialog(mActivity, "授权微信失败，请先安装微信APP")
            return
        }
        WeChatAuthManager.getInstance().authorize(mActivity, 2)
    }

    fun bindWeChat(wxCode: String) {
        // Called from the event stream rather than from a screen, so the current top activity
        // hosts the loading UI and the resumed launch.
        val mActivity = ActivityUtils.getTopActivity()
        if (ActivityLauncher.isFinishing(mActivity)) {
            return
        }
        LoadingHelper.show(mActivity)
        GameApi.getInstance().bindWechat(mActivity, wxCode,
            object : HttpCallback<JBeanWxBind?>() {
                override fun onOk(bean: JBeanWxBind?) {
                    LoadingHelper.dismiss()
                    // A bind counts only when a nickname comes back. The nickname is written into
                    // the current user and stored through the DAO.
                    if (bean != null && bean.data != null && !bean.data.wxNickname.isNullOrEmpty()) {
                        if (UserSession.getInstance().currentUser != null) {
                            val beanUserDao = DaoManager.getInstance().daoSession.beanUserDao
                            val user = UserSession.getInstance().currentUser
                            user.wxNickname = bean.data.wxNickname
                            beanUserDao.update(user)
                        }
                        // If currentGame is null, startWxGame returns at once and nothing
                        // launches.
                        startWxGame(mActivity, currentGame)
                    }
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    LoadingHelper.dismiss()
                    LogUtil.d("微信登录", "账号安全--onNg--->   errCode---> $errCode   errMsg---> $errMsg")
                }
            })
    }

    /**
     * Apps without a recommendID are dropped. For example, from [a(r1), b(null)] only a is sent. A
     * successful report schedules another timer pass, so exposures queued meanwhile are picked up.
     */
    fun reportExposure(mActivity: Activity?, appList: List<WeChatGameRequestParams.App>?) {
        val list = appList?.filter { !it.recommendID.isNullOrEmpty() }
        if (list.isNullOrEmpty()) {
            return
        }
        HttpApiWeChatGame.getInstance().report(
            mActivity,
            HttpApiWeChatGame.API_REPORT_EXPOSURE,
            list,
            object : HttpCallback<WeChatGameInfoBean?>() {
                override fun onOk(bean: WeChatGameInfoBean?) {
                    scheduleStatTimer()
                }

                override fun onNg(code: Int, msg: String?) {
                }
            })
    }

    /**
     * Reports the click to the app's own server; both outcomes are ignored.
     */
    private fun reportOneselfClick(mActivity: Activity?, gameId: String) {
        GameApi.getInstance().reportWeChatGameClick(mActivity, gameId,
            object : HttpCallback<JBeanBase?>() {
                override fun onOk(bean: JBeanBase?) {
                }

                override fun onNg(code: Int, msg: String?) {
                }
            })
    }

    /**
     * Sends appID, the current time in seconds and recommendID; a null bean sends nothing.
     */
    private fun reportClick(mActivity: Activity?, bean: WeChatGameInfoBean.GameInfo?) {
        if (bean == null) {
            return
        }
        HttpApiWeChatGame.getInstance().report(
            mActivity,
            HttpApiWeChatGame.API_REPORT_CLICK,
            bean.appID,
            System.currentTimeMillis() / 1000,
            bean.recommendID,
            object : HttpCallback<WeChatGameInfoBean?>() {
                override fun onOk(bean: WeChatGameInfoBean?) {
                }

                override fun onNg(code: Int, msg: String?) {
                }
            })
    }

    private fun launchWeChatGame(mActivity: Activity?, gameInfo: WeChatGameInfoBean.GameInfo) {
        // The click is reported before the finishing and install checks, so it is counted even
        // when no launch follows.
        reportClick(mActivity, gameInfo)
        if (ActivityLauncher.isFinishing(mActivity)) {
            return
        }
        if (!AppInstallChecker.isInstalled(mActivity, "com.tencent.mm")) {
            showDialog(mActivity, "您未安装微信，无法启动微信小游戏")
            return
        }
        // Opens the mini program in WeChat using the userName, path and extData from the cached or
        // fetched info.
        val req = WXLaunchMiniProgram.Req()
        req.userName = gameInfo.userName
        req.path = gameInfo.wechatAppPath
        req.miniprogramType = 0
        req.extData = gameInfo.extData
        api?.sendReq(req)
    }

    private fun registerWxApi(mActivity: Activity?) {
        val appId = SharePlatformConfig.getInstance().wxAppId
        api = WXAPIFactory.createWXAPI(mActivity, appId, true)
        api?.registerApp(appId)
        isInit = true
    }

    /**
     * Builds the next exposure report on a worker thread from the apps not yet flagged.
     */
    fun reportExposurePrepare() {
        try {
            thread {
                val requests = ArrayList<String>()
                // Snapshots the unflagged apps under the lock, then works on the snapshot.
                val unreported = synchronized(this@WeChatGameManager) { exposureAppList.filter { !it.isExposure } }
                val unreportedApps = ArrayList<WeChatGameRequestParams.App>(unreported.size)
                unreported.forEach { app ->
                    val gameInfo = findGameInfo(app.appID)
                    // Flags an app only when its info is cached and copies the recommendID from
                    // it; the others become fetch requests.
                    app.isExposure = gameInfo != null
                    app.recommendID = gameInfo?.recommendID
                    if (!app.isExposure) {
                        requests.add(app.appID)
                    }
                    unreportedApps.add(app)
                }

                if (unreportedApps.isEmpty()) {
                    return@thread
                }
                val mActivity = ActivityUtils.getTopActivity()

                // Example: unflagged [a (cached), b (not)]. The pass reports a and fetches b. When
                // b's info returns, the pass reruns; a is now flagged and skipped, and b is
                // reported.
                if (requests.isNotEmpty()) {
                    reportExposure(mActivity, unreportedApps.filter { it.isExposure })
                    // Load the missing game info, then run the exposure report again if any of it
                    // was returned
                    fetchGameInfo(mActivity, requests) { infoList ->
                        if (infoList?.any { requests.contains(it.appID) } == true) {
                            // The repeat stops once a fetch returns none of the requested ids.
                            reportExposurePrepare()
                        }
                    }
                } else {
                    reportExposure(mActivity, unreportedApps)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A positive button is added only when a listener is given; with isShowNegativeBtn false and
     * no listener, the dialog just shows the message.
     */
    private fun showDialog(mActivity: Activity?, msg: String, isShowNegativeBtn: Boolean = false, listener: View.OnClickListener? = null) {
        try {
            if (ActivityLauncher.isFinishing(mActivity)) {
                return
            }
            val dialog = CommonDialog(mActivity!!, isShowNegativeBtn)
            dialog.setTitle(mActivity.getString(R.string.tips))
            dialog.setMsg(msg)
            if (listener != null) {
                dialog.setPositiveBtn(mActivity.getString(R.string.sure), listener)
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queues each classid "130" game's WeChat id once with a timestamp in seconds, then schedules
     * a report pass.
     */
    fun reportExposureGame(game: BeanGame?) {
        if (game == null) {
            return
        }

        if (game.classid == "130" && !game.weChatId.isNullOrEmpty()) {
            val weChatId = game.weChatId
            var isReported = false
            // Linear scan by appID; a match means the id is already queued.
            for (app in exposureAppList) {
                if (app.appID == weChatId) {
                    isReported = true
                    break
                }
            }

            if (!isReported) {
                synchronized(this) {
                    exposureAppList.add(WeChatGameRequestParams.App(weChatId, System.currentTimeMillis() / 1000))
                }
                scheduleStatTimer()
            }
        }
    }

    private fun scheduleStatTimer() {
        try {
            if (statTimerRunning) {
                return
            }
            statTimerRunning = true
            // CountDownTimer needs a Looper thread, so it is created and started on the main
            // thread.
            ActivityUtils.getTopActivity().runOnUiThread { startStatTimer() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startStatTimer() {
        // A single timer instance is reused; start() runs its countdown again.
        if (mTimer == null) {
            // Ticks do nothing, so this acts as a three-second delay before a report pass.
            mTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // The flag is cleared before reporting, so a successful report can schedule
                    // the next pass.
                    statTimerRunning = false
                    reportExposurePrepare()
                }
            }
        }
        mTimer?.start()
    }
}
