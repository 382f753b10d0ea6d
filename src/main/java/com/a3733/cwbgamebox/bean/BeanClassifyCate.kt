package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanStatistics

data class BeanClassifyCate(
    val data: DataBean? = null) {

    data class Item(
        val id: String? = null,
        val title: String? = null,
        val big_id: Int = 0,
        val img: String? = null) : BeanStatistics()

    data class DataBean(
        val list: List<Any>? = null)
}
