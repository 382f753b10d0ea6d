package com.a3733.cwbgamebox.bean

data class BeanSandboxSdkInfo(
    val data: DataBean? = null) {

    data class BeanInfo(
        val version: Int = 0,
        val update_msg: String? = null,
        val down_url: String? = null)

    data class DataBean(
        val info: BeanInfo? = null)
}
