package com.a3733.cwbgamebox.bean

data class BuyGameInfo(
    val data: DataBean? = null) {

    class PaywayList

    data class DataBean(
        val buy_amount: String? = null,
        val game: Game? = null,
        val payway_list: List<Any>? = null) {

        data class Game(
            val title: String? = null,
            val titlepic: String? = null)
    }
}
