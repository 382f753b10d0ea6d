package com.a3733.cwbgamebox.bean

data class OpenAccountBean(
    val area_text: String? = null,
    val current_price: String? = null,
    val game_icon: Boolean = false,
    val game_name: String? = null,
    val id: String? = null,
    val price: String? = null,
    val ruleDocument: Boolean = false)
