package com.a3733.cwbgamebox.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.download.DownloadButton
import com.a3733.gamebox.okserver.download.DownloadInfo

/**
 * The button of a game run in the sandbox: it downloads the game, installs it into the sandbox and
 * starts it, and shows when an update is waiting.
 */
class SandBoxButton : FrameLayout {

    /** The download button inside, which the detail pages set up (text, mode, taps). */
    @JvmField
    val downloadButton: DownloadButton

    /** The game's download task (its update under way), null when there is none. */
    val mDownloadInfo: DownloadInfo?
        get() = downloadButton.mDownloadInfo

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        downloadButton = DownloadButton(context)
        addView(downloadButton, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Shows the game's download state; the button then acts for this game. */
    fun init(game: BeanGame?) {
        init(context as? Activity, game)
    }

    fun init(activity: Activity?, game: BeanGame?) {
        downloadButton.init(activity ?: context, game)
    }

    /** Lets go of the game: the button shows no game's state until the next init. */
    fun release() {
        downloadButton.init(context, null)
    }

    /** The update is waiting to be started: no download task of the game yet. */
    fun isUpdateTagVisible(): Boolean = downloadButton.game != null && mDownloadInfo == null

    /** Starts the update, or acts on the one under way (pause, resume, install), as a tap would. */
    fun startUpdate() {
        downloadButton.performClick()
    }

    /** A long press on the button. */
    fun setOnLongPressListener(listener: () -> Unit) {
        downloadButton.setOnLongClickListener {
            listener()
            true
        }
    }

    /** Told every change of the game's download task. */
    fun setExternalListener(listener: DownloadButton.DownloadInfoListener?) {
        downloadButton.setExternalListener(listener)
    }
}
