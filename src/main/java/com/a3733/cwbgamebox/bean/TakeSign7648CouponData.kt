/*
 * Wraps a JBeanBase response whose nested Data holds a title and a coupon. Data and CouponBean
 * implement Serializable, so Java serialization can write them.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

import java.io.Serializable

class TakeSign7648CouponData : JBeanBase() {

    var data: Data? = null

    class Data : Serializable {
        var title: String? = null
        var coupon: CouponBean? = null

        class CouponBean : Serializable {
            var money: String? = null
            var reach_money: String? = null
            /**
             * The expiry is a nullable Long, while the coupon's other fields are strings.
             */
            var expire_time: Long? = null
            var txt: String? = null
        }
    }
}
