/*
 * Shows each home collection entry as a row with a rounded banner image and its title, and opens
 * the collection details screen when the row is tapped. onCreate inflates item_more_collect
 * through getBinding and wraps it in CollectHolder. CollectHolder's onBind reads the item at the
 * bound position and fills the views. Taps are throttled, so only the first click in any 500 ms
 * window reaches the start call.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.ItemMoreCollectBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class MoreCollectAdapter(activity: Activity) :
    BaseVBAdapter<BeanHomeCollect>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return CollectHolder(getBinding(parent, R.layout.item_more_collect))
    }

    inner class CollectHolder(val binding: ItemMoreCollectBinding)  :HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            ImageLoader.loadRounded(mActivity, item.listBanner, binding.ivIcon, 6.0f, R.drawable.shape_place_holder)
            binding.tvTitle.text = item.title
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // The id and title come from the item captured when the row was bound and are
                    // passed as the details screen's arguments.
                    UpCollectionDetailsActivity.start(
                        mActivity,
                        item.id,
                        item.title
                    )
                }
        }
    }
}
