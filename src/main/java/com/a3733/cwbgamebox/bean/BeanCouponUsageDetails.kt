/*
 * Wraps a nullable list of coupon usage entries, each made of three display texts.
 */
package com.a3733.cwbgamebox.bean

data class BeanCouponUsageDetails(
    val data: DataBean?
) {

    data class DataBean(
        val list: List<ItemBean>?
    )


    /**
     * All three fields are nullable strings.
     */
    data class ItemBean(
        val pay_title: String?,
        val create_time_text: String?,
        val amount_text: String?,
    )
}
