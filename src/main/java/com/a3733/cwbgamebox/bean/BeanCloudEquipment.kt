package com.a3733.cwbgamebox.bean

data class BeanCloudEquipment(
    val data: DataBean? = null) {

    data class DataBean(
        val error_msg: String? = null,
        val info: Info? = null,
        val is_show_home_btn: Boolean = false,
        val is_show_progress_text: Boolean = false,
        val loading_config_list: List<Any>? = null,
        val loading_end: String? = null,
        val timeout_tip: String? = null) {

        data class Info(
            val server_token: String? = null,
            val uid: String? = null)
    }

    data class EquipmentBean(
        val id: String? = null,
        var title: String? = null)
}
