package com.a3733.cwbgamebox.bean

data class BeanSandboxInit(
    val data: DataBean? = null) {

    data class BeanData(
        val open_click: String? = null,
        val open_speed: String? = null)

    data class DataBean(
        val delay_time: String? = null)
}
