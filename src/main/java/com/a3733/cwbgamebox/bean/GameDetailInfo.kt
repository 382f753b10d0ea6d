package com.a3733.cwbgamebox.bean

data class GameDetailInfo(
    val key: String? = null,
    val title: String? = null,
    val value: String? = null)
