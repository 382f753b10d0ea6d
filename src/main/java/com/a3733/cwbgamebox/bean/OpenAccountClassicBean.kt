package com.a3733.cwbgamebox.bean

data class OpenAccountClassicBean(
    val id: String? = null,
    val pid: String? = null,
    val title: String? = null)
