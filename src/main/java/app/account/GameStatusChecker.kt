package app.account

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import api.GameApi
import app.api.HttpCallback
import com.a3733.cwbgamebox.bean.SimulatorConfigBean
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.download.GameDownloadHelper
import com.a3733.gamebox.okserver.download.DownloadInfo
import com.pelreno.lemuroid.app.mobile.feature.game.MyGameActivity
import data.AccountManager
import gameloader.GameLauncher
import java.io.File

/**
 * The game box's side of the emulator: which games and downloads are simulator games (class id 140),
 * where their ROM files go, and starting one: its config from the server (v2024/simulator/init), its
 * ROM through the downloads, then the emulator's loading screen.
 */
object GameStatusChecker {
    const val SIMULATOR_CLASS_ID = "140"

    @JvmStatic
    fun isSimulatorGame(game: BeanGame?): Boolean = SIMULATOR_CLASS_ID == game?.classid

    @JvmStatic
    fun isSimulatorTask(info: DownloadInfo?): Boolean = SIMULATOR_CLASS_ID == info?.extra?.classid

    /** The download list leaves out the ROM downloads of simulator games. */
    @JvmStatic
    fun shouldExclude(info: DownloadInfo?): Boolean = isSimulatorTask(info)

    /** A download is checked against the server's MD5 when the server gave one. */
    @JvmStatic
    fun needsVerify(info: DownloadInfo?): Boolean = !TextUtils.isEmpty(info?.extra?.appMd5)

    @JvmStatic
    fun isH5Game(game: BeanGame?): Boolean = !TextUtils.isEmpty(game?.h5Url)

    /** Simulator and H5 games have no app to install. */
    @JvmStatic
    fun skipsInstallCheck(game: BeanGame?): Boolean = isSimulatorGame(game) || isH5Game(game)

    @JvmStatic
    fun getSimulatorDir(context: Context, game: BeanGame): String {
        val info = game.simulatorInfo
        return File(context.filesDir, "roms/" + (info?.type_dir ?: info?.type ?: "")).absolutePath
    }

    /** Brings a running game back to the front, as after sharing from it. */
    @JvmStatic
    fun checkStatus(activity: Activity) {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in manager.appTasks) {
            if (task.taskInfo.baseActivity?.className == MyGameActivity::class.java.name) {
                task.moveToFront()
            }
        }
    }

    @JvmStatic
    fun openGame(activity: Activity, game: BeanGame?) {
        if (isSimulatorGame(game)) {
            launch(activity, game)
        } else if (game != null) {
            activity.packageManager.getLaunchIntentForPackage(game.packageName ?: "")?.let { activity.startActivity(it) }
        }
    }

    @JvmStatic
    fun openSimulatorGame(activity: Activity, game: BeanGame?) = launch(activity, game)

    @JvmStatic
    fun startGame(activity: Activity, game: BeanGame?) = launch(activity, game)

    /**
     * Asks the server for the game's simulator config; with its ROM downloaded the loading screen opens,
     * else the ROM download starts (the game opens with the next tap once it is done).
     */
    @JvmStatic
    fun launch(activity: Activity, game: BeanGame?) {
        if (game == null) {
            return
        }
        GameApi.getInstance().initSimulator(activity, game.id, object : HttpCallback<SimulatorConfigBean>() {
            override fun onOk(bean: SimulatorConfigBean) {
                val data = bean.data ?: return
                val info = data.simulator_info ?: return
                game.simulatorInfo = info
                val rom = File(getSimulatorDir(activity, game), info.down_filename ?: "")
                if (!rom.isFile) {
                    GameDownloadHelper.getInstance().doDownload(activity, game, null, true)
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
}
