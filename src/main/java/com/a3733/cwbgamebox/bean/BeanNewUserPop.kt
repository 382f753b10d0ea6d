/*
 * Optional image and title, nested by BeanIndexDialog entries as new_user_info.
 */
package com.a3733.cwbgamebox.bean

data class BeanNewUserPop(
    val data: DataBean?
) {

    data class DataBean(
        val image: String?,
        val title: String?
    )

}
