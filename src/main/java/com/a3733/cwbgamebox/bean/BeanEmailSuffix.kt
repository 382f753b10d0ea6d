/*
 * Holds allowed email suffixes and an integer code that defaults to zero; unlike its siblings,
 * data is non-null.
 */
package com.a3733.cwbgamebox.bean

data class BeanEmailSuffix(
    var data: DataBean
) {

    data class DataBean(
        var email_suffix: List<String>?,
        var user_email_code: Int = 0
    )
}
