/*
 * Holds an optional coupon bag payload together with a time value that defaults to zero.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanCoupon

data class BeanCouponBag(
    val data: DataBean?,
    val time: Long = 0
) {

    /**
     * Each field is nullable or defaulted, so an absent value gives null, zero or false.
     */
    data class DataBean(
        val list: List<BeanCoupon>?,
        val expire_time: Long = 0,
        val image: String?,
        val bg_color: String?,
        val txt: String?,
        val is_expansion: Boolean = false
    )
}
