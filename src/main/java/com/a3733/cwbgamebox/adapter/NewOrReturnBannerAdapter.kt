/*
 * Feeds a banner in which each page holds a list of games shown in its own nested RecyclerView.
 * onCreateHolder inflates item_new_or_return_banner. onBindView builds a new UpGameListAdapter on
 * every bind, with type 0, no footer and the page's games.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemNewOrReturnBannerBinding
import com.youth.banner.adapter.BannerAdapter

class NewOrReturnBannerAdapter(val activity: Activity,list: List<List<BeanGame>>) : BannerAdapter<List<BeanGame>, NewOrReturnBannerAdapter.BannerViewHolder>(list) {

    override fun onBindView(holder: BannerViewHolder?, data: List<BeanGame>?, position: Int, size: Int) {
        val adapter = UpGameListAdapter(activity)
        adapter.type = 0
        holder?.binding?.mRecyclerView?.adapter = adapter
        // With nested scrolling off, the inner list does not dispatch nested scroll events to its
        // parents.
        holder?.binding?.mRecyclerView?.isNestedScrollingEnabled = false
        adapter.setEnableFooter(false)
        adapter.addItems(data,true)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            DataBindingUtil.inflate(
                activity.layoutInflater,
                R.layout.item_new_or_return_banner, parent, false
            )
        )
    }
    class  BannerViewHolder(val binding: ItemNewOrReturnBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
