/*
 * Tracks one selected row by position; setSelectedPosition moves it and rebinds just the two
 * affected rows, while each row's onBind takes its highlight and text colour from
 * selectedPosition. A tap goes through setSelectedPosition first, then the listener.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemSecondClassifyDrawLeftBinding

/**
 * The category groups down the left of the category drawer, one highlighted; a tap highlights it
 * and tells the listener.
 */
class SecondClassifyDrawLeftAdapter(activity: Activity) : BaseVBAdapter<BeanClassifyCateAll.Category>(activity) {

    /**
     * Row 0 stays selected until setSelectedPosition is called with another in-range position.
     */
    private var selectedPosition = 0
    private var onSelectListener: ((Int, BeanClassifyCateAll.Category) -> Unit)? = null

    fun setOnSelectListener(listener: (Int, BeanClassifyCateAll.Category) -> Unit) {
        onSelectListener = listener
    }

    fun setSelectedPosition(position: Int) {
        // Ignores the current row and anything outside 0 to items.size - 1; with 5 groups, for
        // example, 5 or -1 changes nothing.
        if (position == selectedPosition || position < 0 || position >= items.size) return
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        GroupHolder(getBinding(parent, R.layout.item_second_classify_draw_left))

    inner class GroupHolder(val binding: ItemSecondClassifyDrawLeftBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvName.text = item.name
            val selected = position == selectedPosition
            binding.tvName.isSelected = selected
            binding.root.isSelected = selected
            binding.tvName.setTextColor(mActivity.resources.getColor(if (selected) R.color.color_21b98a else R.color.text_333))
            binding.root.setOnClickListener {
                setSelectedPosition(position)
                // Called even when the tapped row was already selected, though then no rows are
                // rebound.
                onSelectListener?.invoke(position, item)
            }
        }
    }
}
