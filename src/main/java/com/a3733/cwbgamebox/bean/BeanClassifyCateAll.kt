package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanStatistics

data class BeanClassifyCateAll(
    val data: DataBean? = null) {

    data class Category(
        val id: Int = 0,
        val key: String? = null,
        val list: List<Any>? = null,
        val name: String? = null,
        val bg_img: String? = null,
        val icon: String? = null,
        val subtitle: String? = null) : BeanStatistics()

    data class CategoryItem(
        val id: String? = null,
        val title: String? = null,
        val isChecked: Boolean = false,
        val isEnable: Boolean = false,
        val click_id: String? = null)

    data class DataBean(
        val list: List<Any>? = null)
}
