/*
 * Lists top-level categories, each row showing a name, a two-column grid of its subcategories and
 * a more button. Each bind builds a fresh UpCateItemNewInnerAdapter2 for the inner grid, so
 * subcategory taps are handled there. Taps on the more button go back to the owner through
 * onMoreClickListener with the whole item.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassify
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpCateNewBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class UpCateItemNewAdapter(activity: Activity) : BaseVBAdapter<BeanClassify.Item>(activity) {
    var onMoreClickListener: ((BeanClassify.Item) -> Unit)? = null

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return GameHolder(getBinding<ItemUpCateNewBinding>(parent, R.layout.item_up_cate_new))
    }

    internal inner class GameHolder(val binding: ItemUpCateNewBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            // A null item at this position leaves the recycled row as it was.
            val item = getItem(position) ?: return
            binding.tvTitle.setText(item.name)

            val subclass = item.subclass

            if(subclass!=null && subclass.isNotEmpty()) {
                binding.recyclerInner.visibility = View.VISIBLE

                binding.recyclerInner.setLayoutManager(GridLayoutManager(mActivity, 2))
                // Nested scrolling is off so the inner grid does not scroll on its own inside the
                // outer list.
                binding.recyclerInner.isNestedScrollingEnabled = false
                val innerAdapter = UpCateItemNewInnerAdapter2(mActivity)
                innerAdapter.setEnableFooter(false)
                binding.recyclerInner.setAdapter(innerAdapter)
                innerAdapter.addItems(item.subclass, true)

            } else {
                // GONE frees the grid's space when subclass is null or empty, so a recycled row
                // shows no earlier grid.
                binding.recyclerInner.visibility = View.GONE
            }


            // throttleFirst lets the first tap through and drops further taps for 400 ms, so a
            // quick double tap fires the listener once.
            RxView.clicks(binding.clMore).throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe { onMoreClickListener?.invoke(item) }
        }
    }
}
