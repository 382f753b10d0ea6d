package com.a3733.cwbgamebox.widget.dialog

import android.app.Activity
import com.a3733.cwbgamebox.bean.BeanSandboxSdkInfo
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.DialogSandboxExtBinding
import com.blankj.utilcode.util.AppUtils
import util.AppInstallChecker
import util.ToastUtil
import java.io.File

/**
 * Offers the 32-bit helper app a 32-bit sandbox game needs: install it when it is missing or older
 * than [bean]'s version (from the package the box carries, assets/[EXT_APK]), start the game through
 * it when it is there. The owner's callback hears true to start, false on cancel.
 */
class SandboxExtDialog(private val activity: Activity, private val bean: BeanSandboxSdkInfo.BeanInfo) :
    BaseVBDialog<DialogSandboxExtBinding>(activity) {

    private var clickCallback: ((Boolean) -> Unit)? = null
    private var viewCreated = false

    fun setClickCallback(callback: (Boolean) -> Unit) {
        clickCallback = callback
    }

    override fun getLayoutRes(): Int = R.layout.dialog_sandbox_ext

    override fun initView() {
        viewCreated = true
        refreshView()
    }

    private fun isExtReady(): Boolean =
        AppInstallChecker.isInstalled(activity, SandboxMagic.EXT_PACKAGE) &&
            AppUtils.getAppVersionCode(SandboxMagic.EXT_PACKAGE) >= bean.version

    /** Shows install or start after the helper app's state, which may have changed meanwhile. */
    fun refreshView() {
        if (!viewCreated) return
        binding.tvMsg.text = bean.update_msg
        binding.btnCommit.setText(if (isExtReady()) R.string.cwbparts_ext_start else R.string.cwbparts_ext_install)
        binding.btnCancel.setText(R.string.cwbparts_cancel)
    }

    override fun initListener() {
        binding.btnCancel.setOnClickListener {
            dismiss()
            clickCallback?.invoke(false)
        }
        binding.btnCommit.setOnClickListener {
            if (isExtReady()) {
                dismiss()
                clickCallback?.invoke(true)
            } else {
                installExt()
            }
        }
    }

    private fun installExt() {
        try {
            val apk = File(activity.cacheDir, EXT_APK)
            activity.assets.open(EXT_APK).use { input -> apk.outputStream().use { input.copyTo(it) } }
            SandboxMagic.setExtInstalling(true)
            AppInstallChecker.installApk(activity, apk)
        } catch (e: Exception) {
            ToastUtil.showToast(activity, activity.getString(R.string.cwbparts_ext_missing))
        }
    }

    companion object {
        const val EXT_APK = "sandbox_ext.apk"
    }
}
