/*
 * Lists drafts with their content and formatted creation time, with an optional selection mode in
 * which tapping a row toggles its item's isSelect flag. selectRecords holds the selected positions
 * alongside those flags. The click handler, selectAll and selectNone each update both and then
 * redraw. Taps reach onItemClickListener in both modes.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import util.TimeFormatter
import butterknife.BindView
import butterknife.ButterKnife
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanUpDrafts
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class UpDraftsAdapter(activity: Activity?) : HMBaseAdapter<BeanUpDrafts.ItemBean>(activity) {
    /**
     * When true, rows show a leading delete drawable and taps toggle selection; changing it does
     * not redraw by itself.
     */
    var isSelectStyle: Boolean = false


    var onItemClickListener: ((item:BeanUpDrafts.ItemBean) -> Unit)? = null

    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        val itemView = inflate(parent, R.layout.item_up_draft)
        return ViewHolder(itemView)
    }

    inner  class ViewHolder(itemView: View) : HMBaseViewHolder(itemView) {

        @BindView(R.id.tvContent)
        lateinit var tvContent: TextView

        @BindView(R.id.tvTime)
        lateinit var tvTime: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        override fun onBind(position: Int) {
            val item = getItem(position)
            // The click handler reads this tag rather than the bound position, so a recycled row
            // acts on the item it currently shows.
            itemView.tag = position
            tvContent?.text = item.content
            tvTime?.text = TimeFormatter.format(item.create_time)
            val delDrawable =
                mActivity.resources.getDrawable(R.drawable.selector_up_draft_del)
            tvContent?.setCompoundDrawablesWithIntrinsicBounds(
                if (isSelectStyle) delDrawable else null,
                null,
                null,
                null
            )
            tvContent?.isSelected = item.isSelect
            // throttleFirst passes the first tap and drops later ones within 500 ms, so taps at 0
            // and 300 ms give one event.
            RxView.clicks(this.itemView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    val tagPosition = itemView.tag.toString().toInt()
                    val tagItem = getItem(tagPosition)
                    if (isSelectStyle) {
                        tagItem.isSelect = !tagItem.isSelect
                        if (tagItem.isSelect) {
                            // Skipping duplicates keeps selectRecords.size equal to the count of
                            // selected rows, which isSelectAll compares against.
                            if (tagPosition !in selectRecords) {
                                selectRecords.add(tagPosition)
                            }
                        } else {
                            // With Int elements this removes the value, not the element at that
                            // index.
                            selectRecords.remove(tagPosition)
                        }
                        Log.e("selectRecords", selectRecords.toString())
                        notifyItemChanged(tagPosition)
                    }
                    // The listener runs after any toggle, so in selection mode it sees the updated
                    // isSelect.
                    onItemClickListener?.invoke(tagItem)
                })

        }

    }

    var selectRecords = ArrayList<Int>()
    fun selectAll() {
        for (i in items.indices) {
            items[i].isSelect = true
            if (i !in selectRecords) {
                selectRecords.add(i)
            }
        }
        notifyDataSetChanged()
    }

    fun selectNone() {
        for (item in items) {
            item.isSelect = false
        }
        selectRecords.clear()
        notifyDataSetChanged()
    }

    /**
     * Compares counts only: 5 items with 5 recorded positions is true, and an empty list with no
     * records is also true.
     */
    val isSelectAll: Boolean
        get() = items.size == selectRecords.size

}
