/*
 * Two levels of lists: each category row gets a new ToolAdapter in a four-column grid holding that
 * category's game_list, and each tool cell binds an icon and a title and opens GameDetailActivity
 * for its game.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanToolbox.BeanToolboxList
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ItemToolboxBinding
import com.a3733.gamebox.databinding.ItemToolboxListBinding
import com.a3733.gamebox.ui.game.GameDetailActivity
import image.ImageLoader

/**
 * The tool box's tools by category: the category title over its tools, four to a row; a tap opens
 * the tool's page.
 */
class ToolboxListAdapter(activity: Activity) : BaseVBAdapter<BeanToolboxList>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
        CategoryHolder(getBinding(parent, R.layout.item_toolbox_list))

    inner class CategoryHolder(val binding: ItemToolboxListBinding) : HMBaseViewHolder(binding.root) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.title
            val tools = ToolAdapter(mActivity)
            // The inner grid shows no footer, and nested scrolling is turned off so the grid does
            // not scroll on its own inside the outer list.
            tools.setEnableFooter(false)
            binding.recyclerView.layoutManager = GridLayoutManager(mActivity, 4)
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.adapter = tools
            tools.addItems(item.game_list, true)
        }
    }

    /** One category's tools. */
    class ToolAdapter(activity: Activity) : BaseVBAdapter<BeanGame>(activity) {
        /**
         * ToolAdapter is nested rather than inner, so it keeps no reference to the outer adapter
         * and gets its activity only from the constructor.
         */
        override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder =
            ToolHolder(getBinding(parent, R.layout.item_toolbox))

        inner class ToolHolder(val binding: ItemToolboxBinding) : HMBaseViewHolder(binding.root) {
            override fun onBind(position: Int) {
                val tool = getItem(position) ?: return
                ImageLoader.loadRounded(mActivity, tool.titlepic, binding.ivIcon, 12f, R.drawable.shape_place_holder)
                binding.tvName.text = tool.notNullTitle
                // The whole cell is the click target and passes the BeanGame itself to
                // GameDetailActivity.
                binding.root.setOnClickListener { GameDetailActivity.start(mActivity, tool) }
            }
        }
    }
}
