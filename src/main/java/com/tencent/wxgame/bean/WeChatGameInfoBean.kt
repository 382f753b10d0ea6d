/*
 * Models a response with an error code, a return code, a message and an optional list of mini game
 * entries. Every field is nullable or has a default, so readers must null-check before use.
 */
package com.tencent.wxgame.bean

import androidx.annotation.Nullable

/**
 * Only errcode is a val; the other fields can be reassigned after construction.
 */
data class WeChatGameInfoBean
    (
    @Nullable
    val errcode: Int?,
    @Nullable
    var ret: Int?,
    @Nullable
    var msg: String?,
    @Nullable
    var appInfoList: MutableList<GameInfo>?,
) {

    // Score, actInfo and isShutDown default to zero. To leave them out, callers must pass the
    // later parameters by name, because those parameters have no defaults.
    data class GameInfo(
        @Nullable
        var appID: String?,//某款游戏的AppID
        @Nullable
        var userName: String?,// 某款游戏的User Name
        @Nullable
        var appName: String?,//某款游戏的名称
        @Nullable
        var briefIntro: String?,//某款游戏的简短介绍
        @Nullable
        var logo: String?,//某款游戏的logo
        @Nullable
        var logoSquare: String?,//小游戏方形logo
        var score: Float = 0f,//小游戏评分
        var actInfo: Int = 0,//小游戏信息
        @Nullable
        var wechatAppPath: String?,//小游戏跳转到微信应用的路径
        @Nullable
        var extData: String?,// 小游戏扩展信息
        @Nullable
        var recommendID: String?,//小游戏推荐ID
        var isShutDown: Int = 0,//小游戏是否停运
        @Nullable
        var categoryName: String?,//小游戏一级分类
        @Nullable
        var subcategoryName: String?,//小游戏二级分类
    )

}
