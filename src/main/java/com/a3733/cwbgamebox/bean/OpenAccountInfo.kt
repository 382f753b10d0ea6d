package com.a3733.cwbgamebox.bean

data class OpenAccountInfo(
    val data: String? = null)
