/*
 * Groups an anchor view with a guide image and a thumbnail URL, all nullable and mutable after
 * construction.
 */
package app.model

import android.view.View

class GuideItem {
    var anchorView: View? = null    // 锚点
    var guideImg: String? = null    // 指引图
    /**
     * Set through the constructor alongside the other two fields.
     */
    var thumbUrl: String? = null

    constructor(anchorView: View?, guideImg: String?, thumbUrl: String?) {
        this.anchorView = anchorView
        this.guideImg = guideImg
        this.thumbUrl = thumbUrl
    }
}
