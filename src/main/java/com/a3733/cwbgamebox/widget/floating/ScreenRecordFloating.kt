/*
 * One shared instance, reached through getInstance, owns at most one round button in a window of
 * its own that the application's WindowManager holds, so it can stay above other apps. The `view`
 * field is the only state: show fills it after adding the window, dismiss clears it after removing
 * the window, and isShowing reads it. On each show the button also becomes the ScreenRecorder's
 * callback and rewrites its own label from the recorder's start, error and progress calls.
 */
package com.a3733.cwbgamebox.widget.floating

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.screenrecord.ScreenRecorder
import com.a3733.gamebox.R

/**
 * The screen-recording button that floats over a sandbox game: a tap starts or stops the
 * recording, and while recording it shows the time recorded.
 */
class ScreenRecordFloating private constructor() {

    /**
     * Not null exactly while the button is in the window manager. show and dismiss both use it as
     * their guard.
     */
    private var view: TextView? = null

    val isShowing: Boolean
        get() = view != null

    /** Puts the button on the screen (over other apps). */
    fun show(context: Context) {
        // A second show while the button is up does nothing, so the window never gets two buttons.
        if (view != null) return
        val app = context.applicationContext
        val button = TextView(app)
        // 56dp in pixels: at density 3.0 the button is 168 px square.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, app.resources.displayMetrics).toInt()
        button.gravity = Gravity.CENTER
        button.setTextColor(Color.WHITE)
        button.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#CCF05F29"))
        }
        button.setText(R.string.cwbparts_record)
        val recorder = ScreenRecorder.getInstance()
        recorder.setCallback(object : ScreenRecorder.RecordCallback {
            override fun onStart() {
                // Label changes go through post so they run on the button's thread.
                button.post { button.text = "00:00" }
            }

            override fun onError(error: Throwable) {
                button.post { button.setText(R.string.cwbparts_record) }
            }

            override fun onProgress(millis: Long) {
                // Integer division drops the fraction: 125300 ms is 125 s, shown as "02:05".
                // Minutes are not capped at 59, so 3700 s shows "61:40".
                val seconds = millis / 1000
                button.post { button.text = String.format("%02d:%02d", seconds / 60, seconds % 60) }
            }
        })
        button.setOnClickListener {
            if (recorder.recording) {
                recorder.stop()
                button.setText(R.string.cwbparts_record)
            } else {
                recorder.start()
            }
        }
        // From Android 8.0 a window over other apps must use TYPE_APPLICATION_OVERLAY. Older
        // versions use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // FLAG_NOT_FOCUSABLE keeps key input going to the game underneath.
        val lp = WindowManager.LayoutParams(size, size, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(button, lp)
        view = button
    }

    /** Takes the button away (a recording under way goes on). */
    fun dismiss() {
        val button = view ?: return
        (button.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(button)
        view = null
    }

    companion object {
        private val INSTANCE = ScreenRecordFloating()

        @JvmStatic
        fun getInstance(): ScreenRecordFloating = INSTANCE
    }
}
