/*
 * Converts PackageManager package records into AppItem models, copying icon, label, version and
 * paths in input order.
 */
package app.appinfo

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import model.AppItem

object AppInfoUtils {
    fun getAppInfoList(mPackageManager: PackageManager, packageInfos: List<PackageInfo>?, isAdd: Boolean = true): List<AppItem> {
        val data: MutableList<AppItem> = ArrayList()
        // With isAdd false or a null list, the loop is skipped and an empty list is returned.
        if(isAdd && packageInfos != null){
            for (packageInfo in packageInfos) {
                val appItem = AppItem()
                // Each !! throws if a PackageInfo lacks applicationInfo, ending the whole call.
                appItem.icon = mPackageManager.getApplicationIcon(packageInfo.applicationInfo!!)
                appItem.appName = mPackageManager.getApplicationLabel(packageInfo.applicationInfo!!).toString()
                appItem.packageName = packageInfo.packageName
                appItem.versionName = packageInfo.versionName
                appItem.versionCode = packageInfo.versionCode
                appItem.sourceDir = packageInfo.applicationInfo!!.sourceDir
                appItem.dataDir = packageInfo.applicationInfo!!.dataDir
                appItem.packageInfo = packageInfo
                data.add(appItem)
            }
        }
        return data
    }
}
