/*
 * Lists recently played simulator games as a rounded icon with a title, and opens a game's detail
 * screen when its row is tapped.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemSimulatorRecentPlayBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import image.ImageLoader
import java.util.concurrent.TimeUnit

class SimulatorGameRecentPlayAdapter(
    val activity: Activity
) : BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ItemHolder(getBinding(parent, R.layout.item_simulator_recent_play))

    inner class ItemHolder(
        private val binding: ItemSimulatorRecentPlayBinding
    ) : HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // A null item returns before binding, so the holder keeps whatever icon, title and
            // click handler it had.
            val item = getItem(position) ?: return
            // The 12f corner radius and placeholder drawable match the ones used by the zone new
            // game list.
            ImageLoader.loadRounded(mActivity, item.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder10)
            binding.tvTitle.text = item.notNullTitle
            // Root taps are throttled to one per 500 ms, so repeated taps start the detail screen
            // once.
            RxView.clicks(binding.root)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {  GameDetailActivity.start(activity, item) }
        }

    }
}
