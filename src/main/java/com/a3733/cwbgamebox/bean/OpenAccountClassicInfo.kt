package com.a3733.cwbgamebox.bean

data class OpenAccountClassicInfo(
    val data: Data? = null) {

    data class Data(
        val area_text: String? = null,
        val cate: String? = null,
        val rule_document: Rule_document? = null,
        val sub_cate: String? = null) {

        data class Rule_document(
            val rule_description: String? = null)
    }
}
