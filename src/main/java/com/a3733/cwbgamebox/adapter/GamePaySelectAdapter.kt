/*
 * Lists payment ways with radio buttons and keeps the chosen index in the adapter. A tap moves the
 * choice, rebinds the old and new rows, then tells the listener.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BuyGameInfo
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemGamePaySelectBinding
import image.ImageLoader

/**
 * The ways to pay for a game, one chosen (the first at the start); a tap chooses a way and tells
 * the listener.
 */
class GamePaySelectAdapter(activity: Activity) : BaseVBAdapter<BuyGameInfo.PaywayList>(activity) {

    /**
     * Index of the checked row; starting at 0 checks the first.
     */
    private var selected = 0
    private var onItemClickListener: ((BuyGameInfo.PaywayList) -> Unit)? = null

    fun setOnItemClickListener(listener: (BuyGameInfo.PaywayList) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        PayHolder(getBinding(parent, R.layout.item_game_pay_select))

    inner class PayHolder(val binding: ItemGamePaySelectBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            item.icon?.let { ImageLoader.loadUrlWithPlaceholder(mActivity, it, binding.ivIcon, 0) }
            binding.rbSelect.isChecked = position == selected
            // Example: with row 0 chosen, tapping row 2 rebinds rows 0 and 2, unchecking one and
            // checking the other. Tapping the row already chosen rebinds it and still calls the
            // listener.
            binding.root.setOnClickListener {
                val old = selected
                selected = position
                notifyItemChanged(old)
                notifyItemChanged(position)
                onItemClickListener?.invoke(item)
            }
        }
    }
}
