/*
 * Shows simulator tags, each shifted by a random margin within the free width beside its text. On
 * the first bind of a tag, the text is hidden. Once the text is measured, it gets a margin that is
 * stored in its bean. After every tag has been placed, the adapter sets isShow and calls
 * loadFinish. Later binds of a placed tag reapply the stored margin and play the show animation
 * only when isShow is set.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.SimulatorConfigBean
import com.a3733.gamebox.R
import com.a3733.gamebox.adapter.SelectAdapter
import com.a3733.gamebox.databinding.ItemSimulatorTagBinding
import util.DensityUtil
import util.ViewPaddingUtil
import kotlin.random.Random

class SimulatorTagAdapter(
    val activity: Activity, val loadFinish: () -> Unit
) : SelectAdapter<SimulatorConfigBean.SimulatorTagBean>(activity) {
    /**
     * Counts tags placed since the last addItems and is compared with itemCount to detect the end
     * of loading.
     */
    var loadCount = 0
    /**
     * Set once every tag has been placed; until then, binds of already placed tags keep the text
     * invisible.
     */
    var isShow = false

    fun playShowAnimation(view: TextView) {
        view.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_simulator_danmu_show);
        view.visibility = View.VISIBLE
    }

    override fun addItems(items: List<*>?, isClean: Boolean) {
        // Both are reset before the new items arrive, so the count and the reveal start over for
        // the new list.
        loadCount = 0
        isShow = false
        super.addItems(items, isClean)
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemSimulatorTagBinding>(
                activity.layoutInflater, R.layout.item_simulator_tag, parent, false
            )
        return ItemHolder(binding)
    }

    inner class ItemHolder(val binding: ItemSimulatorTagBinding) :
        HMBaseViewHolder(binding.root) {

        // 在剩余宽度内随机偏移标签，全部标签布局完成后通知加载结束
        private fun layoutTagAndCheckLoad(
            holder: ItemHolder,
            bean: SimulatorConfigBean.SimulatorTagBean,
            adapter: SimulatorTagAdapter
        ) {
            // The free width is the screen minus 40 dp minus the text width, e.g. 1080 − 120 − 300
            // = 660, giving a margin of 0 to 659. If this is zero or less, such as for text wider
            // than the space, the margin is 0.
            val width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(40f) - holder.binding.tvContent.width
            // coerceAtLeast(1) keeps the bound positive, since Random.nextInt throws for a bound
            // of zero or less.
            val margin = Random.nextInt(width.coerceAtLeast(1))
            bean.margin = margin
            ViewPaddingUtil.setMargin(holder.binding.tvContent, margin)
            adapter!!.loadCount++
            if (adapter!!.loadCount >= adapter.itemCount) {
                adapter.isShow = true
                adapter.loadFinish.invoke()
            }
        }

        override fun onBind(position: Int) {
            val item = getItem(position)
            binding.tvContent.text = item.content
            binding.tvContent.isSelected = item.isSelected

            binding.tvContent.visibility = View.INVISIBLE
            if (item.margin == 0) {
                // Posting waits until the text is measured, so its width is known.
                binding.tvContent.post {
                    layoutTagAndCheckLoad(this, item, this@SimulatorTagAdapter)
                }
            } else {
                if (isShow) {
                    ViewPaddingUtil.setMargin(binding.tvContent, item.margin)
                    playShowAnimation(binding.tvContent)
                } else {
                    binding.tvContent.visibility = View.INVISIBLE
                }
            }
        }
    }
}
