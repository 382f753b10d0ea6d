/*
 * Holds one sign-in record as nullable fields, each null until deserialization or code sets it.
 */
package com.a3733.cwbgamebox.bean

class SignInLog {
    var create_time: Int? = null
    var day: String? = null
    var id: Int? = null
    var is_repair: Int? = null
    var mem_id: Int? = null
    var si_id: Int? = null
    var update_time: Int? = null
}
