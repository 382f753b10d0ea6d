package com.a3733.cwbgamebox.bean

/**
 * The free user name the server proposes for a quick registration.
 */
data class BeanQuickRegister(
    var data: DataBean?
) {

    data class DataBean(
        var username: String?
    )
}
