/*
 * Drives the bounty task list on the welfare centre screen, binding each task row and running the
 * accept, claim-check and submit requests behind its action button. Each row's shown status is
 * derived in onBind from record_status and residue, and a click on the button is routed by that
 * status to acceptTask or submitTask, or to a toast. acceptTask and submitTask write the server's
 * answer back into the item's record_status, record_id and residue_time fields and call
 * notifyItemChanged, so the next bind redraws the row from the updated item. When an accepted task
 * has status 1, acceptTask goes on to claimTask, which checks whether the user has any account for
 * the game and picks the dialog to show. Dialogs are shown through CommentManager with a type
 * number (1, 2 or 3) chosen by whether the game is missing, a role is missing, or the task is
 * simply taken.
 */
package com.a3733.cwbgamebox.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanBountyTaskGet
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanWelfareCenter
import com.a3733.gamebox.bean.JBeanXiaoHaoChooseAccount
import com.a3733.gamebox.databinding.ItemWelfareCenterBountyQuestBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.game.GameDetailActivity
import com.jakewharton.rxbinding2.view.RxView
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import app.util.CommentManager
import app.view.bindClickNoFast
import util.AppInstallChecker
import util.LoadingHelper
import util.ToastUtil
import java.util.concurrent.TimeUnit

/**
 * 赏金任务adapter(用于 福利中心 - 赏金任务 界面)
 */
class BountyQuestAdapter(activity: Activity) :
    BaseVBAdapter<BeanWelfareCenter.BountyTaskBean>(activity) {

    /**
     * Accepts the task for item.id. Loading is shown here and dismissed in both callbacks, and
     * position is the row index captured at bind time.
     */
    private fun acceptTask(item: BeanWelfareCenter.BountyTaskBean, position: Int) {
        LoadingHelper.show(mActivity)
        // The response data, when present, supplies the new record_status and the record_id that
        // submitTask later sends.
        GameApi.getInstance().getBountyTask(mActivity, item.id, object : HttpCallback<BeanBountyTaskGet>() {
            override fun onOk(bean: BeanBountyTaskGet?) {
                LoadingHelper.dismiss()
                bean?.data?.let {
                    item.record_status = it.status
                    item.record_id = it.id
                }
                // 获取任务成功后，先设置限时任务的倒计时
                item.residue_time = item.limited_time

                // The row is redrawn before any dialog, so its button already reflects the new
                // record_status.
                notifyItemChanged(position)

                // Only tasks whose status field is 1 get the install check and role check; any
                // other value ends after the redraw.
                if (item.status == 1) {
                    // A game with a download address but no installed package gets dialog type 1,
                    // which can open the game detail page. The return skips claimTask because no
                    // role can exist yet.
                    if (!item.detail?.downA.isNullOrEmpty()) { // 只有那些有下载地址的才设这个功能
                        // 检查是否安装，未安装则提示先下载
                        if (!AppInstallChecker.isInstalled(mActivity, item.detail?.packageName)) {
                            CommentManager
                                .getInstance()
                                .showDialog(
                                    mActivity,
                                    item.detail, 1,
                                    "您当前尚未创建角色，请先下载游戏并创建角色",
                                    "领取成功",
                                    R.drawable.shape_gradient_0fb089_5be06f_co29
                                ) {
                                    GameDetailActivity.start(mActivity, item.detail)
                                }
                            return
                        }
                    }
                    claimTask(item)
                }
            }

            // Errors only hide the loading indicator; the item and row stay unchanged.
            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
            }

        })
    }

    /**
     * Looks up the default account list for the game in item.detail. An empty or missing list
     * shows dialog type 2 asking the user to create a role. Any entry shows dialog type 3
     * confirming the task was taken.
     */
    private fun claimTask(item: BeanWelfareCenter.BountyTaskBean) {
        GameApi.getInstance()
            .getXiaoHaoListByGameIdDefault(mActivity, item.detail?.id, object : HttpCallback<JBeanXiaoHaoChooseAccount>() {

                override fun onOk(bean: JBeanXiaoHaoChooseAccount?) {
                    LoadingHelper.dismiss()

                    if (bean?.data?.list.isNullOrEmpty()) {
                        CommentManager
                            .getInstance()
                            .showDialog(
                                mActivity,
                                item.detail,
                                2,
                                "您当前尚未创建角色，请先进入游戏创建角色",
                                "领取成功",
                                R.drawable.shape_gradient_0fb089_5be06f_co29,
                                null
                            )
                    } else {
                        CommentManager
                            .getInstance()
                            .showDialog(
                                mActivity,
                                null,
                                3,
                                "任务已领取，快去完成吧~",
                                null,
                                R.drawable.shape_gradient_0fb089_5be06f_co29,
                                null
                            )
                    }
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    LoadingHelper.dismiss()
                }
            })
    }

    /**
     * 一键提交任务
     *
     * @param item
     * @param position
     */
    private fun submitTask(item: BeanWelfareCenter.BountyTaskBean, position: Int) {
        // Requests the reward for the accepted record, so record_id must already have been set by
        // acceptTask or by the server data.
        LoadingHelper.show(mActivity)
        GameApi.getInstance().getBountyTaskReward(mActivity, item.record_id , object : HttpCallback<BeanBountyTaskGet>() {
            override fun onOk(bean: BeanBountyTaskGet?) {
                LoadingHelper.dismiss()
                // On success only record_status is copied back, and the row is redrawn from it.
                bean?.data?.let {
                    item.record_status = it.status
                }
                notifyItemChanged(position)

                // The server's msg is shown when it is non-empty; otherwise a fixed success text
                // is used.
                val msg = if (bean?.msg.isNullOrEmpty()) "恭喜您成功提交任务！" else bean?.msg

                CommentManager
                    .getInstance()
                    .showDialog(
                        mActivity,
                        null,
                        3,
                        msg,
                        null,
                        R.drawable.shape_gradient_0fb089_5be06f_co29,
                        null
                    )
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                LoadingHelper.dismiss()
                // Only error code -38 gets a dialog, carrying the server's errMsg. Any other error
                // code just hides the loading indicator.
                if (errCode == -38) {
                    // 检查这个游戏是否已安装，未安装则提示先下载安装；否则提示先创建角色
                    if (!item.detail?.downA.isNullOrEmpty()) { // 只有那些有下载地址的才设这个功能
                        // Not installed, with a download address: dialog type 1 opening the game
                        // detail page, and the return skips the role dialog.
                        if (!AppInstallChecker.isInstalled(mActivity, item.detail?.packageName)) {
                            CommentManager
                                .getInstance()
                                .showDialog(
                                    mActivity,
                                    item.detail,
                                    1,
                                    errMsg,
                                    null,
                                    R.drawable.shape_gradient_0fb089_5be06f_co29
                                ) {
                                    GameDetailActivity.start(mActivity, item.detail)
                                }
                            return
                        }
                    }
                    // Reached when the game has no download address or is already installed, so
                    // the dialog asks for a role to be created in the game.
                    CommentManager
                        .getInstance()
                        .showDialog(
                            mActivity,
                            item.detail,
                            2,
                            errMsg,
                            null,
                            R.drawable.shape_gradient_0fb089_5be06f_co29,
                            null
                        )
                }
            }

        })
    }

    override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder {
        return TaskHolder(getBinding(parent, R.layout.item_welfare_center_bounty_quest))
    }

    /**
     * Holders are reused by the RecyclerView, so every status branch below sets the button text,
     * enabled state, background and timer visibility again. This keeps an earlier row's state from
     * showing through.
     */
    inner class TaskHolder(val binding: ItemWelfareCenterBountyQuestBinding) : HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            // The status values in use: 0 not taken, 1 taken and running, 2 done, 3 expired, 4 no
            // places left (local only).
            val item = getItem(position)

            // 剩余名额为 0 且未领取时，视为已被领完
            val status = if (item.record_status == 0 && item.residue == 0) {
                // For example, record_status 0 with residue 0 gives status 4, so the button reads
                // as empty instead of offering to take the task.
                4
            } else {
                item.record_status
            }

            // With a subtitle, mainTitle becomes the title line and the subtitle goes on its own
            // line. Without one, title is used and the subtitle line is hidden.
            binding.tvTitle.text = if (item.detail?.subtitle.isNullOrEmpty()) {
                item.detail?.title
            } else {
                item.detail?.mainTitle
            }

            val subTitle = item.detail?.subtitle
            binding.tvSubTitle.visibility = if (TextUtils.isEmpty(subTitle)) View.GONE else View.VISIBLE
            binding.tvSubTitle.text = subTitle
            ImageLoader.loadRounded(
                mActivity, item.detail?.titlepic, binding.ivIcon, 8f, R.drawable.shape_place_holder
            )
            // Expired rows (status 3) show a grey icon, a grey rating bar and grey colours in the
            // remain and reward texts. All other statuses keep the orange #FE6600.
            setToGray(binding.ivIcon, status == 3)
            binding.ratingBar.rating = item.difficulty
            setRatingBarGray(binding.ratingBar, status == 3)

            // The colour and the count are put into the string resource before Html.fromHtml
            // parses it, so the resource is expected to hold a colour placeholder as markup.
            binding.tvRemain.text = Html.fromHtml(
                String.format(
                    mActivity.getString(R.string.task_remain),
                    if (status == 3) "#777777" else "#FE6600", item.residue
                )
            )
            binding.tvRewards.text = Html.fromHtml(
                String.format(
                    mActivity.getString(R.string.task_rewards),
                    if (status == 3) "#777777" else "#FE6600", item.gold
                )
            )
            // limited_time is in seconds and divided as whole numbers: 7200 gives 2, and 5400
            // gives 1.
            val hours = item.limited_time / 3600
            binding.tvDemand.text = Html.fromHtml(
                String.format(mActivity.getString(R.string.task_demand), item.describe)
            )
            val strHours = String.format(mActivity.getString(R.string.task_time_limit), hours)

            // The colour state chosen here must match the click routing below, which uses the same
            // captured status.
            when (status) {
                0 -> {
                    binding.tvGet.text = mActivity.getString(R.string.get_task)
                    binding.tvGet.isEnabled = true
                    binding.tvGet.setBackgroundResource(R.drawable.shape_gradient_6ddc8c_21b98a_co29)
                    binding.tvRemainingTime.text = strHours
                    binding.taskTimeView.visibility = View.GONE
                    // Rows not in status 1 hide the countdown view and call release on it.
                    binding.taskTimeView.release()
                }

                1 -> {
                    binding.tvGet.text = mActivity.getString(R.string.submit_task)
                    binding.tvGet.isEnabled = true
                    binding.tvGet.setBackgroundResource(R.drawable.shape_gradient_6ddc8c_21b98a_co29)
                    binding.tvRemainingTime.text = mActivity.getString(R.string.task_time_tips)
                    binding.taskTimeView.visibility = View.VISIBLE
                    // The countdown starts from residue_time, which acceptTask set to
                    // limited_time. Each tick stores the remaining time back into the item, so a
                    // rebind continues from where it stopped.
                    binding.taskTimeView.setRemainTime(item.residue_time) { remainTime ->
                        item.residue_time = remainTime
                        // When the countdown reaches 0, the item is marked expired (3) locally.
                        if (remainTime == 0L && status != 3) {
                            item.record_status = 3
                            // The refresh is posted to the view's queue, so it runs after the
                            // timer callback returns rather than inside it.
                            binding.taskTimeView.post {
                                notifyItemChanged(position)
                            }
                        }
                    }
                }

                2, 4 -> {
                    binding.tvGet.text = if (status == 2) mActivity.getString(R.string.task_done)
                    else mActivity.getString(R.string.task_empty)
                    // Done rows (2) disable the button. Empty rows (4) keep it enabled so a tap
                    // can show the 'already claimed' toast.
                    binding.tvGet.isEnabled = status != 2
                    binding.tvGet.setBackgroundResource(R.drawable.shape_d8d7e0_co30)
                    binding.tvRemainingTime.text = strHours
                    binding.taskTimeView.visibility = View.GONE
                    binding.taskTimeView.release()
                }

                3 -> {
                    binding.tvGet.text = mActivity.getString(R.string.task_expired)
                    // Expired rows keep the button enabled so a tap explains the expiry with a
                    // toast.
                    binding.tvGet.isEnabled = true
                    binding.tvGet.setBackgroundResource(R.drawable.shape_d8d7e0_co30)
                    binding.tvRemainingTime.text = strHours
                    binding.taskTimeView.visibility = View.GONE
                    binding.taskTimeView.release()
                }
            }

            // Tapping anywhere on the row opens the game detail page. bindClickNoFast is keyed by
            // item.click_id.
            itemView.bindClickNoFast(item.click_id) {
                GameDetailActivity.start(mActivity, item.detail)
            }

            // throttleFirst passes the first tap and drops further taps within 500 ms, so one
            // burst of taps sends at most one request.
            RxView
                .clicks(binding.tvGet)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // A user who is not logged in is sent to login, and the status action is
                    // skipped.
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.start(mActivity)
                        return@subscribe
                    }

                    // Status 2 has no branch here; its button is disabled anyway.
                    when (status) {
                        0 ->  // 领取任务
                            acceptTask(item, position)
                        1 ->  // 提交任务
                            submitTask(item, position)
                        3 -> // 任务已过期
                            ToastUtil.showToast(
                                mActivity, mActivity.getString(R.string.the_bounty_quest_has_expired)
                            )

                        4 -> ToastUtil.showToast(
                            mActivity, mActivity.getString(R.string.the_bounty_mission_has_already_been_claimed)
                        )
                    }
                }
        }
    }

    /**
     * Saturation 0 removes all colour, leaving a greyscale image.
     */
    fun setToGray(imageView: ImageView, isGreyOut: Boolean) {
        if (isGreyOut) {
            // 创建一个 ColorMatrix 来修改图片的颜色
            val colorMatrix = ColorMatrix()
            colorMatrix.setSaturation(0f) // 0 表示去饱和度，变为灰色
            // 创建一个 ColorMatrixColorFilter 应用上面的颜色变换
            val colorFilter = ColorMatrixColorFilter(colorMatrix)
            // 将滤镜应用于 ImageView
            imageView.colorFilter = colorFilter
        } else {
            // Clearing the filter matters because the ImageView may come from a reused holder that
            // was greyed before.
            imageView.colorFilter = null
        }
    }

    /**
     * Grey tints cover both the empty stars (#999999) and the filled stars (#B1B0B8).
     */
    fun setRatingBarGray(ratingBar: RatingBar, isGreyOut: Boolean) {
        if (isGreyOut) {
            // 设置RatingBar的灰色样式
            ratingBar.progressBackgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#999999")
            )
            ratingBar.progressTintList = ColorStateList.valueOf(
                Color.parseColor("#B1B0B8")
            )
        } else {
            // 恢复RatingBar的原始颜色
            ratingBar.progressBackgroundTintList = null
            // Null tint lists drop the grey override, so a reused rating bar returns to its
            // default look.
            ratingBar.progressTintList = null
        }
    }
}
