/*
 * Exposes screen-recording controls and per-package sandbox settings through an ISandboxAidl
 * binder to any client that binds to this service. Each call is passed to a singleton
 * (ScreenRecorder, ScreenRecordFloating or SandboxMagic) or starts an activity with this service
 * as its context. These calls may arrive off the main thread, so closing the floating window is
 * posted to the main looper.
 */
package com.a3733.cwbgamebox.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.a3733.cwbgamebox.bean.BeanSandboxInit
import com.a3733.cwbgamebox.ui.gameLibrary.SandboxScreenRecordActivity
import com.a3733.cwbgamebox.ui.mine.MyVideoActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.floating.ScreenRecordFloating
import com.a3733.gamebox.ISandboxAidl
import com.a3733.gamebox.bean.SandboxAppInfo

import app.screenrecord.ScreenRecorder

class SandboxService : Service() {

    /**
     * Every bind returns the same stub instance.
     */
    override fun onBind(intent: Intent?): IBinder? = aidlService

    private val aidlService =object: ISandboxAidl.Stub() {
        override fun getScreenRecordCurrentQualityType(): Int {
            return ScreenRecorder.getInstance().quality
        }

        override fun isScreenRecordFloatShowing(): Boolean {
            return ScreenRecordFloating.getInstance().isShowing
        }

        override fun showScreenRecordFloat() {
            // Showing goes through SandboxScreenRecordActivity with the "screen_record_show" tag,
            // while closing dismisses the float directly.
            SandboxScreenRecordActivity.start(this@SandboxService, "screen_record_show")
        }

        override fun closeScreenRecordFloat() {
            // The floating window is UI, so dismissal is posted to the main thread. This call
            // returns before the window is actually dismissed.
            Handler(Looper.getMainLooper()).post { dismissScreenRecordFloat() }
        }

        override fun setRecordConfig(orientation: Int, width: Int, height: Int, qualityType: Int, bitRate: Int) {
            // An orientation of 1 becomes false for setConfig's first argument, and any other
            // value becomes true. The other values pass through unchanged.
            ScreenRecorder.getInstance()
                .setConfig(orientation != 1, width, height, qualityType, bitRate)
        }

        override fun getSandboxAppInfo(packageName: String?): SandboxAppInfo {
            if (null != packageName) {
                val initData: BeanSandboxInit.BeanData? = SandboxMagic.getInitData(packageName)
                if (null != initData)
                    return SandboxAppInfo(initData.open_click, initData.open_speed)
            }
            // A null package name and missing init data both produce SandboxAppInfo(0, 0) instead
            // of an error.
            return SandboxAppInfo(0, 0)
        }

        override fun startMyVideoAct() {
            MyVideoActivity.start(this@SandboxService)
        }

        private fun dismissScreenRecordFloat() {
            ScreenRecordFloating.getInstance().dismiss()
        }
    }
}
