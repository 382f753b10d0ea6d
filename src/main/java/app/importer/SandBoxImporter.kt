package app.importer

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.a3733.cwbgamebox.utils.SandboxMagic

/**
 * The apps waiting to be brought into the sandbox: a sandbox install that was asked for and did not
 * finish (the app stays marked installing), whose app is on the device, so it can be copied in.
 */
class SandBoxImporter private constructor() {

    /** Told how far an import run has come and when it is over. */
    interface ProgressCallback {
        fun onProgress(current: Int, total: Int)
        fun onComplete()
    }

    /** The pending apps' device packages, in the order they were asked for. */
    fun getPendingImports(context: Context): List<PackageInfo>? {
        val pm = context.packageManager
        return SandboxMagic.getInstallingPackages().mapNotNull { pkg ->
            try {
                pm.getPackageInfo(pkg, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    companion object {
        private val INSTANCE = SandBoxImporter()

        @JvmStatic
        fun getInstance(): SandBoxImporter = INSTANCE
    }
}
