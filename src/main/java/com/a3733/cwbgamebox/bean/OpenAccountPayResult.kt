package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

class OpenAccountPayResult : JBeanBase() {
    val data: String? = null
}
