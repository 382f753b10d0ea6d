/*
 * Each row binds a CateThemeBean's title. A tap starts UpOnlineClassifyListActivity with the
 * adapter's class id plus the theme's oldId, title and type.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.UpOnlineClassifyListActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameCateNav
import com.a3733.gamebox.databinding.ItemUpOnlineClassifyBinding

/**
 * The themes of an online-game class, two to a row; a tap opens the class's games of that theme.
 */
class UpOnlineClassifyAdapter(activity: Activity) : BaseVBAdapter<JBeanGameCateNav.CateThemeBean>(activity) {

    /**
     * Read when a row is tapped, not when it is bound, so calling setClassId after the rows are
     * drawn still affects later taps. A null value is passed through as it is.
     */
    private var classId: String? = null

    fun setClassId(classId: String?) {
        this.classId = classId
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        ThemeHolder(getBinding(parent, R.layout.item_up_online_classify))

    inner class ThemeHolder(val binding: ItemUpOnlineClassifyBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            // A null item skips both the title and the click handler.
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.title
            binding.root.setOnClickListener {
                UpOnlineClassifyListActivity.start(mActivity, classId, item.oldId, item.title, item.type)
            }
        }
    }
}
