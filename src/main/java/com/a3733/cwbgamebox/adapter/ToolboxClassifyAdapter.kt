/*
 * Extends SelectAdapter so that its selectManager decides which category is selected; onBind only
 * reads each item's isSelected to set the title's text colour and the selected state of both the
 * title and the row.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanToolboxCate
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.SelectAdapter
import com.a3733.gamebox.databinding.ItemToolboxClassifyBinding
import select.SelectManager

/**
 * The tool box's categories down the left, exactly one selected; a tap selects it and hands its
 * position to [onItemClick] so the tools scroll to it.
 */
class ToolboxClassifyAdapter(activity: Activity, private val onItemClick: (Int) -> Unit) :
    SelectAdapter<BeanToolboxCate>(activity) {

    init {
        // Set in init so the single-selection mode is in force before any row is bound or tapped.
        selectManager.setSelectMode(SelectManager.Mode.SINGLE_MUST_ONE_SELECTED)
    }

    /**
     * Inflated with DataBindingUtil against parent without attaching; the RecyclerView attaches
     * the row itself.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder = CateHolder(
        DataBindingUtil.inflate(mActivity.layoutInflater, R.layout.item_toolbox_classify, parent, false)
    )

    inner class CateHolder(val binding: ItemToolboxClassifyBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvName.text = item.title
            binding.tvName.isSelected = item.isSelected
            binding.root.isSelected = item.isSelected
            binding.tvName.setTextColor(mActivity.resources.getColor(if (item.isSelected) R.color.color_21b98a else R.color.text_333))
            binding.root.setOnClickListener {
                // The selection is updated before onItemClick runs, so the page scrolls only after
                // the highlight has moved.
                selectManager.select(position, true)
                onItemClick(position)
            }
        }
    }
}
