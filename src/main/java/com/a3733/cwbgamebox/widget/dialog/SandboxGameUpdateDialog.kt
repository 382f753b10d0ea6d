/*
 * Shows a centred dialog that offers to update a sandboxed game before it starts. The update and
 * start buttons report the choice to simpleLister as true or false and then dismiss. The close
 * button and an outside touch dismiss without calling simpleLister. Toggling the checkbox stores
 * the inverse of its state as the game-update-tips preference. The init block must call initWindow
 * before bindClicks, because initWindow assigns the lateinit binding that bindClicks reads.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.account.PreferenceStore
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSandboxGameUpdateBinding
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import java.util.concurrent.TimeUnit

class SandboxGameUpdateDialog(val activity: Activity) :
    Dialog(activity, R.style.DialogStyleCenter) {

    /**
     * Called with true from the update button and false from the start button. It is never called
     * on close.
     */
    var simpleLister: ((Boolean) -> Unit)? = null
    lateinit var binding: DialogSandboxGameUpdateBinding

    init {
        initWindow()
        bindClicks()
    }

    fun bindClicks() {
        RxView.clicks(binding.tvUpdate).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onUpdateClick() }
        RxView.clicks(binding.tvStart).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onStartClick() }
        RxView.clicks(binding.ivClose).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCloseClick() }
        binding.mCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAutoUpdateChanged(buttonView, isChecked)
        }
    }

    private fun onAutoUpdateChanged(button: CompoundButton, isChecked: Boolean) {
        // Inverted: ticking the box stores false, so update tips are turned off.
        PreferenceStore.getInstance().setGameUpdateTips(!isChecked)
    }

    private fun onUpdateClick() {
        simpleLister?.invoke(true)
        dismiss()
    }

    private fun onStartClick() {
        simpleLister?.invoke(false)
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    fun initWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(activity)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sandbox_game_update, null, false)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            // Leaves 76 dp of the screen width unused. For example, if dp2px(76f) returns 228, a
            // screen 1080 px wide gives a dialog 852 px wide.
            layoutParams.width = context.resources.displayMetrics.widthPixels - DensityUtil.dp2px(76f)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }
}
