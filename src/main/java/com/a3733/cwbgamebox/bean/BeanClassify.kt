package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanStatistics

data class BeanClassify(
    val data: Boolean = false) {

    data class Item(
        val action_code: String? = null,
        val cate_id: String? = null,
        val extra_id: String? = null,
        val id: String? = null,
        val name: String? = null,
        val subclass: String? = null) : BeanStatistics()

    data class ItemData(
        val list: List<Any>? = null)
}
