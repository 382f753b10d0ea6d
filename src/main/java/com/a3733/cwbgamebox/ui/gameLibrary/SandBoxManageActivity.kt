/*
 * Shows the apps reported by SandboxMagic in a five-column grid with multi-select, and lets the
 * user clear data for the selected apps or uninstall them after confirming. onCreate builds the
 * adapter and listeners and then sets isInit, and each onResume then calls onRefresh, which calls
 * getData to read the list on an IO thread and hand it to the adapter on the main thread. Both
 * actions go through showConfirmDialog, which runs an action object for each selected app in the
 * background. It then passes a comma-joined list of failed app names to a callback, where an empty
 * list means every app succeeded. The select-all view's selected state follows the adapter's
 * SelectManager on every selection change, toggle click and reload.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.a3733.cwbgamebox.adapter.UpLocalAppSelectAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySandboxManageBinding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import app.appinfo.AppInfoUtils

import bus.RxBus

import util.ActivityLauncher
import util.LoadingHelper
import util.ToastUtil

import model.AppItem

import select.SelectManager

/**
 * SandboxManageActivity 沙盒管理页面
 */
class SandBoxManageActivity : BaseVBRecyclerActivity<ActivitySandboxManageBinding>() {

    companion object {
        /**
         * Passes no extras, because the screen loads its own list from the sandbox.
         */
        fun start(context: Context) {
            val intent = Intent(context, SandBoxManageActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Guards onRefresh in onResume so the list only loads after onCreate has set up the package
     * manager and adapter.
     */
    var isInit = false
    /**
     * Cached in onCreate and used by getData to turn the sandbox app list into AppItem entries.
     */
    lateinit var mPackageManager: PackageManager
    /**
     * Built in setupRecyclerView. Its selectManager is the only source of the selection for both
     * actions and for the select-all state, so it must exist before initListener or
     * showConfirmDialog run.
     */
    lateinit var mAdapter: UpLocalAppSelectAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_sandbox_manage
    }

    override fun initData() {}

    override fun initToolbar() {
        super.initToolbar()
        ActivityLauncher.setLightStatusBar(this, true)
        setToolbarLineViewVisibility(View.GONE)
        toolbar?.setTextTitle(getString(R.string.sandbox_game_manage))
    }

    /**
     * A null or empty callback value shows a success toast, and otherwise the failed app names go
     * into the message. The list is not reloaded after clearing data.
     */
    fun showClearDataDialog() {
        val title = getString(R.string.sandbox_clear_data_title)
        val msg = getString(R.string.sandbox_clear_data_msg)
        val positiveBtnStr = getString(R.string.sandbox_clear_data_positive_btn_str)
        showConfirmDialog(title, msg, positiveBtnStr, ClearDataAction) {
            LoadingHelper.dismiss()
            val msgText = if (it.isNullOrEmpty()) "清除成功" else String.format("\"%s\" 清除数据失败", it)
            ToastUtil.showToast(this, msgText)
        }
    }

    fun showDeleteDialog() {
        val title = getString(R.string.sandbox_delete_title)
        val msg = getString(R.string.sandbox_delete_msg)
        val positiveBtnStr = getString(R.string.sandbox_delete_positive_btn_str)
        showConfirmDialog(title, msg, positiveBtnStr, UninstallAction) {
            // Waits 1000 ms on the view's handler before hiding the loading dialog, posting an
            // empty AppItem on RxBus and reloading, so the list no longer shows the removed apps.
            binding.tvDeleteApp.postDelayed({
                LoadingHelper.dismiss()
                RxBus.getInstance().post(AppItem())
                onRefresh()
                val msgText = if (it.isNullOrEmpty()) "卸载成功" else String.format("\"%s\" 卸载失败", it)
                ToastUtil.showToast(this, msgText)
            }, 1000)
        }
    }

    /**
     * doNext receives the sandbox user name and package name and must return exactly "OK." for
     * success. For example, if A, B and C are selected and B and C fail, the callback gets "B,C".
     */
    fun showConfirmDialog(
        title: String,
        msg: String,
        positiveBtnStr: String,
        doNext: (String, String) -> String,
        callback: ((String?) -> Unit)? = null
    ) {
        // With nothing selected, only a toast appears and no dialog is built.
        if (mAdapter.selectManager.selectedItems.size == 0) {
            ToastUtil.showToast(this, "请先选择应用")
            return
        }

        val dialog = CommonDialog(this, true)
        dialog.setTitle(title)
        dialog.setMsg(msg)
        dialog.setPositiveBtn(positiveBtnStr) {
            dialog.dismiss()
            LoadingHelper.show(
                this, null,
                "请稍等…", false, false
            )
            // Copies the selection when the button is pressed, so selection changes during the
            // background run do not alter the batch.
            val selectedItems = mAdapter.selectManager.selectedItems?.toList()
            Observable.fromCallable {
                // Names of the apps whose action did not return "OK."
                var failMsg = ""
                selectedItems?.forEach {
                    // The user name is derived from the app's data directory, and the app is
                    // force-stopped before the action runs.
                    val userName = SandboxMagic.getUserName(it.packageInfo.applicationInfo!!.dataDir)
                    SandboxMagic.forceStop(userName, it.packageName)
                    // ClearDataAction and UninstallAction both always return "OK.", so with them
                    // failMsg stays empty.
                    if (doNext(userName, it.packageName) != "OK.") {
                        failMsg += if (failMsg.isEmpty()) it.appName
                        else "," + it.appName
                    }
                }
                failMsg
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { callback?.invoke(it) }
        }
        dialog.show()
    }

    fun setupRecyclerView() {
        swipeRefreshLayout.setBackgroundColor(Color.WHITE)
        mAdapter = UpLocalAppSelectAdapter(this)
        mAdapter.setType(1)
        mAdapter.setEdit(true)
        mAdapter.setNoMoreTip("")
        recyclerView.apply {
            // Five columns, with load-more turned off and no item animator, so replacing the whole
            // list does not animate each cell.
            layoutManager = GridLayoutManager(this@SandBoxManageActivity, 5)
            setLoadMoreEnabled(false)
            itemAnimator = null
            setAdapter(mAdapter)
        }
    }

    @SuppressLint("CheckResult")
    fun getData() {
        // Emits one list and then completes, with the package lookup kept off the main thread.
        Observable.create<List<AppItem>> { emitter ->
            emitter.onNext(AppInfoUtils.getAppInfoList(mPackageManager, SandboxMagic.getAppList()))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mAdapter.addItems(it, true)
                recyclerView.onOk(false, null)
                // The item set has just changed, so the select-all state is computed again.
                binding.tvSelectAll.isSelected = mAdapter.selectManager.isSelectAll()
            }
    }

    fun initListener() {
        // Both callbacks recompute select-all, so the toggle stays correct when single items are
        // tapped.
        mAdapter.selectManager.addListener(object : SelectManager.OnSelectListener<AppItem> {
            override fun onNormal(position: Int, data: AppItem?) {
                binding.tvSelectAll.isSelected = mAdapter.selectManager.isSelectAll()
            }

            override fun onSelected(position: Int, data: AppItem?) {
                binding.tvSelectAll.isSelected = mAdapter.selectManager.isSelectAll()
            }
        })

        // throttleFirst ignores repeat taps within 500 ms. The toggle's new state is set to the
        // opposite of the value read before the change, without querying the manager again.
        RxView.clicks(binding.tvSelectAll).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe {
            val isSelectAll = mAdapter.selectManager.isSelectAll()
            if (isSelectAll)
                mAdapter.selectManager.unselectAll()
            else mAdapter.selectManager.selectAll()
            binding.tvSelectAll.isSelected = !isSelectAll
        }

        RxView.clicks(binding.tvClearData).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { showClearDataDialog() }

        RxView.clicks(binding.tvDeleteApp).throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribe { showDeleteDialog() }
    }

    /** Each resume loads the apps (onResume). */
    override fun isAutoRefreshFirstTime(): Boolean = false

    /**
     * Called from onResume and after an uninstall.
     */
    override fun onRefresh() {
        getData()
    }

    /**
     * Load-more is turned off in setupRecyclerView, so nothing happens here.
     */
    override fun onLoadMore() {}

    /**
     * Kills the package, then clears its cache, then its data. It returns "OK." without checking
     * what those calls did.
     */
    private object ClearDataAction : (String, String) -> String {
        override fun invoke(userName: String, packageName: String): String {
            SandboxMagic.killPackage(packageName)
            SandboxMagic.clearCache(userName, packageName)
            SandboxMagic.clearData(userName, packageName)
            return "OK."
        }
    }

    /**
     * Returns "OK." regardless of what uninstallApp did.
     */
    private object UninstallAction : (String, String) -> String {
        override fun invoke(userName: String, packageName: String): String {
            SandboxMagic.uninstallApp(userName, packageName)
            return "OK."
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the package manager and adapter must exist before initListener and before
        // onResume triggers getData.
        super.onCreate(savedInstanceState)
        mPackageManager = packageManager
        setupRecyclerView()
        initListener()
        isInit = true
    }

    override fun onResume() {
        super.onResume()
        if (isInit) onRefresh()
    }

    override fun onDestroy() {
        // Hides any loading dialog left open by an action still running, so it does not outlive
        // the screen.
        LoadingHelper.dismiss()
        super.onDestroy()
    }

}
