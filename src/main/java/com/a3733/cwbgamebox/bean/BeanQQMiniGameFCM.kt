package com.a3733.cwbgamebox.bean

data class BeanQQMiniGameFCM(
    val data: DataBean? = null) {

    data class DataBean(
        val qq_info: String? = null,
        val wechat_info: String? = null)
}
