/*
 * Holds one sign-in prize entry for a given day, with separate status and button text for the
 * regular and VIP variants. Every field starts as null.
 */
package com.a3733.cwbgamebox.bean

class SignInPrizeBean {
    var button_text: String? = null
    var card: String? = null
    var day: Int? = null
    var id: Int? = null
    var img: String? = null
    var info: String? = null
    var si_id: Int? = null
    var status: Int? = null
    var vip_button_text: String? = null
    var vip_other_prize: Int? = null
    var vip_status: Int? = null
}
