/*
 * Shows category items as selectable labels in a list and sends throttled taps to a callback. Each
 * bind sets the label text, colour, selection, check mark and enabled state from the item, so
 * recycled rows show the current item's state.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemSecondClassifyDrawRightInnerBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class SecondClassifyDrawRightInnerAdapter(activity: Activity) :
    BaseVBAdapter<BeanClassifyCateAll.CategoryItem>(activity) {

    /**
     * Set by the owner and called with the tapped item; while null, taps do nothing.
     */
    var onItemClickListener: ((item: BeanClassifyCateAll.CategoryItem) -> Unit)? = null

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(getBinding(parent, R.layout.item_second_classify_draw_right_inner))
    }

    inner class ItemHolder(val binding: ItemSecondClassifyDrawRightInnerBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position)

            binding.tvName.text = item.title
            // throttleFirst passes the first tap and drops any others within 400 ms, so taps at 0
            // ms and 300 ms fire once, and a tap at 450 ms fires again.
            RxView.clicks(binding.root)
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe {
                    onItemClickListener?.invoke(item)
                }

            // isChecked is nullable, and comparing with true treats null as unchecked. A checked
            // row is always enabled and green whatever isEnable says.
            if (true == item.isChecked) {
                binding.tvName.isSelected = true
                binding.tvName.setTextColor(mActivity.resources.getColor(R.color.color_21b98a))
                itemView.isEnabled = true
                binding.ivCheck.visibility = View.VISIBLE
            } else {
                // Every branch sets the check mark, selection, colour and enabled flag, so no
                // value carries over from the item this holder showed before.
                binding.ivCheck.visibility = View.GONE
                binding.tvName.isSelected = false
                // A null isEnable counts as enabled. Only an explicit false disables the row and
                // greys its text.
                if (item.isEnable == null || item.isEnable == true) {
                    itemView.isEnabled = true
                    binding.tvName.setTextColor(mActivity.resources.getColor(R.color.text_333))
                } else {
                    itemView.isEnabled = false
                    binding.tvName.setTextColor(mActivity.resources.getColor(R.color.cccccc))
                }
            }
        }
    }
}
