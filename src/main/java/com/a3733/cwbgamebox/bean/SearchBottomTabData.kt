package com.a3733.cwbgamebox.bean

data class SearchBottomTabData(
    val data: Data? = null) {

    data class Data(
        val cate_list: List<Any>? = null,
        val collect_list: List<Any>? = null,
        val game_list: List<Any>? = null)
}
