package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.JBeanBase

class JBeanToolBoxIndex : JBeanBase() {
    val data: String? = null
}
