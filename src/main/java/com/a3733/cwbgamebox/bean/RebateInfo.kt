package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

class RebateInfo : JBeanBase() {
    val data: String? = null

    data class Data(
        val xiaohao_list: List<Any>? = null)
}
