package com.a3733.cwbgamebox.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The button of a game run in the sandbox: it downloads the game, installs it into the sandbox and
 * starts it, and shows when an update is waiting.
 */
class SandBoxButton : FrameLayout {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
}
