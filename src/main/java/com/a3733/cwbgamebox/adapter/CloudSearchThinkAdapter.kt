package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemCloudSearchThinkBinding

/**
 * Search suggestions of the cloud game chooser: the names of the games found so far; a tap hands
 * the name on to be searched.
 */
class CloudSearchThinkAdapter(activity: Activity, private val onItemClick: (String) -> Unit) :
    BaseVBAdapter<BeanGame>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ThinkHolder(getBinding(parent, R.layout.item_cloud_search_think))

    inner class ThinkHolder(val binding: ItemCloudSearchThinkBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            val name = item.notNullTitle
            binding.tvTitle.text = name
            binding.root.setOnClickListener { onItemClick(name) }
        }
    }
}
