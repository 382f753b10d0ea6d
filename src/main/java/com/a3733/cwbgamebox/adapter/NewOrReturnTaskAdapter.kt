/*
 * Renders a list of tasks, each with a title, a reward line and a button styled from is_finish (0,
 * 1 or 2). Button clicks go through the companion's onTakeClick: status 0 notifies the host and
 * opens the task's screen or dialog through handleTaskAction, status 1 only notifies the host, and
 * status 2 shows a toast. hasItemUnTake and takeAllFinish1Item let the host check for rows with
 * status 1 and turn them into status 2 locally.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.TextUtils
import android.view.ViewGroup
import app.util.ActivityRouter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity
import com.a3733.cwbgamebox.ui.mine.BindEmailActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.UpHomeSelectIndex.NewTaskItem
import com.a3733.gamebox.databinding.ItemNewOrReturnTaskBinding
import com.a3733.gamebox.ui.etc.AccountSafeActivity
import com.a3733.gamebox.ui.etc.GoldTurnTableActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import util.ActivityLauncher
import util.ToastUtil
import java.util.concurrent.TimeUnit

class NewOrReturnTaskAdapter(context: Activity) : BaseVBAdapter<NewTaskItem>(context) {

    /**
     * Receives the is_finish value (0 or 1) with the item; it is not called for status 2.
     */
    var onItemClickListener: ((status: Int, item: NewTaskItem) -> Unit)? = null

    companion object {
        /**
         * For status 0 the listener runs before handleTaskAction, so the host sees the click
         * before any dialog or screen opens. Values other than 0, 1 and 2 do nothing.
         */
        private fun CouponHolder.onTakeClick(
            item: NewTaskItem,
            adapter: NewOrReturnTaskAdapter,
            it: Any
        ) {
            when (item.is_finish) {
                0 -> {
                    adapter.onItemClickListener?.invoke(0, item)
                    adapter.handleTaskAction(item)
                }

                1 -> {
                    adapter.onItemClickListener?.invoke(1, item)
                }

                2 -> {
                    ToastUtil.showToast(adapter.mActivity, adapter.mActivity.getString(R.string.received_reward))
                }
            }
        }
    }

    inner class CouponHolder(val binding: ItemNewOrReturnTaskBinding) :
        HMBaseViewHolder(binding.getRoot()) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            item.let {
                binding.tvTitle.text = it.title

                // TextUtils.isEmpty treats both null and "" as empty, so the coupon text is used
                // whenever gold is missing. For example, gold "10" and exp "5" give "+10" and "+5"
                // wrapped in orange font tags, which Html.fromHtml renders. The coupon branch
                // shows the amount followed by the currency string, with no plus sign.
                val desc = if (!TextUtils.isEmpty(it.gold)) {
                    "完成得<font color=#FE6600>+${it.gold}</font>、经验<font color=#FE6600>+${it.exp}</font>"
                } else {
                    "完成得<font color=#FE6600>${it.coupon}${
                        mActivity.getString(
                            R.string.yuan
                        )
                    }</font>、经验<font color=#FE6600>+${it.exp}</font>"
                }
                binding.tvDesc.text = Html.fromHtml(desc)

                // Any is_finish outside 0 to 2 leaves the button's previous text and style on a
                // recycled view.
                when (it.is_finish) {
                    0 -> {
                        binding.tvBtn.text = "去完成"
                        binding.tvBtn.setTextColor(mActivity.resources.getColor(R.color.color_21b98a))
                        binding.tvBtn.setBackgroundResource(R.drawable.shape_21b986_frame_co25)
                    }

                    1 -> {
                        binding.tvBtn.text = "领取"
                        binding.tvBtn.setTextColor(mActivity.resources.getColor(R.color.white))
                        binding.tvBtn.setBackgroundResource(R.drawable.shape_gradient_6ddc8c_21b98a_co29)
                    }

                    2 -> {
                        binding.tvBtn.text = "已领取"
                        binding.tvBtn.setTextColor(mActivity.resources.getColor(R.color.cccccc))
                        binding.tvBtn.setBackgroundResource(R.drawable.shape_cc_frame_r25)
                    }
                }

                // Drops taps within 500 ms of the first one.
                RxView.clicks(binding.tvBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe { click -> this@CouponHolder.onTakeClick(item, this@NewOrReturnTaskAdapter, click) }
            }
        }
    }


    /**
     * Returns true as soon as one item has is_finish 1, and false for a null or empty list.
     */
    fun hasItemUnTake(): Boolean {
        if (items != null && items.size > 0) {
            for (item in items) {
                if (item.is_finish == 1) return true
            }
        }
        return false
    }

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        val binding = getBinding<ItemNewOrReturnTaskBinding>(
            parent,
            R.layout.item_new_or_return_task
        )
        return CouponHolder(binding)
    }

    /**
     * Changes only local state, 1 to 2, without sending a request; rows in 0 or 2 are untouched.
     * The redraw is skipped when the list is null or empty.
     */
    fun takeAllFinish1Item() {
        if (items != null && items.size > 0) {
            for (item in items) {
                if (item.is_finish == 1) item.is_finish = 2
            }
            notifyDataSetChanged()
        }
    }


    /**
     * Picks an action from the item's mark. A null item or an unrecognised mark does nothing. The
     * two payment marks show only an informational dialog with one button. "follow_gzh" and
     * "bind_wx" send the same router action, and "mem_info" and "mobile" open the same account
     * screen.
     */
    fun handleTaskAction(newTaskItem: NewTaskItem?) {
        when (newTaskItem?.mark) {
            "pay100" -> {
                CommonDialog(mActivity).apply {
                    setTitle("任务提示")
                    setMsg("在平台游戏内使用微信支付/支付宝支付累计充值满100元，即可完成任务哦~")
                    setPositiveBtn(mActivity.getString(R.string.i_got_it), null)
                    show()
                }
            }

            "first_pay" -> {
                CommonDialog(mActivity).apply {
                    setTitle("任务提示")
                    setMsg("在平台游戏内使用微信支付/支付宝支付累计充值满6元，即可完成任务哦~")
                    setPositiveBtn(mActivity.getString(R.string.i_got_it), null)
                    show()
                }
            }

            "follow_gzh", "bind_wx" -> {
                ActivityRouter.handleAction(mActivity, BeanAction().apply {
                    this.actionCode = 5002
                })
            }

            "mem_info" -> {
                ActivityLauncher.start(mActivity, AccountSafeActivity::class.java)
            }

            "mobile" -> {
                ActivityLauncher.start(mActivity, AccountSafeActivity::class.java)
            }

            "band_email" -> {
                BindEmailActivity.start(mActivity)
            }

            "gold_dial" -> {
                ActivityLauncher.start(mActivity, GoldTurnTableActivity::class.java)
            }

            "down_game" -> {
                SecondClassifyActivity.start(mActivity,"1","26")
            }
        }
    }
}
