package com.a3733.cwbgamebox.bean

data class BeanHotSearch(
    val data: DataBean? = null) {

    data class HotSearch(
        val keyword: String? = null)

    data class HotSearchGame(
        val classid: String? = null,
        val id: String? = null,
        val title: String? = null,
        val titlepic: String? = null)

    data class DataBean(
        val hot_search: List<BeanHotSearch.HotSearch>? = null,
        val hot_search_game: List<BeanHotSearch.HotSearchGame>? = null)
}
