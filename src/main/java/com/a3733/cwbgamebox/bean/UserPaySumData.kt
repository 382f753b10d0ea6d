/*
 * Response wrapper whose Data carries a single amount that defaults to 0.0 rather than null.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

class UserPaySumData : JBeanBase() {
    var data: Data? = null

    class Data {
        var amount: Double = 0.0
    }
}
