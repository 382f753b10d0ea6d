/*
 * Shows a fixed grid of six sandbox app slots and lets the user launch, update, reorder or delete
 * the apps in them. refresh loads the sandbox apps on an io thread, hands the list to the adapter
 * on the main thread, and then calls fetchGameInfo. fetchGameInfo sends every item to upgradeGames
 * and attaches each returned game to the item with the same package name. Each holder turns a
 * click into launching the app, starting an update or asking first, depending on the attached
 * game, the update tag and the update-tips preference. A long press opens a popup stored in the
 * shared popup field; its actions move the app to the top, delete it, or start or cancel its
 * update.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import app.account.PreferenceStore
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
import com.a3733.gamebox.databinding.ItemUpIndexSandboxBinding
import com.a3733.gamebox.download.GameDownloadHelper
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import util.ActivityLauncher
import util.ToastUtil
import util.ViewPaddingUtil

import app.importer.SandBoxImporter

import util.DensityUtil

import model.AppItem

class UpIndexSandboxAdapter(activity: Activity) : BaseVBAdapter<AppItem>(activity) {
    /**
     * Holds the most recently built popup, and every popup action dismisses through it, so opening
     * a second popup replaces the reference to the first.
     */
    var popup: CommonPopupWindowUtils? = null
    /**
     * Assigned in init before refresh runs, because the io-thread work in refresh reads it.
     */
    private val packageManager: PackageManager

    @SuppressLint("CheckResult")
    fun refresh() {
        Observable.create { emitter: ObservableEmitter<List<AppItem>> ->
            val items = SandBoxImporter.getInstance().getPendingImports(mActivity)
            // The third argument is true only when getPendingImports returns null or an empty
            // list; with two pending imports it is false.
            val list = AppInfoUtils.getAppInfoList(
                packageManager, SandboxMagic.getAppList(),
                items == null || items.size <= 0
            )
            emitter.onNext(list)
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items: List<AppItem> ->
                addItems(items, true)
                // Runs after addItems so that the upgrade request is built from the freshly loaded
                // list.
                fetchGameInfo()
            }
    }

    fun fetchGameInfo() {
        // With no items no request is sent, and any game already attached to an item stays as it
        // was.
        if (items == null || items.isEmpty()) {
            return
        }
        val gameList: MutableList<BeanApkInfo> = ArrayList()
        for (item in items) {
            // One entry per item, including items beyond the six visible slots.
            gameList.add(BeanApkInfo(item.packageName, item.versionName, item.versionCode))
        }
        GameApi.getInstance().upgradeGames(gameList, mActivity, object : HttpCallback<JBeanGameList?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onOk(bean: JBeanGameList?) {
                val games = bean!!.data.list
                if (games != null && !games.isEmpty()) {
                    // Each item's game is cleared and then set to any returned game with the same
                    // packageName; if two returned games share a package, the later one in the
                    // list wins.
                    for (item in items) {
                        if (item.beanGame != null) {
                            item.beanGame = null
                        }
                        for (game in games) {
                            if (item.packageName.equals(game.packageName)) {
                                item.beanGame = game
                            }
                        }
                    }
                } else {
                    // A null or empty result detaches every game, so after the redraw no slot
                    // shows an update button.
                    for (item in items) {
                        if (item.beanGame != null) {
                            item.beanGame = null
                        }
                    }
                }
                // A full redraw is used because any slot may have gained or lost its game.
                notifyDataSetChanged()
            }

            // A failed request leaves every item's attached game unchanged.
            override fun onNg(code: Int, msg: String) {}
        })
    }

    // Always six slots; slots without an item show a placeholder
    override fun getItemCount(): Int {
        // Only the first six items are ever shown; extra items stay in items and are still sent
        // to upgradeGames.
        return 6
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        // Every slot uses the same item layout, whatever the view type.
        return AppHolder(getBinding<ItemUpIndexSandboxBinding>(parent, R.layout.item_up_index_sandbox))
    }

    inner class AppHolder(val binding: ItemUpIndexSandboxBinding) : HMBaseViewHolder(
        binding.getRoot()
    ) {
        public override fun onBind(position: Int) {
            // A null item marks a placeholder slot, handled in the else branch.
            val info = getItem(position) as AppItem?
            if (info != null) {
                binding.ivIcon.setImageDrawable(info.icon)
                // The update button appears only when a game is attached; release is called when
                // none is.
                binding.sBoxUpdateBtn.setVisibility(if (info.beanGame == null) View.GONE else View.VISIBLE)
                val game = info.beanGame
                if (game != null) {
                    game.downloadFrom = 1
                    binding.sBoxUpdateBtn.init(mActivity, game)
                    binding.sBoxUpdateBtn.setOnLongPressListener { showPopup(info, binding) }
                } else {
                    binding.sBoxUpdateBtn.release()
                }
                // Clicks within 1000 ms of the last accepted one are dropped, so clicks at 0, 400
                // and 1200 ms act at 0 and 1200.
                val observable = RxView.clicks(binding.getRoot())
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                // No game launches the app. A game with the update tag hidden starts the update
                // directly. With the tag shown, the tips preference decides between asking in a
                // dialog and launching.
                observable.subscribe {
                    // info.beanGame is read at click time, so a later fetchGameInfo result changes
                    // what a click does.
                    if (info.beanGame != null) {
                        if (binding.sBoxUpdateBtn.isUpdateTagVisible()) {
                            val update = PreferenceStore.getInstance().isGameUpdateTips()
                            if (update) {
                                val dialog = SandboxGameUpdateDialog(mActivity)
                                // Choosing update starts the download from this slot's button;
                                // declining launches the app as it is.
                                dialog.simpleLister = { isUpdate ->
                                    if (isUpdate) {
                                        ToastUtil.showToast(mActivity, "开始更新")
                                        binding.sBoxUpdateBtn.startUpdate()
                                    } else {
                                        openSplash(info)
                                    }
                                }
                                dialog.show()
                            } else {
                                openSplash(info)
                            }
                        } else {
                            binding.sBoxUpdateBtn.startUpdate()
                        }
                    } else {
                        openSplash(info)
                    }
                }
                // Returning true consumes the long press so it is not also treated as a click.
                binding.clContent.setOnLongClickListener {
                    showPopup(info, binding)
                    true
                }
            } else {
                // Placeholder slots clear the root click and long-press listeners and hide the
                // update button; the Rx subscription from a previous bind of this holder is not
                // removed here.
                binding.getRoot().setOnClickListener(null)
                binding.clContent.setOnLongClickListener(null)
                binding.sBoxUpdateBtn.setVisibility(View.GONE)
                binding.ivIcon.setImageResource(R.drawable.ic_up_home_recently_play_list_placeholder)
            }
        }

        fun openSplash(info: AppItem) {
            // A null appName is passed as an empty string.
            SandBoxSplashActivity.start(
                mActivity, info.packageName,
                info.appName ?: ""
            )
        }

        fun showPopup(info: AppItem, binding: ItemUpIndexSandboxBinding) {
            var updateText = "更新"
            var showUpdate = false
            if (info.beanGame != null) {
                // Download info on the button means a task already exists, so the popup offers to
                // cancel it instead.
                val downloadInfo = binding.sBoxUpdateBtn.mDownloadInfo
                if (downloadInfo != null) {
                    updateText = "取消更新"
                }
                showUpdate = true
            }
            // The view click listener receives the popup's inflated view and wires each action
            // section found in it.
            popup = CommonPopupWindowUtils.Builder(mActivity)
                .setView(R.layout.popup_up_sandbox_app_edit)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundLevel(1.0f)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnClickListener { v: View, _: Int ->
                    val llTop = v.findViewById<View>(R.id.ll_top)
                    // The top and delete sections are optional in the layout, but ll_update,
                    // tv_update and iv_update are required.
                    if (llTop != null) {
                        RxView.clicks(llTop)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                if (popup != null) {
                                    popup!!.dismiss()
                                }
                                // Reordering removes the item and reinserts it at index 0, redraws
                                // from slot 0, and then stores the new order through moveToTop.
                                removeItem(info)
                                getItems().add(0, info)
                                notifyItemRangeChanged(0, items.size)
                                SandboxMagic.moveToTop(info.packageName)
                            }
                    }
                    val llDel = v.findViewById<View>(R.id.ll_del)
                    if (llDel != null) {
                        RxView.clicks(llDel)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                if (popup != null) {
                                    popup!!.dismiss()
                                }
                                // The app is deleted from the sandbox before its item leaves the
                                // list; the remaining items then shift up one slot.
                                SandboxMagic.deleteApp(info)
                                removeItem(info)
                                // The slot count stays fixed, so every slot is refreshed after
                                // the item has been taken out of the list.
                                notifyItemRangeChanged(0, itemCount)
                            }
                    }
                    val llUpdate = v.findViewById<View>(R.id.ll_update)!!
                    if (showUpdate) {
                        llUpdate.visibility = View.VISIBLE
                        val tv: TextView = v.findViewById(R.id.tv_update)!!
                        val iv: ImageView = v.findViewById(R.id.iv_update)!!
                        tv.text = updateText
                        // The icon follows the label chosen when the popup was built.
                        iv.setImageResource(if (updateText == "更新") R.mipmap.ic_sandbox_app_update else R.mipmap.ic_sandbox_app_no_update)
                        RxView.clicks(llUpdate)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe {
                                // updateText is fixed when the popup opens, so this branch
                                // reflects the download state at that moment, not at the time of
                                // the click.
                                if (updateText == "更新") {
                                    ToastUtil.showToast(mActivity, "开始更新")
                                    binding.sBoxUpdateBtn.startUpdate()
                                } else {
                                    // The task is removed only while the activity is not
                                    // finishing; the redraw then shows the button without the
                                    // removed task.
                                    if (!ActivityLauncher.isFinishing(mActivity)) {
                                        GameDownloadHelper.getInstance().removeTask(
                                            binding.sBoxUpdateBtn.mDownloadInfo?.taskKey
                                        )
                                        notifyDataSetChanged()
                                    }
                                }
                                // The popup is dismissed after either the update or the cancel.
                                if (popup != null) {
                                    popup!!.dismiss()
                                }
                            }
                    } else {
                        llUpdate.visibility = View.GONE
                    }
                }
                .setOutsideTouchable(true)
                .create()
            // The popup opens below clContent, raised by 8 dp so that it overlaps the item's
            // bottom edge.
            if (popup != null) {
                popup!!.showAsDropDown(
                    binding.clContent, 0, -DensityUtil.dp2px(8f)
                )
            }
        }
    }

    init {
        // Must come before refresh, which reads packageManager on a background thread.
        packageManager = activity.packageManager
        refresh()
        // The list has no footer, so the six slots are the only rows.
        setEnableFooter(false)
    }
}
