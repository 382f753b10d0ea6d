/*
 * Pairs two amounts, one before and one after, with coupon ids and an image.
 */
package com.a3733.cwbgamebox.bean

data class BeanCouponDilate(
    val data: DataBean?
) {

    data class DataBean(
        val money: BeanDilate?,
        val money_after: BeanDilate?,
        val couponIds: String?,
        val image: String?,
    )


    /**
     * Money and availability are kept as nullable strings, not numbers.
     */
    data class BeanDilate(
        val money: String?,
        val game_available: String?
    )
}
