/*
 * Shows subcategory chips styled by the isSpecial flag fixed at construction. A tap opens
 * SecondClassifyActivity with the parent id held in bigId and the chip's own id, both as strings.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import app.view.bindClickNoFast
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpCateNewInnerBinding

class UpCateItemNewInnerAdapter(activity: Activity, val isSpecial: Boolean) : BaseVBAdapter<BeanClassifyCateAll.CategoryItem>(activity) {
    var onItemClickListener: ((String) -> Unit)? = null
    /**
     * Parent category id sent with every tap; the owner must set it before taps happen, otherwise
     * "0" is sent.
     */
    var bigId: Int = 0

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameHolder(getBinding<ItemUpCateNewInnerBinding>(parent, R.layout.item_up_cate_new_inner))
    }

    internal inner class GameHolder(val binding: ItemUpCateNewInnerBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position)
            binding.tvTitle.setText(item.title)

            // Text color and background are set in both branches, so a recycled view never keeps
            // the other style.
            if(isSpecial){
                binding.tvTitle.setTextColor(mActivity.resources.getColor(R.color.color_21b98a))

                binding.root.setBackgroundResource(R.drawable.shape_8021b98a_frame_co4)
            } else {
                binding.tvTitle.setTextColor(mActivity.resources.getColor(R.color.color_5a))
                binding.root.setBackgroundResource(R.drawable.shape_f9f9f9_co4)
            }


            // The click goes through bindClickNoFast with the item's click_id. The handler reads
            // bigId at tap time, so a later change to bigId also affects rows already bound.
            binding.root.bindClickNoFast(item.click_id, false) {
                SecondClassifyActivity.start(mActivity,bigId.toString(),item.id.toString())
            }

        }
    }
}
