package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.download.DownloadButton

/**
 * The button of a game run in the sandbox: it downloads the game, installs it into the sandbox and
 * starts it, and shows when an update is waiting.
 */
class SandBoxButton : FrameLayout {

    /** The download button inside, which the detail pages set up (text, mode, taps). */
    @JvmField
    val downloadButton: DownloadButton

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        downloadButton = DownloadButton(context)
        addView(downloadButton, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Shows the game's download state; the button then acts for this game. */
    fun init(game: BeanGame?) {
        downloadButton.init(context, game)
    }

    /** Told every change of the game's download task. */
    fun setExternalListener(listener: DownloadButton.DownloadInfoListener?) {
        downloadButton.setExternalListener(listener)
    }
}
