package observer

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells the listener when the soft keyboard comes up or goes down on the activity's window, with
 * its height: the part of the window the visible frame no longer covers.
 */
class KeyboardHeightHelper(activity: Activity, private val listener: Listener) {

    interface Listener {
        fun onKeyboardShown(height: Int)

        fun onKeyboardHidden(height: Int)
    }

    private var shown = false

    init {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.height - frame.bottom
            // Less than a sixth of the window is the navigation bar, not a keyboard.
            val nowShown = height > root.height / 6
            if (nowShown != shown) {
                shown = nowShown
                if (shown) listener.onKeyboardShown(height) else listener.onKeyboardHidden(height)
            }
        })
    }
}
