package com.a3733.cwbgamebox.bean

data class OpenAccountClassicFilterData(
    val dataList: List<Any>? = null,
    var title: String? = null)
