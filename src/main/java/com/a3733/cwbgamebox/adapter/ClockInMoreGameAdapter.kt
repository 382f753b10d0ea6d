/*
 * Lists games with a rounded icon and a title. Each row's click runs the constructor's callback
 * with that row's game, so the caller decides what choosing a game does.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemClockinMoreGameBinding
import image.ImageLoader

/**
 * The games of the clock-in "more games" sheet, icon and name; a tap hands the game to
 * [onItemClick].
 */
class ClockInMoreGameAdapter(activity: Activity, private val onItemClick: (BeanGame) -> Unit) :
    BaseVBAdapter<BeanGame>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        GameHolder(getBinding(parent, R.layout.item_clockin_more_game))

    inner class GameHolder(val binding: ItemClockinMoreGameBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Null items leave the row unbound.
            val item = getItem(position) ?: return
            ImageLoader.loadRounded(mActivity, item.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder)
            binding.tvName.text = item.notNullTitle
            // Set on each bind, so a recycled row hands on the game it now shows.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
