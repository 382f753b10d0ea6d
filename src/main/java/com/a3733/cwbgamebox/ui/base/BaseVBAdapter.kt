/*
 * Adapter base that passes game items to WeChatGameManager: each batch given to addItems is sent
 * for game info on a background thread, and each BeanGame bound to a holder is reported as
 * exposed. getBinding inflates a data binding layout without attaching it.
 */
package com.a3733.cwbgamebox.ui.base

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.bean.BeanGame
import com.tencent.wxgame.WeChatGameManager
import kotlin.concurrent.thread

abstract class BaseVBAdapter<T>(activity: Activity) : HMBaseAdapter<T>(activity) {

    override fun addItems(items: List<*>?, clear: Boolean) {
        super.addItems(items, clear)
        try {
            // Requests game info for the added games on a background thread
            thread {
                if (!items.isNullOrEmpty()) {
                    val games = ArrayList<BeanGame>()
                    // Only BeanGame entries are kept; if none remain, no request is made.
                    items.filter { it is BeanGame }.map { games.add(it as BeanGame) }
                    if (games.isNotEmpty()) {
                        WeChatGameManager.getGameInfoList(mActivity, games)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <T> getBinding(layout: Int) : T {
        return DataBindingUtil.inflate(mActivity.getLayoutInflater(), layout, null, false)
    }

    /**
     * The parent only supplies layout params; attachToParent is false.
     */
    fun <T> getBinding(parent: ViewGroup?, layout: Int) : T {
        return DataBindingUtil.inflate(mActivity.getLayoutInflater(), layout, parent, false)
    }

    override fun onBindViewHolder(holder: HMBaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        if (item is BeanGame) {
            // Runs on every bind, so a rebound item is reported again.
            WeChatGameManager.reportExposureGame(item)
        }
    }


}
