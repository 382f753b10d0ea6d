package com.a3733.cwbgamebox.bean

/**
 * action_code defaults to 0 when the response omits it.
 */
class ToolBoxBean {
    /**
     * title	string	工具名称
     * desc	string	介绍
     * action_code	integer	工具功能类型代码
     * icon	string	icon 图标地址
     * txt	string	说明
     */
    var title: String? = null
    var desc: String? = null
    var action_code = 0
    var icon: String? = null
    var txt: String? = null
    var video_thumb: String? = null
    var video_url: String? = null

    var is_apply = false
    /**
     * is_apply and isSelect start false; isSelect looks like local selection state, set after
     * parsing.
     */
    var isSelect = false
}
