package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanStatistics

data class BeanSignInList(
    val desc: String? = null,
    val game_id: String? = null,
    val game_subtitle: String? = null,
    val game_title: String? = null) : BeanStatistics()
