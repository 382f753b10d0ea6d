/*
 * Shows one row per coupon usage record, taking the text straight from the record's fields with no
 * formatting.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanCouponUsageDetails
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemCouponUsageDetailsBinding

/**
 * The uses of a coupon: what was paid, when, and the amount, each as the server wrote it.
 */
class CouponUsageDetailsAdapter(activity: Activity) : BaseVBAdapter<BeanCouponUsageDetails.ItemBean>(activity) {

    /**
     * Each holder wraps a binding of item_coupon_usage_details made by getBinding.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        UsageHolder(getBinding(parent, R.layout.item_coupon_usage_details))

    inner class UsageHolder(val binding: ItemCouponUsageDetailsBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Null records are skipped.
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.pay_title
            binding.tvTime.text = item.create_time_text
            binding.tvAmount.text = item.amount_text
        }
    }
}
