package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanGame

data class BeanClassifyCateGames(
    val data: DataBean? = null) {

    data class DataBean(
        val list: List<BeanGame>? = null)
}
