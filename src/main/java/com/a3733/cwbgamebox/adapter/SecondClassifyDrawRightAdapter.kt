/*
 * Shows a list of groups, and every bind builds a fresh SecondClassifyDrawRightInnerAdapter for
 * the group's grid of items. Checked state lives both on each item's isChecked and in
 * checkedItems; the inner click handler flips the flag, updates the set and passes the set
 * outward, and reset clears both.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemSecondClassifyDrawRightBinding

/**
 * The category drawer's right side: each group's name over its items, three to a row. A tap checks
 * or unchecks an item; the listener gets the set of checked items after every change.
 */
class SecondClassifyDrawRightAdapter(activity: Activity) : BaseVBAdapter<BeanClassifyCateAll.Category>(activity) {

    /**
     * A LinkedHashSet, so the listener sees items in the order they were checked; the listener
     * receives this same set, not a copy.
     */
    private val checkedItems: MutableSet<BeanClassifyCateAll.CategoryItem> = LinkedHashSet()
    private var onChildItemClickListener: ((MutableSet<BeanClassifyCateAll.CategoryItem>) -> Unit)? = null

    fun setOnClildItemClickListener(listener: (MutableSet<BeanClassifyCateAll.CategoryItem>) -> Unit) {
        onChildItemClickListener = listener
    }

    /** Unchecks every item. */
    @SuppressLint("NotifyDataSetChanged")
    fun reset() {
        // Groups with a null list are skipped; the full notify then rebuilds every inner grid from
        // the cleared flags.
        items.forEach { group -> group.list?.forEach { it.isChecked = false } }
        checkedItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        GroupHolder(getBinding(parent, R.layout.item_second_classify_draw_right))

    inner class GroupHolder(val binding: ItemSecondClassifyDrawRightBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val group = getItem(position) ?: return
            binding.tvName.text = group.name
            // Because the grid is rebuilt from group.list on each bind, the checks it shows come
            // from the items' isChecked flags.
            val inner = SecondClassifyDrawRightInnerAdapter(mActivity)
            inner.setEnableFooter(false)
            inner.onItemClickListener = { item ->
                item.isChecked = !item.isChecked
                if (item.isChecked) checkedItems.add(item) else checkedItems.remove(item)
                inner.notifyDataSetChanged()
                onChildItemClickListener?.invoke(checkedItems)
            }
            binding.recyclerView.layoutManager = GridLayoutManager(mActivity, 3)
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = inner
            inner.addItems(group.list, true)
        }
    }
}
