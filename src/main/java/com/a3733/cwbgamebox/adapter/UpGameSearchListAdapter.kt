/*
 * Extends the game list adapter so that the first search result uses its own layout, while every
 * later row uses the ordinary game row. Position 0 maps to view type 0 and a SearchGameHolder.
 * Every other position maps to type 1 and the parent's GameHolder.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemUpGameFirstItemBinding
import com.a3733.gamebox.databinding.ItemUpGameListBinding

class UpGameSearchListAdapter(
    activity: Activity
) : UpGameListAdapter(activity) {

    /**
     * The type depends only on position, so whichever game comes first always gets the first-item
     * layout.
     */
    override fun getItemViewType(position: Int, item: BeanGame?): Int {
        return when (position) {
            0 -> {
                0
            }

            else -> 1
        }
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return when (viewType) {
            0 -> {
                SearchGameHolder(
                    getBinding<ItemUpGameFirstItemBinding>(
                        parent,
                        R.layout.item_up_game_first_item
                    )
                )
            }

            else -> {
                GameHolder(
                    getBinding<ItemUpGameListBinding>(
                        parent,
                        R.layout.item_up_game_list
                    )
                )
            }
        }
    }

    inner class SearchGameHolder(val binding: ItemUpGameFirstItemBinding) :
        HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            val item = getItem(position)
            val companion = UpGameListAdapter.Companion
            // Reuses the parent's shared binder with this adapter's type and 72f as the last
            // argument, then bindTitleAndType fills the first row's title and type views.
            companion.bindGameItem(mActivity, binding, type, item, position, 72f)
            companion.bindTitleAndType(binding,item)
        }
    }
}
