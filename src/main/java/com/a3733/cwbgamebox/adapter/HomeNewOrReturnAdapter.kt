/*
 * Renders the home-page sections for new or returning users. It picks a view holder from each
 * item's own view type and fills it mostly from the item's beginnerInfo. Holders with nested lists
 * build a fresh inner adapter on every bind, so a recycled holder shows the current item's data.
 * One CountDownTimer lives on the adapter and is shared by every coupon holder; startTimer and
 * stopTimer cancel it before anything else uses it. Task rewards from the task section go through
 * claimTaskReward, which needs a logged-in user and then updates the one-click button and the info
 * flag.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.home.UpGameListActivity
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.UpHomeSelectIndex
import com.a3733.gamebox.databinding.ItemNewOrReturn648couponBinding
import com.a3733.gamebox.databinding.ItemNewOrReturnCoinDeduceBinding
import com.a3733.gamebox.databinding.ItemNewOrReturnSign7Binding
import com.a3733.gamebox.databinding.ItemUpBanner2Binding
import com.a3733.gamebox.databinding.ItemUpImageBinding
import com.a3733.gamebox.databinding.ItemUpPortraitListBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.ui.coupon.mine.MyCouponActivity
import com.jakewharton.rxbinding2.view.RxView
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.util.BannerUtils
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import appinfo.PageCalculator
import app.appinfo.XiaohaoGiftHelper
import image.ImageLoader
import app.util.CommentManager
import util.LoadingHelper
import util.TimeFormatter
import util.ViewPaddingUtil
import util.ToastUtil
import util.DensityUtil
import java.util.concurrent.TimeUnit

/**
 * Handles the view types 62 to 69 itself in onCreateOther and relies on UpIndexItemAdapter for
 * item access, binding inflation and the removeItem and openBeanAction helpers.
 */
class HomeNewOrReturnAdapter(activity: Activity) : UpIndexItemAdapter(activity) {

    /**
     * Only one countdown runs per adapter, because startTimer cancels the previous timer before it
     * creates a new one, so only the most recently bound counting coupon ticks.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Not called here directly; Sign7Holder hands it to each NewOrReturnClockInAdapter it creates.
     */
    @JvmField
    var onRefreshListener: (() -> Unit)? = null

    fun setOnRefreshListener(listener: (() -> Unit)?) {
        onRefreshListener = listener
    }

    /**
     * The view type comes from the data itself, so the server-side value must match one of the
     * cases in onCreateOther for a holder to be built here.
     */
    override fun getItemViewType(position: Int, item: UpHomeSelectIndex.DataBean): Int {
        return item.viewType
    }

    /**
     * Types 66 and 69 share the same portrait-list layout but bind it differently, one as a
     * horizontal task strip and one as a vertical game list.
     */
    override fun onCreateOther(parent: ViewGroup?, viewType: Int): HMBaseViewHolder? {
        when (viewType) {
            62 -> {
                val binding: ItemUpImageBinding =
                    getBinding(parent, R.layout.item_up_image)
                return ImageHolder(binding)
            }
            63 -> {
                val binding: ItemNewOrReturnSign7Binding =
                    getBinding(parent, R.layout.item_new_or_return_sign7)
                return Sign7Holder(binding)
            }
            64 -> {
                val binding: ItemNewOrReturn648couponBinding =
                    getBinding(parent, R.layout.item_new_or_return_648coupon)
                return Coupon648Holder(binding)
            }
            67 -> {
                val binding: ItemUpBanner2Binding =
                    getBinding(parent, R.layout.item_up_banner2)
                return BannerHolder(binding)
            }

            69 -> {
                val binding: ItemUpPortraitListBinding =
                    getBinding(parent, R.layout.item_up_portrait_list)
                return LongitudinalListHolder(binding)
            }

            68 -> {
                val binding: ItemNewOrReturnCoinDeduceBinding =
                    getBinding(parent, R.layout.item_new_or_return_coin_deduce)
                return CoinDeduceHolder(binding)
            }

            66 -> {
                val binding: ItemUpPortraitListBinding =
                    getBinding(parent, R.layout.item_up_portrait_list)
                return TaskListHolder(binding)
            }
        }
        // Any type not listed, 65 for example, gets no holder from this method.
        return null
    }

    /**
     * Shows the beginner gift image and its status text; the click opens the gift action only
     * while it is unclaimed.
     */
    inner class ImageHolder(val binding: ItemUpImageBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item =
                getItem(position) ?: return
            val beginnerInfo = item.beginnerInfo
            beginnerInfo?.run {
                image?.run {
                    ImageLoader.loadUrlDefault(mActivity, this, binding.image)
                }
            }
            binding.tvTitle.text = beginnerInfo?.statusTxt
            // An unclaimed gift gets white text, while a claimed gift or missing info gets the
            // lighter tint.
            if (beginnerInfo != null && !beginnerInfo.isReceive)
                binding.tvTitle.setTextColor(mActivity.resources.getColor(R.color.white))
            else
                binding.tvTitle.setTextColor(mActivity.resources.getColor(R.color.color_D1C7FF))

            // throttleFirst keeps only the first tap in each 500 ms window, so a double tap opens
            // the action once. A null beginnerInfo fails the explicit == false check and falls to
            // the already-claimed toast.
            RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (item.beginnerInfo?.isReceive == false)
                        openBeanAction(item)
                    else
                        ToastUtil.showToast(mActivity, "你已领取该礼包~")
                }
        }
    }

    /**
     * Switches between a signed summary layout and an unsigned seven-day check-in grid.
     */
    inner class Sign7Holder(val binding: ItemNewOrReturnSign7Binding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item =
                getItem(position) ?: return
            val beginnerInfo = item.beginnerInfo
            beginnerInfo?.run {
                binding.headTitle.text = text1
                // Exactly one of the two layouts is visible; images load only when their URL is
                // non-empty, so a previous image may stay in a recycled view.
                if (isSign) {
                    binding.llSignedLayout.visibility = View.VISIBLE
                    binding.llUnSignedLayout.visibility = View.GONE
                    if (!TextUtils.isEmpty(bgPic)) ImageLoader.loadUrlDefault(
                        mActivity,
                        bgPic,
                        binding.signedBgIv
                    )
                    if (!TextUtils.isEmpty(againIcon)) ImageLoader.loadUrlDefault(
                        mActivity,
                        againIcon,
                        binding.signedLeftIcon
                    )
                    binding.tvSignedTitle.text = againTxt
                    binding.tvSignedDesc.text = msg
                } else {
                    binding.llSignedLayout.visibility = View.GONE
                    binding.llUnSignedLayout.visibility = View.VISIBLE
                    // With a null or empty goldList the grid is left untouched and keeps whatever
                    // adapter a previous bind set.
                    if (beginnerInfo.goldList != null && beginnerInfo.goldList.size > 0) {
                        // With four columns and the seventh cell spanning two, days 1 to 4 fill
                        // the first row and days 5, 6 and 7 take 1 + 1 + 2 = 4 cells of the
                        // second.
                        val glm = GridLayoutManager(mActivity, 4)
                        glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // The seventh day takes two columns
                                return if (position == 6) 2 else 1
                            }
                        }
                        glm.orientation = RecyclerView.VERTICAL
                        binding.rv.layoutManager = glm
                        // A new adapter per bind keeps recycled holders from showing another
                        // item's days.
                        val adapter = NewOrReturnClockInAdapter(mActivity)
                        adapter.onRefreshListener = onRefreshListener
                        binding.rv.isNestedScrollingEnabled = false
                        binding.rv.adapter = adapter
                        adapter.setEnableFooter(false)
                        adapter.addItems(beginnerInfo.goldList, true)
                    }
                }
            }

        }
    }

    /**
     * Shows the large coupon; once it is claimed with an expiry, it counts down and removes its
     * own row when time runs out.
     */
    inner class Coupon648Holder(val binding: ItemNewOrReturn648couponBinding) :
        HMBaseViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item =
                getItem(position) ?: return
            val beginnerInfo = item.beginnerInfo
            beginnerInfo?.run {
                bgPic?.run {
                    ImageLoader.loadUrlWithPlaceholder(
                        mActivity,
                        this,
                        binding.bgImage,
                        R.color.transparent
                    )
                }
                // Reset to visible because a recycled holder may have been hidden by the
                // expired-coupon branch below.
                binding.root.isVisible = true
                binding.tvMoney.text = money
                // A claimed coupon hides its title and description and shows either the countdown
                // or nothing.
                if (isReceive) {
                    binding.tvTitle.isVisible = false
                    binding.tvDesc.isVisible = false
                    val time = expireTime
                    // expireTime is read as epoch seconds; a null or zero value means nothing is
                    // left to show, so the row is hidden and removed.
                    if (time != null && time.toInt() != 0) {
                        binding.llTime.isVisible = true
                        // The removal is posted, not run at once, so the adapter's list is not
                        // changed while RecyclerView is still binding or laying out. The position
                        // used is the one from this bind.
                        startTimer(time) {
                            binding.root.post {
                                removeItem(item)
                                notifyItemRemoved(position)
                            }
                        }
                    } else {
                        // Hidden first so the row does not flash before the posted removal runs.
                        binding.llTime.isVisible = false
                        binding.root.isVisible = false
                        binding.root.post {
                            removeCouponItem(item, position)
                        }
                    }

                } else {
                    // An unclaimed coupon needs no countdown, so any running shared timer is
                    // cancelled, even one started by another bound coupon.
                    stopTimer()
                    binding.tvTitle.isVisible = true
                    binding.tvDesc.isVisible = true
                    binding.llTime.isVisible = false
                    // Only indexes 0 and 2 are used: for ["A", "B", "C"], the title gets "A", the
                    // description gets "C", and "B" is skipped; a shorter array leaves the old
                    // text.
                    txt?.let {
                        for (i in it.indices) {
                            when (i) {
                                0 -> {
                                    binding.tvTitle.text = it[i]
                                }

                                2 -> {
                                    binding.tvDesc.text = it[i]
                                }
                            }
                        }
                    }
                }
                // Unclaimed opens the claim action; claimed sends the user to log in or to their
                // coupon list.
                RxView.clicks(binding.root).throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe {
                        if (!beginnerInfo.isReceive) {
                            openBeanAction(item)
                        } else {
                            if (!UserSession.getInstance().isLoggedIn()) {
                                ToastUtil.showToast(
                                    mActivity,
                                    mActivity.resources.getString(R.string.please_login2)
                                )
                                LoginActivity.startForResult(mActivity)
                            } else {
                                MyCouponActivity.start(mActivity, true)
                            }
                        }


                    }
            }

        }

        /**
         * Removes from the backing list first, then notifies, so the adapter's count already
         * matches when RecyclerView asks for it.
         */
        private fun removeCouponItem(item: UpHomeSelectIndex.DataBean, position: Int) {
            removeItem(item)
            notifyItemRemoved(position)
        }

        /**
         * Converts the server's end time in seconds to a countdown that updates the four day,
         * hour, minute and second fields once a second.
         */
        fun startTimer(endTime: Long?, onFinishCallback: (() -> Unit)?) {
            if (endTime == null || endTime.toInt() == 0) {
                return
            }
            stopTimer()
            // For example, an end time 120 seconds after now gives a duration of about 120000 ms.
            // An end time already past gives a zero or negative duration, and CountDownTimer then
            // goes straight to onFinish.
            val targetTimeInMillis = endTime * 1000L
            val currentTimeInMillis = System.currentTimeMillis()
            val duration = targetTimeInMillis - currentTimeInMillis
            // The timer is stored in the adapter field so that stopTimer can cancel it from any
            // holder.
            countDownTimer = object : CountDownTimer(duration, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val days = TimeFormatter.days(millisUntilFinished)
                    val hours = TimeFormatter.hours(millisUntilFinished)
                    val minutes = TimeFormatter.minutes(millisUntilFinished)
                    val seconds = TimeFormatter.seconds(millisUntilFinished)

                    // Guards against negative remainders by stopping without updating the fields.
                    if (minutes < 0 && seconds < 0) {
                        stopTimer()
                        return
                    }
                    // Pads single digits to two characters, so 5 becomes "05" and 12 stays "12".
                    val dayStr = if (days < 10) "0$days" else days.toString()
                    val hourStr = if (hours < 10) "0$hours" else hours.toString()
                    val minuteStr = if (minutes < 10) "0$minutes" else minutes.toString()
                    val secondStr = if (seconds < 10) "0$seconds" else seconds.toString()

                    binding.tvDay.text = dayStr
                    binding.tvHour.text = hourStr
                    binding.tvMinute.text = minuteStr
                    binding.tvSecond.text = secondStr
                }

                // The callback runs before the cancel; cancelling a finished timer has no further
                // effect.
                override fun onFinish() {
                    onFinishCallback?.invoke()
                    stopTimer()
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Cancels without clearing the field, so a later startTimer just cancels the old instance
     * again and replaces it.
     */
    fun stopTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Shows a titled vertical game list with the header's sign, arrow and button hidden.
     */
    inner class LongitudinalListHolder(binding: ItemUpPortraitListBinding) :
        HMBaseViewHolder(binding.root) {

        private val binding = binding

        override fun onBind(position: Int) {
            val item =
                getItem(position) as UpHomeSelectIndex.DataBean

            binding.layoutTop.ivSign.isVisible = false
            binding.layoutTop.ivArrow.isVisible = false
            binding.layoutTop.tvBtn.isVisible = false
            binding.layoutTop.tvTitle.text = item.headerTitle
            binding.layoutTop.tvTitle.textSize = 18f

            // A fresh adapter per bind; nested scrolling is off, so the outer list does all the
            // scrolling.
            val adapter = UpGameListAdapter(mActivity)
            binding.rv.isNestedScrollingEnabled = false
            binding.rv.layoutManager = LinearLayoutManager(mActivity)
            binding.rv.adapter = adapter
            adapter.setEnableFooter(false)
            adapter.addItems(item.gameList, true)

            // Margins in dp are converted to pixels; the -3 dp top margin pulls the header up over
            // the spacing above it.
            ViewPaddingUtil.setBottomMargin(binding.layoutTop.llTop, DensityUtil.dp2px(8f))
            ViewPaddingUtil.setTopMargin(binding.layoutTop.llTop, DensityUtil.dp2px(-3f))
        }
    }

    /**
     * Shows a coin-deduction section with a help link, a button that opens the full list by id,
     * and an inline game list.
     */
    inner class CoinDeduceHolder(val binding: ItemNewOrReturnCoinDeduceBinding) :
        HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.headerTitle
            binding.tvDesc.text = item.subTitle

            // Underlines the help link text; tapping it opens the gold help page.
            XiaohaoGiftHelper.underlineText(binding.toExp)

            RxView.clicks(binding.toExp)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    CommentManager.getInstance().showGoldHelpPage(mActivity)
                }

            RxView.clicks(binding.tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Opens the full game list using this section's id and its actionSubTitle.
                    UpGameListActivity.startById(mActivity, item.id, item.actionSubTitle)
                }

            // type 0 is set before the items are added, so the first bind already uses that mode.
            val adapter = UpGameListAdapter(mActivity)
            adapter.type = 0
            binding.rv.isNestedScrollingEnabled = false
            binding.rv.layoutManager = LinearLayoutManager(mActivity)
            binding.rv.adapter = adapter
            adapter.setEnableFooter(false)
            adapter.addItems(item.gameList, true)
        }
    }

    /**
     * Shows new-user tasks in a horizontal strip with a one-click claim-all button in the header.
     */
    inner class TaskListHolder(private val binding: ItemUpPortraitListBinding) :
        HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position) ?: return

            binding.layoutTop.ivSign.isVisible = false
            binding.layoutTop.ivArrow.isVisible = false
            binding.layoutTop.tvTitle.text = item.headerTitle
            binding.layoutTop.tvTitle.textSize = 18f
            // The claim-all button shows only when the server flag is exactly true; a null
            // beginnerInfo hides it.
            binding.layoutTop.tvBtn.isVisible = item.beginnerInfo?.isOneClickStatus == true

            val adapter = NewOrReturnTaskAdapter(mActivity)
            // Only action 1 from a task item starts a single claim; other actions are ignored
            // here.
            adapter.onItemClickListener = { action, taskItem ->
                if (action == 1) {
                    claimTaskReward(false, item.beginnerInfo, taskItem, adapter, binding.layoutTop.tvBtn)
                }
            }

            binding.rv.isNestedScrollingEnabled = false
            binding.rv.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
            // Removes the decoration added by an earlier bind of this recycled holder, so the 10
            // dp spacing does not stack up.
            if (binding.rv.itemDecorationCount > 0) {
                binding.rv.removeItemDecorationAt(0)
            }
            binding.rv.addItemDecoration(
                RecycleViewItemDecoration(
                    0,
                    DensityUtil.dp2px(10f),
                    false
                )
            )
            // The 18 dp side padding, together with clipToPadding off, lets items scroll under the
            // padding while the first and last stay inset.
            binding.rv.setPadding(DensityUtil.dp2px(18f),DensityUtil.dp2px(5f),DensityUtil.dp2px(18f),0)
            binding.rv.clipToPadding = false

            binding.rv.adapter = adapter
            adapter.setEnableFooter(false)
            // A null beginnerInfo passes a null list to addItems.
            adapter.addItems(item.beginnerInfo?.newTaskList, true)

            ViewPaddingUtil.setTopMargin(binding.layoutTop.llTop, DensityUtil.dp2px(4f))
            ViewPaddingUtil.setBottomMargin(binding.layoutTop.llTop, DensityUtil.dp2px(15f))

            // A claim-all passes no single task; the result is applied through the adapter and the
            // header button.
            RxView.clicks(binding.layoutTop.tvBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    claimTaskReward(true, item.beginnerInfo, null, adapter, binding.layoutTop.tvBtn)
                }
        }
    }

    // Claims a single task reward, or all finished ones when isAll is set
    fun claimTaskReward(
        isAll: Boolean,
        info: UpHomeSelectIndex.BeginnerInfo?,
        item: UpHomeSelectIndex.NewTaskItem?,
        adapter: NewOrReturnTaskAdapter?,
        view: View?
    ) {
        // Without a session the user is sent to log in and no request is made.
        if (!UserSession.getInstance().isLoggedIn()) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.please_login2))
            LoginActivity.start(mActivity)
            return
        }

        // The loading dialog is dismissed in both onOk and onNg, so it never stays up after a
        // reply.
        LoadingHelper.show(mActivity)
        GameApi.getInstance().getTaskCollection(mActivity, object : HttpCallback<JBeanBase>() {
            override fun onOk(data: JBeanBase?) {
                LoadingHelper.dismiss()
                if (data != null) {
                    // Only a positive code counts as success; a null body or a code of zero or
                    // less just closes the loading dialog.
                    if (data.code > 0) {
                        ToastUtil.showToast(mActivity, "领取成功")
                        // Claim-all hides the button, clears the flag on the shared info and lets
                        // the adapter mark every finished task as taken.
                        if (isAll) {
                            view?.isVisible = false
                            info?.isOneClickStatus = false
                            adapter?.takeAllFinish1Item()
                        } else {
                            // Marks this task as taken with status 2, then shows the button again
                            // only if the adapter still reports an unclaimed task, keeping the
                            // info flag in step with it.
                            item?.is_finish = 2
                            adapter?.notifyDataSetChanged()
                            if (adapter != null && adapter.hasItemUnTake()) {
                                view?.isVisible = true
                                info?.isOneClickStatus = true
                            } else {
                                view?.isVisible = false
                                info?.isOneClickStatus = false
                            }
                        }
                    }
                }
            }

            // A failed request only closes the loading dialog; the button and the task state stay
            // as they were.
            override fun onNg(code: Int, message: String?) {
               LoadingHelper.dismiss()
            }

        })
    }

    /**
     * Groups the section's games three per page and shows them in an auto-looping banner with a
     * custom indicator.
     */
    inner class BannerHolder(private val binding: ItemUpBanner2Binding) :
        HMBaseViewHolder(binding.root) {

        override fun onBind(position: Int) {
            val item = getItem(position) ?: return
            binding.tvTitle.text = item.headerTitle
            binding.tvSubTitle.text = item.subTitle

            // With no games the title and subtitle are set but the banner is not set up.
            if (item.gameList == null || item.gameList.size <= 0) return

            // Requires the hosting activity to be a LifecycleOwner; otherwise this cast throws.
            binding.banner.addBannerLifecycleObserver(mActivity as LifecycleOwner)
            // If the page count is 3 for 7 games, the pages are [0,3), [3,6) and [6,7), because
            // the last page takes whatever is left.
            val pageCount = PageCalculator.pageCount(item.gameList.size, 3)
            val bannerList: MutableList<List<BeanGame>> = ArrayList()
            for (i in 0 until pageCount) {
                try {
                    if (i == pageCount - 1) {
                        bannerList.addAll(listOf(item.gameList.subList(i * 3, item.gameList.size)))
                    } else {
                        bannerList.addAll(listOf(item.gameList.subList(i * 3, (i + 1) * 3)))
                    }
                } catch (e: Exception) {
                    // If the page count went past the list, subList would throw; the loop stops
                    // and keeps the pages already built.
                    e.printStackTrace()
                    break
                }
            }
            binding.banner.setAdapter(NewOrReturnBannerAdapter(mActivity, bannerList))
            binding.banner.setIndicator(binding.rlIndicator, false)
            binding.banner.setIndicatorSelectedColor(Color.parseColor("#21b98a"))
            binding.banner.setIndicatorNormalColor(Color.parseColor("#F5F7F8"))
            binding.banner.setIndicatorWidth(BannerUtils.dp2px(12f), BannerUtils.dp2px(12f))
            binding.banner.setIndicatorHeight(BannerUtils.dp2px(6f))
            binding.banner.setIndicatorRadius(BannerUtils.dp2px(25f))
            binding.banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            // Pages advance every 5000 ms.
            binding.banner.setLoopTime(5000)

        }
    }

}
