/*
 * A list of classification names in which the row at selectedPosition is marked with an icon and a
 * coloured title. Replacing data or selectedPosition redraws every row. A row click sets
 * selectedPosition before telling the listener, so the highlight has already moved when the
 * callback runs. showSelect hides the marking on all rows without changing the stored selection.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.a3733.cwbgamebox.bean.BeanClassify
import com.a3733.gamebox.R

class GiftClassifyAdapter : RecyclerView.Adapter<GiftClassifyAdapter.ClassifyViewHolder> {
    /**
     * The selection is not reset here, so after a shorter list arrives it may point past the end,
     * and then no row is marked.
     */
    var data: List<BeanClassify.Item> = ArrayList()
        set(data) {
            field = data
            notifyDataSetChanged()
        }
    /**
     * Starts at 0, so the first row is marked until a click or assignment changes it.
     */
    var selectedPosition = 0
        set(selectedPosition) {
            field = selectedPosition
            notifyDataSetChanged()
        }
    private var context: Context? = null
    /**
     * Plain field with no refresh, so a change only shows once rows are bound again.
     */
    var showSelect = true
    var listener: OnItemSelectListener? = null

    constructor(context: Context) {
        this.context = context
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The captured position is used in the click handler; it holds because every data or selection
     * change calls notifyDataSetChanged, which rebinds rows.
     */
    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(viewHolder: ClassifyViewHolder, position: Int) {
        val item: BeanClassify.Item = data[position]
        viewHolder.ivSelect.visibility =
            if (position == selectedPosition && showSelect) View.VISIBLE else View.INVISIBLE
        // The selected row gets the fixed colour and all other rows get black; with showSelect
        // false, every row is black.
        viewHolder.tvTitle.setTextColor(if (position == selectedPosition && showSelect) Color.parseColor("#32B768") else Color.BLACK)
        viewHolder.tvTitle.text = item.name
        viewHolder.itemView.setOnClickListener { view: View? ->
            selectedPosition = position
            // The item handed to the listener is read from data when the click happens, not when
            // the row was bound.
            listener?.onItemSelected(position, data[position])
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ClassifyViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_classify, viewGroup, false)
        return ClassifyViewHolder(itemView)
    }

    inner class ClassifyViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.iv_select)
        lateinit var ivSelect: ImageView

        init {
            // Fills both lateinit views from itemView; reading them before this runs would throw.
            ButterKnife.bind(this, itemView)
        }
    }

    interface OnItemSelectListener {
        fun onItemSelected(position: Int, bean: BeanClassify.Item)
    }
}
