/*
 * Rows reuse the item_up_online_classify layout and show each category's title. Clicks go to a
 * single function held by the adapter.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanUpCate
import com.a3733.gamebox.databinding.ItemUpOnlineClassifyBinding

/**
 * The UP-resource categories, two to a row; a tap hands the category id to the listener.
 */
class UpResCateItemAdapter(activity: Activity) : BaseVBAdapter<JBeanUpCate.BeanUpCateItem>(activity) {

    /**
     * Looked up at click time, so a listener set after binding still receives taps. While it is
     * null a tap does nothing, and the id passed to it may itself be null.
     */
    private var onItemClickListener: ((String?) -> Unit)? = null

    fun setOnItemClickListener(listener: (String?) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        CateHolder(getBinding(parent, R.layout.item_up_online_classify))

    inner class CateHolder(val binding: ItemUpOnlineClassifyBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.title
            binding.root.setOnClickListener { onItemClickListener?.invoke(item.id) }
        }
    }
}
