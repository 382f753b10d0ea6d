/*
 * Lists question entries and passes each tapped entry to the callback given at construction, so
 * the caller decides what a tap does. ItemHolder assigns the item to the layout's bean variable,
 * and the layout's own bindings fill the row.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanIndexExtra
import com.a3733.gamebox.databinding.ItemMyItBoBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class MyItBoAdapter(activity: Activity,val onItemClickListener: (item: JBeanIndexExtra.QuestionBean) -> Unit) :
    BaseVBAdapter<JBeanIndexExtra.QuestionBean>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return ItemHolder(getBinding(parent, R.layout.item_my_it_bo))
    }

    inner class ItemHolder(val binding: ItemMyItBoBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position)
            binding.bean = item
            // throttleFirst lets the first click through and drops further clicks for the next
            // 1000 ms, so a double tap calls the callback only once.
            RxView.clicks(itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe {
                    onItemClickListener.invoke(item)
                }
        }
    }
}
