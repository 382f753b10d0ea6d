package com.a3733.cwbgamebox.ui.gameLibrary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import app.screenrecord.ScreenRecorder
import com.a3733.cwbgamebox.widget.floating.ScreenRecordFloating

/**
 * A blank page the sandbox opens to record its game's screen: it asks the user to allow the screen
 * capture, hands the capture to ScreenRecorder and shows the floating record control, then closes.
 */
class SandboxScreenRecordActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.action != ACTION_SHOW) {
            finish()
            return
        }
        val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null) {
            val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            ScreenRecorder.getInstance().setProjection(manager.getMediaProjection(resultCode, data))
            ScreenRecordFloating.getInstance().show(applicationContext)
        }
        finish()
    }

    companion object {
        const val ACTION_SHOW = "screen_record_show"
        private const val REQUEST_CAPTURE = 1001

        fun start(context: Context, action: String) {
            val intent = Intent(context, SandboxScreenRecordActivity::class.java)
            intent.action = action
            // The sandbox's service starts it, which is no activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
