/*
 * Shows subcategory tiles with an optional image and a title, and on tap chooses between two
 * screens based on the item's big_id.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import image.ImageLoader
import app.view.bindClickNoFast
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCate
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpCateNewInner2Binding

class UpCateItemNewInnerAdapter2(activity: Activity) : BaseVBAdapter<BeanClassifyCate.Item>(activity) {
    var onItemClickListener: ((String) -> Unit)? = null

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameHolder(getBinding<ItemUpCateNewInner2Binding>(parent, R.layout.item_up_cate_new_inner2))
    }

    internal inner class GameHolder(val binding: ItemUpCateNewInner2Binding) :
        HMBaseViewHolder(binding.getRoot()) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position)
            // A null img skips the load and leaves ivIcon as it is.
            item.img?.let {
                ImageLoader.loadUrlDefault(mActivity, it, binding.ivIcon)
            }
            binding.tvTitle.setText(item.title)
            // The tap goes through bindClickNoFast with item.click_id and false, as in the other
            // category adapters.
            binding.root.bindClickNoFast(item.click_id, false) {
                // Only a big_id of exactly 0 opens UpCollectionDetailsActivity with the item id. A
                // null or any other value opens SecondClassifyActivity; for example, big_id 5
                // sends "5" along with the item id.
                if(item.big_id==null || item.big_id != 0 ){
                    SecondClassifyActivity.start(mActivity,item.big_id.toString(),item.id)
                } else {
                    UpCollectionDetailsActivity.start(mActivity,item.id,null)
                }
            }
        }
    }
}
