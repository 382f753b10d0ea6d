package app.account

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.bean.SimulatorConfigBean
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.download.GameDownloadHelper
import com.a3733.gamebox.okserver.download.DownloadInfo
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.etc.H5GamePipActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity
import data.AccountManager
import gameloader.GameLauncher
import util.AppInstallChecker
import util.ToastUtil
import java.io.File

/**
 * What kind of game a game (or a download task) is and how it opens: games of class 140 run in
 * the built-in emulator from a ROM downloaded into the emulator's folder, H5 games in the web
 * game screen, the others as installed apps.
 */
object GameStatusChecker {

    const val CLASS_SIMULATOR = "140"

    fun isSimulatorGame(game: BeanGame?): Boolean =
        game != null && (CLASS_SIMULATOR == game.classid || game.simulatorInfo != null)

    fun isSimulatorTask(info: DownloadInfo?): Boolean {
        val extra = info?.extra ?: return false
        return CLASS_SIMULATOR == extra.classid || extra.simulatorInfo != null
    }

    fun isH5Game(game: BeanGame?): Boolean = !TextUtils.isEmpty(game?.h5Url)

    /** Emulator and H5 games are played without installing anything. */
    fun skipsInstallCheck(game: BeanGame?): Boolean = isSimulatorGame(game) || isH5Game(game)

    /** ROM downloads are not apps: they stay out of the download history. */
    fun shouldExclude(info: DownloadInfo?): Boolean = isSimulatorTask(info)

    /** An app package with a known MD5 is checked before its download counts as finished. */
    fun needsVerify(info: DownloadInfo?): Boolean =
        !isSimulatorTask(info) && !TextUtils.isEmpty(info?.extra?.appMd5)

    /** The emulator's folder for the game's system (the server's type_dir, else its type). */
    fun getSimulatorDir(activity: Activity, game: BeanGame?): String {
        val info = game?.simulatorInfo
        val system = if (!TextUtils.isEmpty(info?.type_dir)) info?.type_dir else info?.type
        val base = activity.getExternalFilesDir(null) ?: activity.filesDir
        return File(base, "roms/" + (system ?: "default")).absolutePath
    }

    fun openGame(activity: Activity?, game: BeanGame?) {
        if (activity == null || game == null) {
            return
        }
        when {
            isH5Game(game) -> {
                if (!UserSession.getInstance().isLoggedIn) {
                    LoginActivity.startForResult(activity)
                    return
                }
                H5GamePipActivity.start(activity, game.h5Url, game.screenOrientation == 1, game.title)
            }
            isSimulatorGame(game) -> launch(activity, game)
            !AppInstallChecker.startApp(activity, game.packageName) -> GameDetailActivity.start(activity, game)
        }
    }

    /** The emulator game's page (the game page opens the emulator game's own screen for class 140). */
    fun openSimulatorGame(activity: Activity?, game: BeanGame?) {
        if (activity == null || game == null) {
            return
        }
        GameDetailActivity.start(activity, game)
    }

    /**
     * Starts the emulator: the game's simulator config from the server (v2024/simulator/init), then, with
     * its ROM downloaded, the emulator's loading screen (core download) and game screen; without the ROM
     * its page is opened to get it.
     */
    fun launch(activity: Activity?, game: BeanGame?) {
        if (activity == null || game == null) {
            return
        }
        GameApi.getInstance().initSimulator(activity, game.id, object : HttpCallback<SimulatorConfigBean>() {
            override fun onOk(bean: SimulatorConfigBean) {
                val data = bean.data ?: return
                val info = data.simulator_info ?: return
                game.simulatorInfo = info
                val rom = File(getSimulatorDir(activity, game), info.down_filename ?: "")
                if (!info.down_filename.isNullOrEmpty() && !rom.exists() && !TextUtils.isEmpty(game.downA)) {
                    // the page's start key gets the ROM first; the next start plays it
                    ToastUtil.showToast(activity, "开始下载游戏")
                    GameDownloadHelper.getInstance().downloadGame(activity, game, true)
                    return
                }
                if (info.down_filename.isNullOrEmpty() || !rom.exists()) {
                    ToastUtil.showToast(activity, "请先下载游戏")
                    openSimulatorGame(activity, game)
                    return
                }
                val session = UserSession.getInstance()
                val user = session.currentUser
                val player = AccountManager.UserInfo(user?.userId, user?.nickname, session.isSvip)
                GameLauncher.getInstance().startLoadGame(activity, AccountManager(game.id, game.title, game.titlepic,
                        info.type, rom.absolutePath, data.simulator_config, data.simulator_cheat, player))
            }

            override fun onNg(code: Int, msg: String?) {
            }
        })
    }

    /** Back from a screen opened over a running emulator game: the game comes to the front again. */
    fun checkStatus(activity: Activity?) {
        if (activity == null || !GameLauncher.getInstance().isGameRunning(activity)) {
            return
        }
        activity.startActivity(Intent(activity, MyGameActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
    }
}
