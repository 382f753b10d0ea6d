/*
 * Binds each coin activity into a view-bound holder: icon, a title from text1 and a description
 * from text2. A click passes the whole item to ActivityRouter.handleAction.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.ItemUpWelfareCenterJbjyzListBinding
import app.util.ActivityRouter
import app.view.bindClickNoFast
import image.ImageLoader

/**
 * The clock-in page's coin activities, two to a row: icon, name and a line of text; a tap runs the
 * activity's action.
 */
class ClockInDataCoinActAdapter(activity: Activity) : BaseVBAdapter<BeanAction>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ActHolder(getBinding(parent, R.layout.item_up_welfare_center_jbjyz_list))

    inner class ActHolder(val binding: ItemUpWelfareCenterJbjyzListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Null items are skipped.
            val item = getItem(position) ?: return
            // With no icon URL, no load is started.
            if (!TextUtils.isEmpty(item.iconUrl)) {
                ImageLoader.loadRounded(mActivity, item.iconUrl, binding.ivIcon, 8f, R.drawable.shape_place_holder)
            }
            binding.tvTitle.text = item.text1
            binding.tvDesc.text = item.text2
            // An empty second line is hidden, so it takes no space.
            binding.tvDesc.visibility = if (TextUtils.isEmpty(item.text2)) View.GONE else View.VISIBLE
            // The click is set up through bindClickNoFast with the item's click_id, and the router
            // always receives the item bound here.
            binding.root.bindClickNoFast(item.click_id) {
                ActivityRouter.handleAction(mActivity, item)
            }
        }
    }
}
