package com.a3733.cwbgamebox.bean

data class BeanSandboxSdkInfo(
    val data: DataBean? = null) {

    data class BeanInfo(
        val update_msg: String? = null)

    data class DataBean(
        val info: String? = null)
}
