/*
 * Binds a list item that takes no space by setting its view to GONE.
 */
package com.a3733.cwbgamebox.adapter

import android.view.View
import cn.melsavio.libraries.base.HMBaseViewHolder

/**
 * 隐藏项
 */
class HiddenItemHolder(itemView: View) : HMBaseViewHolder(itemView) {
    override fun onBind(position: Int) {
        itemView.visibility = View.GONE
    }
}
