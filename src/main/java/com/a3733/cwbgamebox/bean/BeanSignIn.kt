package com.a3733.cwbgamebox.bean

data class BeanSignIn(
    val data: DataBean? = null) {

    data class DataBean(
        val list: List<Any>? = null)
}
