/*
 * Binds one card per row from BeanCard: an icon taken from the first non-null of three picture
 * fields, the money text and a title. Every card's tap is routed to the same action.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.BeanCard
import com.a3733.gamebox.databinding.ItemUpWelfareCenter648Binding
import app.util.ActivityRouter
import app.view.bindClickNoFast
import image.ImageLoader

/**
 * The welfare center's 648 gift cards, side by side: the game, the card's worth and title; a tap
 * opens the 648 gift-card page (which asks for login first).
 */
class Up648GiftBagAdapter(activity: Activity) : BaseVBAdapter<BeanCard>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        CardHolder(getBinding(parent, R.layout.item_up_welfare_center_648))

    inner class CardHolder(val binding: ItemUpWelfareCenter648Binding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            // Fallback order is the card's game_titlepic, then its own titlepic, then the nested
            // game's titlepic; when all three are null, no load is started for the icon.
            val icon = item.game_titlepic ?: item.titlepic ?: item.game?.titlepic
            if (icon != null) {
                ImageLoader.loadRounded(mActivity, icon, binding.ivIcon, 12f, R.drawable.shape_place_holder)
            }
            binding.tvMoney.text = item.money
            // game_title wins over title; a card with both null shows empty text.
            binding.tvTitle.text = item.game_title ?: item.title
            binding.root.bindClickNoFast(item.click_id) {
                ActivityRouter.handleAction(mActivity, BeanAction(20))
            }
        }
    }
}
