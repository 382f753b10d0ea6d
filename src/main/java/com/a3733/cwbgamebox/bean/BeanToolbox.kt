package com.a3733.cwbgamebox.bean

data class BeanToolbox(
    val data: String? = null) {

    data class BeanToolboxList(
        val game_list: List<Any>? = null,
        val title: String? = null)
}
