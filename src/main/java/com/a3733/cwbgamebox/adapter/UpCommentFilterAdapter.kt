/*
 * Shows a row of filter strings and tracks the selected one in mFilter. Tapping a row makes it the
 * selection and redraws every row, so only the row whose text matches is highlighted.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpCommentFilterBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class UpCommentFilterAdapter(activity: Activity) : BaseVBAdapter<String>(activity) {

    /**
     * Empty by default, so no row is selected unless one of the strings is itself empty.
     */
    var mFilter = ""

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return FilterHolder(getBinding(parent, R.layout.item_up_comment_filter))
    }

    fun setFilter(filter: String) {
        this.mFilter = filter
        // A full refresh is needed because both the old and the new selected rows change.
        notifyDataSetChanged()
    }

    inner class FilterHolder(val binding: ItemUpCommentFilterBinding) :
        HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val bean = getItem(position) as String

            binding.tvFilter.text = bean
            binding.tvFilter.isSelected = mFilter == bean


            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Tapping the current filter does nothing, which avoids a needless refresh.
                    if(mFilter == bean) return@subscribe
                    setFilter(bean)
                }
        }

    }
}
