/*
 * Shows categories as cards, each with a four-column grid of its sub-items built by
 * UpCateItemNewInnerAdapter. The card at position 0 is styled differently: it shows a background
 * image and an icon beside its title, may use the subtitle as the title, and hides the count.
 * Every other card hides or clears those views again. Holders are reused across positions, so each
 * branch resets what the other branch sets.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ItemUpCateNewBinding
import util.DensityUtil

class MainUpHomeTabClassifyAdapter(activity: Activity) :
    BaseVBAdapter<BeanClassifyCateAll.Category>(
        activity
    ) {
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return MyHolder(getBinding(parent, R.layout.item_up_cate_new))
    }

    @SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
    inner class MyHolder(val binding: ItemUpCateNewBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            // A null item binds nothing, so the row keeps whatever a previous item left in it.
            val data = getItem(position)
            if (data != null) {
                binding.tvTitle.setText(data.getName())

                val list = data.getList()
                if (list.isNotEmpty()) {
                    binding.recyclerInner.setVisibility(View.VISIBLE)
                    // A new layout manager and inner adapter are set on each bind, so a reused
                    // holder never shows the grid of its previous category. The inner adapter is
                    // told whether this is the first card and is given the category id as bigId.
                    binding.recyclerInner.setLayoutManager(
                        GridLayoutManager(
                            mActivity, 4
                        )
                    )
                    binding.recyclerInner.setNestedScrollingEnabled(false)
                    val adapter = UpCateItemNewInnerAdapter(
                        mActivity, position == 0
                    )
                    adapter.bigId = data.getId()
                    adapter.setEnableFooter(false)
                    binding.recyclerInner.setAdapter(adapter)
                    adapter.addItems(
                        data.getList(),
                        true
                    )
                    // The count is the number of sub-items, so a category with 7 items shows 7. An
                    // empty list shows 0 and hides the grid.
                    binding.tvCount.setText(data.getList().size.toString())
                } else {
                    binding.recyclerInner.setVisibility(View.GONE)
                    binding.tvCount.setText("0")
                }

                // The first category is shown as the highlighted special entry
                if (position == 0) {
                    binding.ivSpecial.setVisibility(View.VISIBLE)
                    binding.tvCount.setVisibility(View.GONE)
                    // Replaces the title set above. For example, if the subtitle is empty, the
                    // name stays; if the subtitle is set, it is shown instead.
                    binding.tvTitle.setText(if (!TextUtils.isEmpty(data.getSubtitle())) data.getSubtitle() else data.getName())
                    // The isEmpty check already rules out null; the let only satisfies nullability
                    // for the loader.
                    if (!TextUtils.isEmpty(data.getBg_img())) {
                        data.getBg_img()?.let {
                            ImageLoader.loadUrlDefault(
                                mActivity, it, binding.ivSpecial
                            )
                        }
                    } else {
                        binding.ivSpecial.setImageResource(R.mipmap.ic_bg_classify_special)
                    }
                    if (!TextUtils.isEmpty(data.getIcon())) {
                        data.getIcon()?.let {
                            ImageLoader.loadCompoundDrawable(
                                mActivity, it, binding.tvTitle
                            )
                        }
                    } else {
                        // The fallback heart is given 18 dp square bounds first, because
                        // setCompoundDrawables draws a drawable at the bounds it already has.
                        val kmDrawable =
                            mActivity.getResources().getDrawable(R.mipmap.ic_classify_special_heart)
                        kmDrawable.setBounds(
                            0, 0,
                            DensityUtil.dp2px(18f),
                            DensityUtil.dp2px(18f)
                        )
                        binding.tvTitle.setCompoundDrawables(
                            kmDrawable,
                            null,
                            null,
                            null
                        )
                    }
                } else {
                    binding.ivSpecial.setVisibility(View.GONE)
                    binding.tvCount.setVisibility(View.VISIBLE)
                    // Removes the icon the first card may have left on a reused holder. The
                    // background image needs no reset because ivSpecial is hidden.
                    binding.tvTitle.setCompoundDrawables(null, null, null, null)
                }
            }
        }
    }
}
