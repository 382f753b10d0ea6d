/*
 * Shows the sandboxed apps in a grid, loading the app list off the main thread and then asking the
 * server which apps have a newer game build. refresh() builds the items on an io thread, puts them
 * into the adapter on the main thread, and then calls fetchGameInfo(), which attaches a matching
 * server game to each item through beanGame and redraws. While isUnfold is false and more than 8
 * items exist, only 8 cells are shown and the eighth becomes an unfold button, so getItemViewType,
 * getItemCount and onCreate must all follow that rule. App cells tap to launch or update, and a
 * long press opens a popup to move the app to the top, delete it or toggle its update.
 */
package com.a3733.cwbgamebox.adapter

import app.account.PreferenceStore
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import api.GameApi
import app.api.HttpCallback
import app.appinfo.AppInfoUtils
import cn.melsavio.libraries.base.HMBaseViewHolder
import cn.melsavio.libraries.bean.BeanApkInfo
import cn.melsavio.libraries.util.CommonPopupWindowUtils
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.gameLibrary.SandBoxSplashActivity
import com.a3733.cwbgamebox.utils.SandboxMagic
import com.a3733.cwbgamebox.widget.dialog.SandboxGameUpdateDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.ItemSandboxBinding
import com.a3733.gamebox.download.GameDownloadHelper
import com.jakewharton.rxbinding2.view.RxView
import util.DensityUtil
import common.CollectionUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import model.AppItem
import app.importer.SandBoxImporter
import util.ActivityLauncher
import util.ToastUtil
import util.ViewPaddingUtil
import util.ClickUtil

class UpSandBoxAdapter(activity: Activity) : BaseVBAdapter<AppItem>(
    activity
) {
    /**
     * False limits the grid to 8 cells once there are more than 8 apps. It is changed by
     * setIsUnfold and the unfold cell, and refresh resets it when the app list comes back empty.
     */
    var isUnfold: Boolean = false

    /**
     * Read once at construction and passed to AppInfoUtils in refresh to build the items.
     */
    private var packageManager: PackageManager = activity.packageManager

    /**
     * Holds the latest edit popup so the click handlers inside it can dismiss it; each
     * showEditPopup call replaces it.
     */
    var popup: CommonPopupWindowUtils? = null

    /**
     * Receives the new fold state from setIsUnfold and the unfold cell, and receives false from
     * refresh when the list is empty.
     */
    var unFoldListener: ((Boolean) -> Unit)? = null

    /**
     * Sends the package name, version name and version code of every item to upgradeGames. A
     * failed request is ignored, which leaves earlier beanGame values in place.
     */
    fun fetchGameInfo() {
        if (items.isNullOrEmpty()) {
            return
        }

        val apkList = ArrayList<BeanApkInfo>()
        for (it in items) {
            apkList.add(BeanApkInfo(it.packageName,
                it.versionName,
                it.versionCode))
        }
        GameApi.getInstance().upgradeGames(apkList, mActivity, object : HttpCallback<JBeanGameList?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onOk(bean: JBeanGameList?) {
                // The callback assumes the bean is non-null; !! throws otherwise.
                val gameList = bean!!.data.list
                // An empty server list means no updates, so every old match is cleared before the
                // redraw.
                if (gameList.isNullOrEmpty()) {
                    items.forEach {
                        if (it.beanGame != null) {
                            it.beanGame = null
                        }
                    }
                    notifyDataSetChanged()
                    return
                }

                // Clearing first makes an item that is absent from the response lose its old
                // match. If several entries share a package name, the last one wins.
                items.forEach { item ->
                    if (item.beanGame != null) {
                        item.beanGame = null
                    }

                    gameList.forEach {
                        if (item.packageName.equals(it.packageName)) {
                            item.beanGame = it
                        }
                    }
                }

                notifyDataSetChanged()
            }

            override fun onNg(errCode: Int, errMsg: String) {}
        })
    }


    // While folded and more than 8 apps exist, the eighth cell becomes the unfold button.
    override fun getItemViewType(position: Int, item: AppItem?): Int {
        return if (!isUnfold && (items.size > 8) && (position == 7)) {
            1
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        // Must match getItemViewType: the 8 returned here include the unfold cell. With 12 items
        // folded, positions 0 to 6 show apps, position 7 is the unfold cell, and items 7 to 11
        // stay hidden. With exactly 8 items, all 8 show as apps.
        return if (items.size <= 8 || isUnfold) {
            super.getItemCount()
        } else {
            8
        }
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        // Both holders inflate the same layout; only their onBind differs.
        return if (viewType == 1) {
            UnfoldHolder(getBinding(parent, R.layout.item_sandbox) as ItemSandboxBinding)
        } else {
            AppHolder(getBinding(parent, R.layout.item_sandbox) as ItemSandboxBinding)
        }
    }

    @SuppressLint("CheckResult")
    fun refresh() {
        Observable.create { emitter: ObservableEmitter<List<AppItem>> ->
            val list = SandBoxImporter.getInstance().getPendingImports(mActivity)

            // The boolean passed to getAppInfoList is true only when the pending import list is
            // null or empty.
            emitter.onNext(AppInfoUtils.getAppInfoList(
                packageManager,
                SandboxMagic.getAppList(),
                list == null || list.size <= 0))
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: List<AppItem> ->
                if (CollectionUtils.isEmpty(list)) {
                    // An empty result resets the fold state, so the next non-empty list starts
                    // folded and the listener hears about it.
                    isUnfold = false
                    unFoldListener?.invoke(false)
                }
                // The items are set before fetchGameInfo, so the update request covers the freshly
                // loaded list.
                addItems(list, true)
                fetchGameInfo()
            }
    }

    /**
     * Unlike a direct assignment to isUnfold, this also notifies the listener; it does not redraw
     * the grid.
     */
    fun setIsUnfold(isUnfold: Boolean) {
        this.isUnfold = isUnfold
        unFoldListener?.invoke(isUnfold)
    }

    inner class AppHolder(val binding: ItemSandboxBinding) :
        HMBaseViewHolder(binding.root) {

        fun showEditPopup(info: AppItem, binding: ItemSandboxBinding) {

            val hasUpdate = info.beanGame != null
            // With an update available, the label is 更新 while the update tag shows and 取消更新
            // otherwise. The label later picks the icon and the click action. Without an update
            // the update row is hidden, so the label goes unused.
            var text = "更新"
            if (hasUpdate) {
                text = if (binding.sBoxUpdateBtn.isUpdateTagVisible()) {
                    "更新"
                } else {
                    "取消更新"
                }
            }

            popup = CommonPopupWindowUtils.Builder(mActivity)
                .setView(R.layout.popup_up_sandbox_app_edit)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundLevel(1.0f)
                .setAnimationStyle(R.style.AnimDown).setViewOnClickListener { view: View, _: Int ->
                    val topLayout = view.findViewById<View>(R.id.ll_top)
                    topLayout?.run {
                        RxView.clicks(this)
                            .throttleFirst(500,
                                TimeUnit.MILLISECONDS)
                            .subscribe {
                                // The item is removed and reinserted at index 0, and all rows are
                                // redrawn because every position shifts. SandboxMagic is then told
                                // the new order.
                                popup?.dismiss()

                                removeItem(info)
                                items.add(0, info)

                                notifyItemRangeChanged(0, items.size)
                                SandboxMagic.moveToTop(info.packageName)
                            }
                    }


                    val delLayout = view.findViewById<View>(R.id.ll_del)
                    delLayout?.run {
                        RxView.clicks(this)
                            .throttleFirst(500,
                                TimeUnit.MILLISECONDS)
                            .subscribe {
                                popup?.dismiss()
                                // The fold state is read before removal. With 9 items folded,
                                // deleting one leaves 8, so the unfold cell disappears and the
                                // whole layout changes, which needs a full redraw. Otherwise only
                                // this row is removed.
                                val wasFolded = !isUnfold && items.size > 8
                                SandboxMagic.deleteApp(info)
                                removeItem(info)
                                if (wasFolded) {
                                    notifyDataSetChanged()
                                } else {
                                    notifyItemRemoved(adapterPosition)
                                }
                            }
                    }

                    // The popup layout must contain ll_update; !! throws otherwise.
                    val updateLayout = view.findViewById<View>(R.id.ll_update)!!
                    if (hasUpdate) {
                        updateLayout.visibility = View.VISIBLE
                        val updateTxt = view.findViewById<TextView>(R.id.tv_update)!!
                        val updateIcon = view.findViewById<ImageView>(R.id.iv_update)!!

                        updateTxt.text = text

                        updateIcon.setImageResource(if (text == "更新") R.mipmap.ic_sandbox_app_update else R.mipmap.ic_sandbox_app_no_update)

                        RxView.clicks(updateLayout)
                            .throttleFirst(500,
                                TimeUnit.MILLISECONDS)
                            .subscribe {
                                // 更新 starts the download through the button. 取消更新 removes the
                                // download task by its taskKey and redraws, and it is skipped
                                // while the activity is finishing.
                                if (text == "更新") {
                                    ToastUtil.showToast(mActivity, "开始更新")
                                    binding.sBoxUpdateBtn.startUpdate()
                                } else if (!ActivityLauncher.isFinishing(mActivity)) {
                                    GameDownloadHelper.getInstance()
                                        .removeTask(binding.sBoxUpdateBtn.mDownloadInfo?.taskKey)
                                    notifyDataSetChanged()
                                }

                                popup?.dismiss()
                            }
                    } else {
                        updateLayout.visibility = View.GONE
                    }


                }.setOutsideTouchable(true)
                .create()

            // The popup is anchored below clContent and lifted by 8 dp.
            popup?.showAsDropDown(binding.clContent, 0, -DensityUtil.dp2px(8f))
        }

        fun launchSplash(info: AppItem) {
            // A missing app name is passed as an empty string.
            SandBoxSplashActivity.start(mActivity, info.packageName, info.appName ?: "")
        }

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val info = getItem(position)
            binding.ivIcon.setImageDrawable(info.icon)
            binding.tvName.text = info.appName
            binding.sBoxUpdateBtn.visibility = if (info.beanGame == null) View.GONE else View.VISIBLE

            val game = info.beanGame
            if (game != null) {
                // downloadFrom is set on the game object before init hands it to the update
                // button.
                game.downloadFrom = 1
                binding.sBoxUpdateBtn.init(mActivity, game)

                binding.sBoxUpdateBtn.setOnLongPressListener {
                    showEditPopup(info, binding)
                }

            } else {
                // Releasing the button when there is no match keeps a reused holder from carrying
                // the previous game's state.
                binding.sBoxUpdateBtn.release()
            }

            // A tap is handled at most once per second. With no server match, the app launches.
            // When the update tag shows and update tips are on, a dialog asks the user: confirming
            // starts the update, declining launches the app. When the tips are off, the app
            // launches directly. When a match exists but the tag is hidden, the tap starts the
            // update.
            RxView.clicks(binding.root).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                if (info.beanGame != null) {
                    if (binding.sBoxUpdateBtn.isUpdateTagVisible()) {
                        if (PreferenceStore.getInstance().isGameUpdateTips()) {
                            val dialog = SandboxGameUpdateDialog(mActivity)

                            dialog.simpleLister = {
                                if (it) {
                                    ToastUtil.showToast(mActivity, "开始更新")
                                    binding.sBoxUpdateBtn.startUpdate()
                                } else {
                                    launchSplash(info)
                                }
                            }

                            dialog.show()
                        } else {
                            launchSplash(info)
                        }
                    } else {
                        binding.sBoxUpdateBtn.startUpdate()
                    }

                } else {
                    launchSplash(info)
                }
            }

            // The long press opens the edit popup unless the click is too fast, and it always
            // consumes the event.
            binding.clContent.setOnLongClickListener {
                if (!ClickUtil.isFastClick()) {
                    showEditPopup(info, binding)
                }
                return@setOnLongClickListener true
            }
        }
    }

    inner class UnfoldHolder(val binding: ItemSandboxBinding) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            binding.ivIcon.setImageResource(R.drawable.ic_my_app_unfold)
            binding.tvName.text = mActivity.getString(R.string.unfold_more)

            RxView.clicks(binding.root).throttleFirst(
                500, TimeUnit.MILLISECONDS
            ).subscribe {
                // The toggle happens before refresh, so the reload redraws with the new cell
                // count, and the listener then gets the new state.
                isUnfold = !isUnfold
                refresh()
                unFoldListener?.invoke(isUnfold)
            }
        }
    }

    init {
        // The app list starts loading at construction. The fields above are initialised first
        // because Kotlin runs initialisers and init blocks in declaration order.
        refresh()
    }
}
