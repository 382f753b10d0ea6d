/*
 * Shows the device's installed apps in a four-column grid, lets the user filter them by name and
 * tick several, then copies the ticked ones through SandboxMagic and closes the screen. onRefresh
 * is the entry point: it resets search and selection, then either loads the app list at once or
 * first asks for consent, which is kept in PreferenceStore. Loading runs off the main thread and
 * fills mPackageInfos, the shared full list that search filters and that holds the selection
 * flags. The adapter's select listener feeds setSelect, which keeps those flags and the import
 * button's count in step, and the import button later reads the same flags.
 */
package com.a3733.cwbgamebox.ui.gameLibrary

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.account.PreferenceStore
import app.appinfo.AppInfoUtils
import com.a3733.cwbgamebox.adapter.UpLocalAppSelectAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.FragmentUpLocalAppBinding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import bus.RxBus
import util.AppInstallChecker
import util.LoadingHelper
import util.ToastUtil
import model.AppItem
import select.SelectManager
import util.DensityUtil
import util.KeyboardUtil

class UpLocalAppFragment :
    BaseVBRecyclerFragment<FragmentUpLocalAppBinding>() {


    /**
     * Assigned in onViewCreated, so any getData call must come after it.
     */
    lateinit var mPackageManager: PackageManager
    /**
     * Full list of installed apps from the last load, after SandboxMagic.filterAppInfos. Searches
     * filter it, and the isSelected flags on its items are the selection that setSelect and the
     * import step read.
     */
    var mPackageInfos: ArrayList<AppItem> = arrayListOf()

    lateinit var mAdapter: UpLocalAppSelectAdapter

    override fun getLayoutId(): Int = R.layout.fragment_up_local_app


    companion object{

        fun create(): UpLocalAppFragment {
            return UpLocalAppFragment()
        }
    }


    override fun onViewCreated(view: View?, parent: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, parent, savedInstanceState)

        mPackageManager = mActivity.packageManager

        // Inserts the app name into the note's format string.
        binding.tvNote.text = String.format(getString(R.string.sandbox_add_app_note),getString(R.string.app_name))
        initRecyclerView()
        initListener()
    }

    fun initRecyclerView() {
        rootView.setBackgroundColor(Color.WHITE)
        // The whole list arrives in one load, so paging is off and onLoadMore stays empty.
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.setAutoScrollToTop(false)
        recyclerView.layoutManager = GridLayoutManager(mActivity, 4)
        recyclerView.setPadding(DensityUtil.dp2px(30f), 0, DensityUtil.dp2px(30f), 0)
        mAdapter = UpLocalAppSelectAdapter(mActivity)
        mAdapter.noMoreTip = ""
        mAdapter.isEdit = true
        // Every select or deselect in the adapter is mirrored onto mPackageInfos, so the button
        // count and the import step see it.
        mAdapter.selectManager.addListener(object : SelectManager.OnSelectListener<AppItem> {
            override fun onNormal(index: Int, item: AppItem?) {
                setSelect(false, item)
            }

            override fun onSelected(index: Int, item: AppItem?) {
                setSelect(true, item)
            }
        })
        recyclerView.adapter = mAdapter

    }


    /**
     * A null name never matches, and an empty subString matches every non-null name.
     */
    fun String?.containsIgnoreCase(subString: String): Boolean {
        return this?.contains(subString, true) ?: false
    }

    /**
     * Case-insensitive substring match on appName over the full list, so "ca" keeps both "Camera"
     * and "Calculator". The matches are the same objects as in mPackageInfos, so selection flags
     * survive filtering.
     */
    fun searchApps(keyword: String) {
        val filtered = ArrayList<AppItem>()
        for (app in mPackageInfos) {
            val name = app.appName
            if (name.containsIgnoreCase(keyword)) {
                filtered.add(app)
            }
        }
        mAdapter.addItems(filtered, true)
        // Shows the search-specific empty message when nothing matches.
        recyclerView.onOk(false, getString(R.string.search_no_app_data))
    }

    private var loadDisposable: Disposable? = null

    fun getData() {
        // Only onNext updates the list. Errors go to Functions.ERROR_CONSUMER, so after a failure
        // neither the list nor the empty message changes.
        loadDisposable = Observable.create<List<AppItem>> { emitter ->
            val packages = AppInstallChecker.getInstalledPackages(mActivity)
            emitter.onNext(AppInfoUtils.getAppInfoList(mPackageManager, packages))
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resultList ->
                val apps = SandboxMagic.filterAppInfos( resultList )
                mPackageInfos.clear()
                mPackageInfos.addAll(apps)

                // 如果有搜索文本，则根据搜索文本进行过滤
                val keyword: String = binding.edSearch.text.toString()
                if (keyword.isNotEmpty()) {
                    searchApps(keyword)
                } else {
                    mAdapter.addItems(apps, true)
                }
            }, Functions.ERROR_CONSUMER, {
                // Runs after onNext, so llMsg reflects the just-loaded list: it is shown when the
                // list is empty and hidden otherwise.
                recyclerView.onOk(false, getString(R.string.no_installed_packages))
                binding.llMsg.visibility = if (mPackageInfos.size == 0) View.VISIBLE else View.GONE
            })


    }


    fun initListener() {

        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Searches only while the box has focus, so text changes made without focus do not
                // filter the list.
                if (binding.edSearch.isFocused) {
                    searchApps(s.toString())
                }
            }
        })

        RxView.clicks(binding.ivCloseNote).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe{binding.llMsg.visibility = View.GONE}

        RxView.clicks(binding.tvCopyApk).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe{
                // Toggles a flag whose state is passed to copyApp as its second argument when the
                // import runs.
                binding.tvCopyApk.isSelected = !binding.tvCopyApk.isSelected

            }

        // Cold observable: each subscription from the import click reruns it, reading the current
        // selection and copy flag at that moment. Names of apps whose callback reports failure are
        // joined with commas. For example, if A fails, B succeeds and C fails, the result is
        // "A,C". The subscriber treats an empty string as full success.
        val observable = Observable.create<String?> {
            var dealedApps = ""
            val selectList = mPackageInfos.filter { it.isSelected }
            for (s in selectList) {
                // 复制失败的应用名称以逗号拼接
                SandboxMagic.copyApp(s.packageName, binding.tvCopyApk.isSelected, { b, _ ->
                    if (!b) {
                        dealedApps += (if (dealedApps.isEmpty()) s.appName else "," + s.appName)
                    }
                })
            }
            it.onNext(dealedApps)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())


        // Taps within 500 ms of the last accepted one are dropped.
        RxView.clicks(binding.tvLeadInto).throttleFirst(500, TimeUnit.MILLISECONDS)
            .flatMap {
                var obs = observable
                val selectList = mPackageInfos.filter { it.isSelected }

                if (selectList.isEmpty()) {
                    ToastUtil.showToast(mActivity, "请选择要导入的应用")
                    // This observable never emits, so the subscriber below is skipped and the
                    // screen stays open when nothing is selected.
                    obs = Observable.create {  }

                } else LoadingHelper.show(mActivity, null, "请稍等…", false, false)

                obs
            }

            .subscribe {
                // Reached once per copy run: closes the loading dialog, reports success or the
                // failed names, posts an empty AppItem on RxBus and finishes the activity.
                LoadingHelper.dismiss()
                ToastUtil.showToast(mActivity, if (it.isNullOrEmpty()) "安装成功" else "\"${it}\" 安装失败")
                RxBus.getInstance().post(AppItem())
                mActivity.finish()

            }

    }

    override fun onLoadMore() {
    }

    override fun onRefresh() {

        // Focus is cleared before the text is reset, so afterTextChanged ignores the reset and no
        // stale search runs.
        binding.edSearch.clearFocus()
        binding.edSearch.setText("")
        // A null bean clears every selection flag and sets the count back to zero.
        setSelect(false, null)
        KeyboardUtil.hideKeyboard(binding.edSearch)

        // When isCheckGameUpdate is on, consent to read installed apps is switched on as well, so
        // the dialog below is skipped.
        if (PreferenceStore.getInstance().isCheckGameUpdate) {
            PreferenceStore.getInstance().isAppManagerGetInstalledApp = true //开启获取已安装应用列表
        }

        if (PreferenceStore.getInstance().isAppManagerGetInstalledApp) { //应用搬运开关
            getData()
        } else {
            // Without stored consent, this asks first. Confirming stores consent and loads the
            // list. Declining marks the list failed through onNg and explains why in a second
            // dialog.
            val dialog = CommonDialog(mActivity, true)
            dialog.setMsg("是否允许获取设备已安装列表")
            dialog.setPositiveBtn(getString(R.string.confirm)) { view: View? ->
                PreferenceStore.getInstance().isAppManagerGetInstalledApp = true
                getData()
            }
            dialog.setCancelBtn(
                getString(R.string.not_required_for_the_time_being),
                View.OnClickListener { v: View? ->
                    recyclerView.onNg(-1, getString(R.string.failed_to_get_app_list_1))
                    val failedDialog = CommonDialog(
                        mActivity
                    )
                    failedDialog.setMsg(getString(R.string.failed_to_get_app_list_1))
                    failedDialog.setTitle(getString(R.string.insufficient_permissions))
                    failedDialog.setPositiveBtn(getString(R.string.confirm), null)
                    failedDialog.show()
                })
            dialog.show()
        }
    }


   override fun onDestroyView() {
        super.onDestroyView()
        if (loadDisposable != null) {
            RxBus.unsubscribe(loadDisposable!!)
        }
    }

    /**
     * With a bean, sets isSelected on every item sharing its packageName and counts all selected
     * items. For example, two already ticked plus this one gives 3, and the button shows
     * lead_into_format filled with 3. With null, every flag is cleared, the count stays 0 and the
     * button shows plain lead_into.
     */
    fun setSelect(isSelect: Boolean, bean: AppItem?) {
        var selectCount = 0
        for (item in mPackageInfos) {
            if (bean != null) {
                if (item.packageName == bean.packageName) {
                    item.isSelected = isSelect
                }
                if (item.isSelected) {
                    selectCount++
                }
            } else {
                item.isSelected = false
            }
        }
        mAdapter.setSelectCount(selectCount)
        binding.tvLeadInto.text = if (selectCount == 0) getString(R.string.lead_into) else String.format(
            getString(R.string.lead_into_format),
            selectCount
        )
    }


}
