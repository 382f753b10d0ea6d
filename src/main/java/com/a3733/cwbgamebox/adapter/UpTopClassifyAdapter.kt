/*
 * Shows categories as single text titles, with exactly one row highlighted as selected.
 * selectedPosition decides each row's style in onBindViewHolder. A click moves the selection,
 * redraws every row and reports the index and Category to the optional listener. The grid flag
 * chooses the item layout only when a view holder is created, so it should be set before the list
 * first creates its views. The context is stored at construction, and onCreateViewHolder
 * dereferences it with !!.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll.Category
import com.a3733.gamebox.R

class UpTopClassifyAdapter(context: Context) :
    RecyclerView.Adapter<UpTopClassifyAdapter.ClassifyViewHolder>() {
    private var context: Context? = null
    private var data: MutableList<Category> = mutableListOf<Category>()
    private var listener: OnCategoryClickListener? = null
    /**
     * This is an index into data for the highlighted row, starting at 0. It is not range-checked,
     * so a value outside 0 to size-1 simply leaves every row unhighlighted.
     */
    private var selectedPosition = 0
    private var grid = false
    /**
     * A full notifyDataSetChanged is needed because both the previously selected row and the new
     * one change style. data[i] is read at click time, so the list must still hold index i.
     */
    private fun onItemClick(i: Int, o: Any?) {
        selectedPosition = i
        notifyDataSetChanged()
        if (listener != null) {
            listener!!.onCategoryClick(i, data[i])
        }
    }

    public override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: ClassifyViewHolder, position: Int) {
        val bean = data[position]
        // A selected row shows white, bold, 14sp text on the shape_21b98a_co6 background. Every
        // other row shows text_333, normal, 13sp text on a transparent background, so each bind
        // resets both cases on recycled views.
        if (position == selectedPosition) {
            if (context != null) {
                if (context!!.resources != null) {
                    holder.tvTitle.setTextColor(context!!.resources.getColor(R.color.white))
                }
            }
            holder.tvTitle.textSize = 14f
            holder.tvTitle.setBackgroundResource(R.drawable.shape_21b98a_co6)
            holder.tvTitle.setTypeface(null, Typeface.BOLD)
        } else {
            if (context != null) {
                if (context!!.resources != null) {
                    holder.tvTitle.setTextColor(context!!.resources.getColor(R.color.text_333))
                }
            }
            holder.tvTitle.setTextSize(13f)
            holder.tvTitle.setBackgroundResource(R.color.transparent)
            holder.tvTitle.setTypeface(null, Typeface.NORMAL)
        }
        holder.tvTitle.text = bean.name
        // The lambda captures the position from bind time rather than asking the holder. It stays
        // correct only because every selection or data change here triggers a full rebind.
        holder.itemView.setOnClickListener { view: View -> this.onItemClick(position, view) }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyViewHolder {
        val view: View
        // grid is read once per holder creation. Changing it later affects only holders inflated
        // afterwards.
        if (grid) {
            view = LayoutInflater.from(context!!).inflate(R.layout.item_up_top_classify_g, parent, false)
        } else {
            view = LayoutInflater.from(context!!).inflate(R.layout.item_up_top_classify, parent, false)
        }
        return ClassifyViewHolder(view)
    }

    inner class ClassifyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView

        init {
            // Fills tvTitle from R.id.tv_title, so both item layouts must contain a TextView with
            // that id.
            ButterKnife.bind(this, itemView)
        }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(index: Int, bean: Category)
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun getListener(): OnCategoryClickListener? {
        return listener
    }

    fun setListener(listener: OnCategoryClickListener?) {
        this.listener = listener
    }

    fun isGrid(): Boolean {
        return grid
    }

    fun setGrid(grid: Boolean) {
        this.grid = grid
    }

    fun getData(): MutableList<Category> {
        return data
    }

    /**
     * Stores the caller's list itself rather than a copy. Edits made to it later appear only after
     * the next notify call.
     */
    fun setData(data: MutableList<Category>) {
        this.data = data
        notifyDataSetChanged()
    }

    init {
        this.context = context
    }
}
