package com.a3733.cwbgamebox.bean

data class BeanSandboxInit(
    val data: BeanData = BeanData()) {

    data class BeanData(
        var package_name: String? = null,
        val delay_time: Int = 0,
        val open_click: Int = 0,
        val open_speed: Int = 0)
}
