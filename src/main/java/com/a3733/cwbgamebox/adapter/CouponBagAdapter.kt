/*
 * Binds each coupon into a row: the amount and the spend threshold are formatted through string
 * resources, and the title and expiry are shown as given.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanCoupon
import com.a3733.gamebox.databinding.ItemCouponBagBinding

/**
 * The coupons of a coupon bag: worth, the spend they need, name and expiry.
 */
class CouponBagAdapter(activity: Activity) : BaseVBAdapter<BeanCoupon>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        CouponHolder(getBinding(parent, R.layout.item_coupon_bag))

    inner class CouponHolder(val binding: ItemCouponBagBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // Null items are skipped.
            val item = getItem(position) ?: return
            // The amount is the argument of the cwbparts_money resource, so its formatting lives
            // in the resource.
            binding.tvMoney.text = mActivity.getString(R.string.cwbparts_money, item.money)
            // With no threshold the text is set to empty, which also clears a value left by a
            // recycled row.
            binding.tvReach.text = if (TextUtils.isEmpty(item.reachMoney)) ""
            else mActivity.getString(R.string.cwbparts_reach_money, item.reachMoney)
            binding.tvTitle.text = item.title
            binding.tvTime.text = item.expireTime
        }
    }
}
