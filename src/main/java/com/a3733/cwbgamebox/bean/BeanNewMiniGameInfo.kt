/*
 * Mutable holders nesting a head game block with its game list and a tab list under one nullable
 * data object.
 */
package com.a3733.cwbgamebox.bean

import com.a3733.gamebox.bean.BeanGame

data class BeanNewMiniGameInfo(
    var data: DataBean?
) {

    data class DataBean(
        var head_game: BeanHeadGame?,
        var tab_list: List<BeanTab>?,
        var head_subtitle: String?,
        var head_title: String?
    )

    data class BeanHeadGame(
        var type: Int = 0,
        var title: String?,
        var title_img: String?,
        var game_list: List<BeanGame>?
    )

    /**
     * Only id here is non-null and must be supplied.
     */
    data class BeanTab(
        var title: String?,
        var subtitle: String?,
        var title_img: String?,
        var id: String
    )


}
