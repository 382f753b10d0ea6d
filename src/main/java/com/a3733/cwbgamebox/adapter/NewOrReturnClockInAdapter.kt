/*
 * Renders a list of check-in reward rows and lets the user claim each reward. getItemViewType
 * gives the row at index 6 its own view type, onCreate inflates the matching layout, and both
 * holders hand their binding to bindItem with an isLast flag. bindItem styles the row from
 * item.state (0, 1 or 2) and attaches a throttled click that, for state 1, calls claimGold or, on
 * the last row, claimLastGold. A successful claim sets the item to state 2 locally, redraws the
 * whole list, calls onRefreshListener and shows a reward popup.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.api.HttpCallback
import api.GameApi
import image.ImageLoader
import app.util.CommentManager
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanClockInHelpOrGold
import com.a3733.gamebox.bean.UpHomeSelectIndex.GoldListBean
import com.a3733.gamebox.databinding.ItemNewOrReturnClockInBinding
import com.a3733.gamebox.databinding.ItemNewOrReturnClockInLastBinding
import com.jakewharton.rxbinding2.view.RxView
import util.LoadingHelper
import util.ToastUtil
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class NewOrReturnClockInAdapter(context: Activity) : BaseVBAdapter<GoldListBean>(context) {
    /**
     * Called after a successful claim, once the list has been redrawn, so the host can reload its
     * own data; when it is null, nothing beyond the local update happens.
     */
    var onRefreshListener: (() -> Unit)? = null

    /**
     * Serves both layouts by finding the four views by id on the binding's root rather than
     * through typed binding fields; requireViewById throws if a layout lacks one of these ids. The
     * index shown is 1-based, so position 0 displays "1". isLast chooses both the icon source (a
     * URL, skipped when null, versus a fixed drawable) and which claim request a click sends.
     */
    @SuppressLint("CheckResult")
    fun bindItem(
        mActivity: Activity,
        binding: ViewDataBinding,
        item: GoldListBean,
        isLast: Boolean,
        position: Int
    ) {
        val ivIcon = binding.root.requireViewById<ImageView>(R.id.ivIcon)
        val tvTitle = binding.root.requireViewById<TextView>(R.id.tvTitle)
        val tvSignLabel = binding.root.requireViewById<TextView>(R.id.signLabel)
        val tvIndex = binding.root.requireViewById<TextView>(R.id.indexTv)
        tvTitle.text = item.title
        tvIndex.text = (position + 1).toString()
        if (isLast) {
            item.icon?.let {
                ImageLoader.loadUrlDefault(
                    mActivity,
                    it,
                    ivIcon
                )
            }
        } else {
            ivIcon.setImageResource(R.mipmap.ic_nr_sign7_coin)
        }

        // States 0 and 1 both select the index view, but only state 1 selects the root and shows
        // the sign label; state 2 replaces the title with fixed text in a translucent grey and
        // clears both selections. Any other state changes none of these attributes.
        when (item.state) {
            0 -> {
                binding.root.isSelected = false
                tvIndex.isSelected = true
                tvTitle.setTextColor(mActivity.resources.getColor(R.color.text_333))
                tvSignLabel.visibility = View.GONE
            }

            1 -> {
                binding.root.isSelected = true
                tvIndex.isSelected = true
                tvTitle.setTextColor(mActivity.resources.getColor(R.color.text_333))
                tvSignLabel.visibility = View.VISIBLE
            }

            2 -> {
                tvTitle.text = "已领取"
                tvTitle.setTextColor(Color.parseColor("#4c333333"))
                binding.root.isSelected = false
                tvIndex.isSelected = false
                tvSignLabel.visibility = View.GONE
            }
        }

        // Taps within 500 ms of the first are dropped. The state is read when the click arrives,
        // not at bind time, so a row already claimed shows the toast instead of claiming again.
        RxView.clicks(binding.root)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                when (item.state) {

                    0 -> {
                    }

                    1 -> {
                        if (isLast) {
                            claimLastGold(item)
                        } else {
                            claimGold(item)
                        }
                    }

                    2 -> {
                        ToastUtil.showToast(mActivity, "已领取奖励")
                    }
                }
            }
    }

    /**
     * Shows the loading indicator and sends item.num and item.gold to activeSign. The claim counts
     * as done only when the bean is non-null and code > 0; a null bean, code <= 0 or onNg just
     * dismiss the loading indicator and leave the row claimable. The reward popup gets true here,
     * unlike claimLastGold.
     */
    fun claimGold(item: GoldListBean) {
        LoadingHelper.show(mActivity)
        GameApi.getInstance().activeSign(mActivity, item.num, item.gold, object : HttpCallback<JBeanClockInHelpOrGold?>() {
            override fun onOk(bean: JBeanClockInHelpOrGold?) {
                LoadingHelper.dismiss()
                bean?.let {
                    if (it.code > 0) {
                        item.state = 2
                        notifyDataSetChanged()
                        onRefreshListener?.invoke()

                        CommentManager.getInstance().showGoldReward(mActivity, it.data?.gold,true)
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }

    /**
     * Same flow as claimGold, except that it calls activeSignSeven and passes false to the reward
     * popup; bindItem uses it only for the last row.
     */
    fun claimLastGold(item: GoldListBean) {
        LoadingHelper.show(mActivity)
        GameApi.getInstance().activeSignSeven(mActivity, item.num, item.gold, object : HttpCallback<JBeanClockInHelpOrGold?>() {
            override fun onOk(bean: JBeanClockInHelpOrGold?) {
                LoadingHelper.dismiss()
                bean?.let {
                    if (it.code > 0) {
                        item.state = 2
                        notifyDataSetChanged()
                        onRefreshListener?.invoke()
                        CommentManager.getInstance().showGoldReward(mActivity, it.data?.gold,false)
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
            }
        })
    }

    /**
     * Only index 6, the seventh row, gets type 1. A list of six or fewer rows never uses the last
     * layout, and rows after index 6 fall back to type 0.
     */
    override fun getItemViewType(position: Int, item: GoldListBean?): Int {
        return if (position == 6) 1 else 0
    }

    /**
     * Type 0 builds ItemHolder; any other type builds ItemLastHolder.
     */
    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return if (viewType == 0) ItemHolder(
            getBinding(parent, R.layout.item_new_or_return_clock_in)
        ) else ItemLastHolder(
            getBinding(parent, R.layout.item_new_or_return_clock_in_last)
        )
    }

    inner class ItemHolder(val binding: ItemNewOrReturnClockInBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            // A null item skips binding, leaving the recycled view as it was.
            val item = getItem(position) ?: return
            item.let {
                bindItem(mActivity, binding, it, false, position)
            }
        }
    }

    inner class ItemLastHolder(val binding: ItemNewOrReturnClockInLastBinding) :
        HMBaseViewHolder(binding.getRoot()) {
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            item.let {
                bindItem(mActivity, binding, it, true, position)
            }
        }
    }
}
