package model

import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import com.a3733.gamebox.bean.BeanGame
import select.SelectManager

/**
 * An app to list: installed on the device, in the sandbox, or an apk file; beanGame is the
 * server's newer version of it, if any.
 */
class AppItem : SelectManager.Selectable {
    var icon: Drawable? = null
    var appName: String? = null
    var packageName: String = ""
    var versionName: String? = null
    var versionCode = 0
    var sourceDir: String? = null
    var dataDir: String? = null
    lateinit var packageInfo: PackageInfo
    var apkPath: String? = null
    var fileSize: String? = null
    @JvmField
    var isSelected = false
    var beanGame: BeanGame? = null

    override fun isSelected(): Boolean = isSelected

    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
