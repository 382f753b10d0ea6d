/*
 * Binds coupon entries from a search result into rows showing the amount, the spend threshold, the
 * title and the validity period. Tapping a row opens the coupon list screen for that coupon's
 * game. Each bind subscribes a throttled click stream on the row root, and that stream routes to
 * onCouponClicked with the bound item.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import util.ClickUtil
import com.a3733.gamebox.bean.JBeanAllCoupon
import com.a3733.gamebox.databinding.ItemUpSearchCouponBinding
import com.a3733.gamebox.ui.coupon.mine.CouponListActivity
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class UpSearchOtherAdapter(activity: Activity) :
    BaseVBAdapter<JBeanAllCoupon.DataBean.BeanAllCoupon>(activity) {
    public override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return CouponHolder(getBinding<ItemUpSearchCouponBinding>(parent, R.layout.item_up_search_coupon))
    }

    inner class CouponHolder(val binding: ItemUpSearchCouponBinding) :
        HMBaseViewHolder(binding.root) {
        /**
         * This runs after the 500 ms throttle, and isFastClick adds a second guard. A fast click
         * or a null bean ends here with no navigation. Otherwise the coupon's gameId is passed as
         * a string along with a true flag.
         */
        fun onCouponClicked(bean: JBeanAllCoupon.DataBean.BeanAllCoupon?, o: Any?) {
            if (ClickUtil.isFastClick()) return
            if (bean == null) return
            CouponListActivity.startWithCoupon(
                mActivity,
                bean.gameId.toString(),
                true
            )
        }

        @SuppressLint("CheckResult")
        public override fun onBind(position: Int) {
            val bean = getItem(position)
            binding.tvMoney.text = bean.money
            // For example, a reachMoney of "100" produces "满100元可用"; the amount is concatenated
            // as-is, without formatting.
            binding.tvReachMoney.text = "满" + bean.reachMoney + "元可用"
            binding.tvRemark.text = bean.title
            binding.tvPeriod.text = bean.periodTitle

            // 用这个防止快速频繁点击
            RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(Consumer { o: Any? -> onCouponClicked(bean, o) })
        }
    }

}
