/*
 * Lists APK files found on device storage as a selectable four-column grid and installs the chosen
 * ones through SandboxMagic. A refresh first asks for storage permission, then getData scans for
 * .apk files on an io thread, reads each archive's package info, filters the list through
 * SandboxMagic and hands it to the adapter on the main thread. Selection changes in the adapter's
 * SelectManager call setSelect, which keeps the count on the import button in step. Tapping the
 * button runs the install observable and, once it emits, shows a result toast, posts an empty
 * AppItem on RxBus and finishes the activity.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.a3733.cwbgamebox.adapter.UpLocalAppSelectAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentUpLocalApkBinding
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import util.CacheSizeUtils
import util.HtmlUtils
import util.LoadingHelper
import util.PermissionCallback
import util.PermissionUtils
import util.ToastUtil
import bus.RxBus
import model.AppItem
import select.SelectManager
import util.DensityUtil

class UpLocalApkFragment(): BaseVBRecyclerFragment<FragmentUpLocalApkBinding>() {
    companion object {
        /**
         * Returns a new instance with no arguments set.
         */
        fun create(): UpLocalApkFragment {
            return UpLocalApkFragment()
        }
    }

    /**
     * Assigned in onViewCreated; getData reads it on the io thread to parse archives and load
     * labels and icons.
     */
    lateinit var mPackageManager: PackageManager

    lateinit var mAdapter: UpLocalAppSelectAdapter

    /**
     * Holds the scan subscription from getData; onDestroyView releases it through
     * RxBus.unsubscribe.
     */
    private var subscription: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_up_local_apk
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        mPackageManager = mActivity.packageManager
        // initRecyclerView assigns mAdapter, which the click pipeline built in initListener reads
        // when the button is tapped.
        initRecyclerView()
        initListener()
    }

    override fun onRefresh() {
        val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Scanning only starts from onGranted; on denial the list is put in its error state with
        // code -1 and nothing is loaded.
        PermissionUtils.request(mActivity, permissions, "需要申请存储权限才能使用该功能", object : PermissionCallback {
            override fun onGranted(allGranted: Boolean) {
                getData()
            }

            override fun onDenied() {
                PermissionUtils.showDeniedDialog(mActivity, mActivity.getString(R.string.authorization_denied1), "没有权限无法使用该功能")
                recyclerView.onNg(-1, getString(R.string.insufficient_permissions))
            }
        })
    }

    /**
     * Left empty because load-more is turned off in initRecyclerView and the scan delivers every
     * file in one pass.
     */
    override fun onLoadMore() {
    }

    fun initListener() {
       // Nothing installs until the click pipeline subscribes, and each subscription installs the
       // selection as it stands at that moment.
       val observable = Observable
               .create<Any> {
                   val selectedItems = mAdapter.selectManager.selectedItems
                   var packages = ""
                   for (appItem in selectedItems) {
                       val path = appItem.apkPath
                       // A null apkPath is passed as an empty string. onInstallSuccess is called
                       // for every callback whatever success holds; failed names are appended
                       // comma-separated, so failures of A and then B give "A,B".
                       SandboxMagic.installApk(path ?: "", { success: Boolean, _: String ->
                           SandboxMagic.onInstallSuccess(appItem.packageName)
                           // 记录安装失败的应用名称
                           if (!success) {
                               packages += if (packages.isEmpty()) appItem.appName else "," + appItem.appName
                           }
                       }, 0)
                   }
                   // Emits the joined failure names, which stay empty when no callback has
                   // reported a failure.
                   it.onNext(packages)
                   it.onComplete()
               }
               .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // throttleFirst drops taps within 500 ms of one that passed, so a quick double tap does
        // not start a second install run.
        RxView.clicks(binding.tvLeadInto)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .flatMap {
                // An empty selection maps to an observable that never emits, so the toast, the
                // RxBus post and finish in subscribe are not reached.
                if (mAdapter.selectManager.selectedItems.size == 0) {
                    ToastUtil.showToast(mActivity, "请选择要导入的应用")
                    // 未选择应用时不发送任何数据
                    Observable.create<Any> { }
                } else {
                    // The loading dialog opens before switching to the install observable and is
                    // dismissed in subscribe when the result arrives.
                    LoadingHelper.show(mActivity, null, "请稍等…", false, false)
                    return@flatMap observable
                }
            }
            .subscribe {
                LoadingHelper.dismiss()
                var tip = "安装成功"
                // A non-empty string means at least one install failed, so "A,B" gives the failure
                // tip naming both apps.
                if (!(it as String?).isNullOrEmpty()) {
                    tip = String.format("\"%s\" 安装失败", it)
                }
                ToastUtil.showToast(mActivity, tip)
                // An empty AppItem is posted on RxBus once the installs are done, and then the
                // activity closes.
                RxBus.getInstance().post(AppItem())
                mActivity.finish()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView();
        // Only the scan subscription is released here.
        if (null != subscription) {
            RxBus.unsubscribe(subscription)
        }
    }

    fun initRecyclerView() {
        rootView.setBackgroundColor(Color.WHITE)
        mAdapter = UpLocalAppSelectAdapter(mActivity)
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.setAutoScrollToTop(false)
        // Four-column grid with 30dp side padding; load-more and auto scroll to top are off
        // because the whole list arrives at once.
        recyclerView.layoutManager = GridLayoutManager(mActivity, 4)
        recyclerView.setPadding(DensityUtil.dp2px(30f), 0, DensityUtil.dp2px(30f), 0)
        mAdapter = UpLocalAppSelectAdapter(mActivity)
        mAdapter.setNoMoreTip("")
        mAdapter.isEdit = true
        // Selecting and deselecting both refresh the button label through setSelect.
        mAdapter.selectManager
                .addListener(object : SelectManager.OnSelectListener<AppItem> {
                    override fun onNormal(index: Int, item: AppItem?) {
                        setSelect()
                    }

                    override fun onSelected(index: Int, item: AppItem?) {
                        setSelect()
                    }
                })
        recyclerView.setAdapter(mAdapter)
    }

    fun getData() {
        val observable = Observable
                .create<Any> {
                    val list: MutableList<AppItem> = ArrayList()
                    // A null result from findFiles leaves the list empty, so an empty list is
                    // still filtered and emitted.
                    val fileList = CacheSizeUtils.findFiles(mActivity, arrayOf(".apk"))
                    if (fileList != null) {
                        for (path in fileList) {
                            try {
                                val file = File(path)
                                // Paths that no longer exist or that point to directories are
                                // skipped.
                                if (!file.exists() || !file.isFile) continue

                                // 查询安装包信息
                                val packageInfo = mPackageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES)

                                // 支持查询未安装的apk路径的applicationInfo
                                if (packageInfo?.applicationInfo != null) {
                                    // An archive that is not installed carries no source path, so
                                    // the file path is set here to let the label and icon load
                                    // from the archive itself.
                                    packageInfo.applicationInfo!!.sourceDir = path
                                    packageInfo.applicationInfo!!.publicSourceDir = path
                                }
                                val item = AppItem()
                                // Archives that cannot be parsed give a null packageInfo and are
                                // left out; an exception only skips that one file.
                                if (packageInfo != null) {
                                    item.packageName = packageInfo.packageName
                                    item.appName = mPackageManager.getApplicationLabel(packageInfo.applicationInfo!!)
                                            .toString()
                                    item.icon = packageInfo.applicationInfo?.loadIcon(mPackageManager)
                                    item.apkPath = path
                                    item.fileSize = HtmlUtils.formatSize(file.length())
                                    item.versionName = packageInfo.versionName
                                    item.versionCode = packageInfo.versionCode
                                    list.add(item)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    it.onNext(SandboxMagic.filterAppInfos(list))
                    it.onComplete()
                }
        // Results are handled on the main thread; on completion recyclerView.onOk gets the no-data
        // text, and errors go to RxJava's default error consumer.
        subscription = observable.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer { o: Any ->
                            val list = o as List<AppItem>
                            mAdapter.addItems(list, true)
                            // Runs after the items are added so the button label matches the
                            // current selection.
                            setSelect()
                        },
                        Functions.ERROR_CONSUMER,
                        Action { recyclerView.onOk(false, getString(R.string.no_data)) })
    }

    /**
     * Called after every selection change and after loading; three selected items fill
     * lead_into_format with 3, while none shows the plain lead_into text.
     */
    fun setSelect() {
        val selectedItems = mAdapter.selectManager.selectedItems

        mAdapter.setSelectCount(selectedItems.size)

        val selectCount = selectedItems.size
        val tip = if (selectCount == 0) {
           getString(R.string.lead_into)
        } else {
            val format = getString(R.string.lead_into_format)
            String.format(format, selectCount)
        }
        binding.tvLeadInto.text = tip
    }
}
