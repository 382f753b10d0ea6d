/*
 * Binds games to rows with a rounded cover, a title and a download button; tapping the row opens
 * the game's detail screen.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemUpCollectionGameBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class UpCollectionGameAdapter(activity: Activity) : BaseVBAdapter<BeanGame>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameHolder(getBinding<ItemUpCollectionGameBinding>(parent, R.layout.item_up_collection_game))
    }

    internal inner class GameHolder(val binding: ItemUpCollectionGameBinding) : HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {

            val item = getItem(position)
            binding.tvName.setText(item.title)

            // Uses corner radius 12 with the placeholder shape; the final 95 is passed to
            // loadRoundedWithStyle as is.
            ImageLoader.loadRoundedWithStyle(mActivity, item.titlepic, binding.ivIcon, 12f,  R.drawable.shape_place_holder,95)


            // The download button is set up on every bind with the current game, so a recycled row
            // follows the new game.
            binding.downloadBtn.init(mActivity, item)

            // Row taps are throttled to one per 500 ms, and the icon view is passed to
            // GameDetailActivity.start along with the game.
            RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                GameDetailActivity.start(mActivity, item, binding.ivIcon)
            }
        }
    }
}
