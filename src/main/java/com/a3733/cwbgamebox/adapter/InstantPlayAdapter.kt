/*
 * Shows games as rows of a rounded icon and a title, and a click opens that game's detail screen.
 * Clicks go through throttleFirst, so only the first tap in each 500 ms window opens the screen.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemInstantPlayBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class InstantPlayAdapter(activity: Activity) :
    BaseVBAdapter<BeanGame>(activity) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameHolder(getBinding(parent, R.layout.item_instant_play))
    }

    inner class GameHolder(val binding: ItemInstantPlayBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            val data =
                getItem(position)
            ImageLoader.loadRounded(
                mActivity,
                data.getTitlepic(),
                binding.ivIcon,
                12f,
                R.drawable.shape_place_holder
            )
            binding.tvName.setText(data.getTitle())
            // Subscribes again on each bind. The icon view is passed along with the game when the
            // detail screen is started.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe { o: Any? -> GameDetailActivity.start(mActivity, data, binding.ivIcon) }
        }
    }
}
