/*
 * Binds category items to rows with a rounded icon and a title, and reports a row tap to the owner
 * through onItemClickListener, passing the item's id as a string.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCate
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpCateListBinding

class UpCateItemAdapter(activity: Activity) : BaseVBAdapter<BeanClassifyCate.Item>(activity) {
    /**
     * Set by the owner; while it is null, taps do nothing.
     */
    var onItemClickListener: ((String) -> Unit)? = null

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameHolder(getBinding<ItemUpCateListBinding>(parent, R.layout.item_up_cate_list))
    }

    internal inner class GameHolder(val binding: ItemUpCateListBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            ImageLoader.loadRounded(mActivity, item.img, binding.ivIcon, 8f, R.drawable.shape_place_holder)
            binding.tvTitle.setText(item.title)

            binding.getRoot().setOnClickListener {
                val targetId = item.id
                // Items without an id are still shown, but their taps are dropped, so the listener
                // only ever receives non-null ids.
                if(targetId!=null){
                    onItemClickListener?.invoke(targetId)
                }
            }
        }
    }
}
