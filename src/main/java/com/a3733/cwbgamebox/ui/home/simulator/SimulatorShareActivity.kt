/*
 * Opens an invisible, one-pixel, transparent activity that shares the ShareContent passed in the
 * Intent to the named platform through ShareHelper, then closes itself. The activity closes in one
 * of three ways: the extras are missing, ShareHelper calls back, or the screen returns to the
 * foreground after the share target was shown. Every close goes through the overridden finish,
 * which runs GameStatusChecker first. A new Intent reaching a live instance replaces the stored
 * Intent and starts the share again.
 */
package com.a3733.cwbgamebox.ui.home.simulator

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils

import com.a3733.cwbgamebox.ui.base.BaseVBActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySandboxScreenRecordBinding

import util.ToastUtil

import app.account.GameStatusChecker

import app.util.ShareHelper

import share.ShareContent

class SimulatorShareActivity : BaseVBActivity<ActivitySandboxScreenRecordBinding>() {

    var shareInfo: ShareContent? = null
    var platform: String? = null
    var isPause = false

    companion object {
        /**
         * Does nothing when the activity is null. The platform goes under the "type" extra and the
         * content under the "serializable" extra, which is where initData reads them back.
         */
        fun launch(activity: Activity?, platform: String?, shareInfo: ShareContent?) {
            activity?.let {
                val intent = Intent(it, SimulatorShareActivity::class.java).apply {
                    putExtra("type", platform)
                    putExtra("serializable", shareInfo)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }
                it.startActivity(intent)
            }
        }

        private fun finishActivity(activity: SimulatorShareActivity) {
            activity.finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_sandbox_screen_record

    override fun initData() {
        shareInfo = intent.getSerializableExtra("serializable") as ShareContent?
        platform = intent.getStringExtra("type")
        // A null share object or a null or empty platform shows the failure toast and closes
        // without sharing.
        if (shareInfo == null || TextUtils.isEmpty(platform)) {
            ToastUtil.showToast(this, getString(R.string.sharing_failed))
            finish()
            return
        }
        // The callback closes the activity once ShareHelper reports back.
        ShareHelper.shareWithPlatform(this, platform, shareInfo) {
            finishActivity(this)
        }
    }

    /**
     * Each close path (missing extras, the share callback, and returning in onResume) runs the
     * status check before the activity is torn down.
     */
    override fun finish() {
        GameStatusChecker.checkStatus(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        // Shrink the window to a single pixel so the activity stays invisible
        val lp = window.attributes
        lp.width = 1
        lp.height = 1
        window.attributes = lp
    }

    @SuppressLint("MissingSuperCall")
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The Intent is replaced first so that initData reads the new extras rather than the ones
        // from the first launch.
        setIntent(intent)
        initData()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * The first resume after creation sees isPause as false and keeps the activity open. The next
     * resume after a pause, normally when the user comes back from the share target, closes it.
     */
    override fun onResume() {
        super.onResume()
        if (isPause) {
            isPause = false
            finish()
        }
    }
}
