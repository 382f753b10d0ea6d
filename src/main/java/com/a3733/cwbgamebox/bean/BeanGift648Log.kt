package com.a3733.cwbgamebox.bean

data class BeanGift648Log(
    val data: DataBean? = null) {

    data class DataBean(
        val configs: Configs? = null,
        val list: List<Any>? = null,
        val num: String? = null,
        val rule_text: String? = null) {

        data class Configs(
            val bg_color: String? = null,
            val get_game_color: String? = null,
            val get_time_color: String? = null,
            val titleimg: String? = null)
    }
}
