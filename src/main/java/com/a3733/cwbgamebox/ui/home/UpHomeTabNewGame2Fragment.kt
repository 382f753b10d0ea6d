/*
 * Shows a list of new games under a horizontal strip of calendar dates. onViewCreated sets
 * currentDate to the current time in seconds and builds both lists. The first successful
 * getGameList response also carries the calendar, which onCalendarLoaded applies once, scrolling
 * to today. After that, tapping a date calls scrollToDatePosition, then selectDate, then
 * getGameList with a fresh requestTime, and stale responses are dropped. Login and logout events
 * and a change of day all clear the list and reload it from page 1.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import app.util.CommentManager
import com.a3733.cwbgamebox.adapter.NewGameDateAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.NewGameCalendar
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpHomeTabNewGame2Binding
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import util.DensityUtil
import util.TimeFormatter
import bus.RxBus
import maintab.HeaderAlphaListener
import maintab.MainTabScrollable
import java.util.concurrent.TimeUnit

/**
 * 首页新游Tab，顶部带日历日期筛选。
 */
class UpHomeTabNewGame2Fragment : BaseVBRecyclerFragment<FragmentUpHomeTabNewGame2Binding>(),
    MainTabScrollable {

    lateinit var dateAdapter: NewGameDateAdapter
    lateinit var gameListAdapter: UpGameListAdapter
    lateinit var dateLayoutManager: LinearLayoutManager

    /**
     * Timestamp of the latest refresh or date selection. A response tagged with any other nonzero
     * id is ignored.
     */
    var requestTime: Long = 0
    /**
     * Updated on every response that has data. refreshIfStale reloads once this is no longer
     * today.
     */
    var lastRefreshTime: Long = 0
    /**
     * Holds either the current time in seconds as a string or a calendar entry's date, and is sent
     * as the request's time filter.
     */
    var currentDate = ""
    /**
     * Stays true until the first response's calendar is handled. While it is true,
     * scrollToDatePosition only scrolls and never fetches.
     */
    var needCalendar = true
    /**
     * Starts at -1 so the first tap always counts as a new selection.
     */
    var selectedPos = -1
    /**
     * Index of the last entry flagged as today. If no entry is flagged, it keeps its earlier value
     * (0 at first).
     */
    var todayIndex = 0
    var calendarList: MutableList<NewGameCalendar> = mutableListOf()

    /**
     * Assigned in initRxBus and released in onDestroyView.
     */
    lateinit var messageDisposable: Disposable
    lateinit var logoutDisposable: Disposable

    override fun getLayoutId(): Int = R.layout.fragment_up_home_tab_new_game2

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)

        // Milliseconds divided by 1000, so the first request asks for the current moment in
        // seconds.
        currentDate = (System.currentTimeMillis() / 1000L).toString()
        lastRefreshTime = System.currentTimeMillis()

        // setupGameList must run before initRxBus, because an event handler calls reloadGameList,
        // which uses gameListAdapter.
        setupDateList()
        initListener()
        setupGameList()
        initRxBus()
    }

    private fun initRxBus() {
        messageDisposable = RxBus.getInstance()
            .toObservable(UserSession.UserRefreshEvent::class.java)
            .subscribe { reloadGameList() }

        logoutDisposable = RxBus.getInstance()
            .toObservable(LogoutEvent::class.java)
            .subscribe { reloadGameList() }
    }

    private fun setupDateList() {
        dateLayoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        binding.dateRecyclerView.layoutManager = dateLayoutManager
        binding.dateRecyclerView.addItemDecoration(
            RecycleViewItemDecoration(DensityUtil.dp2px(10f), 0, false)
        )
        dateAdapter = NewGameDateAdapter(mActivity)
        binding.dateRecyclerView.adapter = dateAdapter
        dateAdapter.setEnableFooter(false)
        // A tap scrolls and may fetch, but passes withAnim false, so setSelect is not called here.
        dateAdapter.onItemClick = { pos, _ -> scrollToDatePosition(pos, false) }

        binding.dateRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    val lastVisibleItem = dateLayoutManager.findLastVisibleItemPosition()
                    val totalItemCount = dateLayoutManager.itemCount
                    // Shows the left today button once the last visible item is within the final
                    // three positions. For example, with 30 items it appears when position 27 or
                    // later is visible.
                    binding.llLeftCurDate.post {
                        if (lastVisibleItem > totalItemCount - 4) {
                            binding.llLeftCurDate.visibility = View.VISIBLE
                        } else {
                            binding.llLeftCurDate.visibility = View.GONE
                        }
                    }
                    binding.llRightCurDate.post {
                        // Hides the right today button once the last visible position passes half
                        // the count plus one. With 30 items, it hides from position 17 on.
                        if (lastVisibleItem > (totalItemCount / 2) + 1) {
                            binding.llRightCurDate.visibility = View.GONE
                        } else {
                            binding.llRightCurDate.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })
    }

    private fun setupGameList() {
        // Broadcasts the scroll-to-top button state as message 10008, but only while this tab is
        // shown.
        recyclerView.setOnScrollToTopVisibleListener { visible ->
            if (isShown()) {
                RxBus.getInstance()
                    .post(RxBusBaseMessage(10008, visible))
            }
        }
        recyclerView.setAutoScrollToTop(false)
        gameListAdapter = UpGameListAdapter(mActivity)
        gameListAdapter.type = 0
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        recyclerView.adapter = gameListAdapter
    }

    private fun selectDate(calendar: NewGameCalendar) {
        requestTime = System.currentTimeMillis()
        val date = calendar.date
        currentDate = date
        // Resetting page and requestTime makes any response still in flight for the old date fail
        // the check in getGameList.
        page = 1
        getGameList(currentDate, requestTime)
    }

    private fun scrollToDatePosition(position: Int, withAnim: Boolean) {
        if (!isAdded) return
        // Fetches only for a different position and only after the calendar has been applied. The
        // call from onCalendarLoaded runs while needCalendar is still true, so it does not send a
        // second request.
        if (selectedPos != position && !needCalendar) {
            selectDate(calendarList[position])
        }
        selectedPos = position
        // Offsets the item so it sits near the centre. For example, on a 1080px screen at density
        // 3 the offset is 540 − 180 = 360px.
        val offset = resources.displayMetrics.widthPixels / 2 - DensityUtil.dp2px(60f)
        dateLayoutManager.scrollToPositionWithOffset(position, offset)
        if (withAnim) {
            dateAdapter.setSelect(position)
        }
    }

    fun reloadGameList() {
        gameListAdapter.clear()
        onRefresh()
    }

    /**
     * Passes id 0, so the page is accepted whenever the date still matches, whatever requestTime
     * is.
     */
    override fun onLoadMore() {
        getGameList(currentDate)
    }

    override fun onRefresh() {
        requestTime = System.currentTimeMillis()
        var id = requestTime
        page = 1
        getGameList(currentDate, id)
    }

    fun getGameList(mNowTime: String, id: Long = 0) {
        GameApi.getInstance().getGameList(mActivity, page, mNowTime, object : HttpCallback<BeanGameList>() {
            override fun onOk(bean: BeanGameList?) {
                bean?.data?.let { data ->
                    lastRefreshTime = System.currentTimeMillis()
                    // Called on every successful response, but it returns at once unless
                    // needCalendar is set.
                    onCalendarLoaded(data.calendarList)
                    // Example: a refresh tagged T1 is followed by a date tap at T2. The T1
                    // response fails because requestTime is now T2.
                    if (mNowTime == currentDate && (id == 0L || requestTime == id)) {
                        val list = bean.data.list
                        // Replaces the items on page 1 and appends them on later pages. page
                        // advances only for accepted responses.
                        gameListAdapter.addItems(list, page == 1)
                        recyclerView.onOk(list.isNotEmpty(), null)
                        page++
                    }
                } ?: recyclerView.onNg(0, "")
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    fun onCalendarLoaded(list: MutableList<NewGameCalendar>?) {
        if (!needCalendar) return
        if (list != null && list.isNotEmpty()) {
            binding.clCalendarRoot.visibility = View.VISIBLE
            calendarList.clear()
            calendarList.addAll(list)
            dateAdapter.addItems(calendarList, true)
            // Does not stop at the first match, so the last flagged entry wins.
            for (i in list.indices) {
                if (list[i].isDay_flag) {
                    todayIndex = i
                }
            }
            val todayCalendar = list[todayIndex]
            binding.leftCurDateWeekTv.text = todayCalendar.week
            binding.rightCurDateWeekTv.text = todayCalendar.week
            scrollToDatePosition(todayIndex, true)
        } else {
            binding.clCalendarRoot.visibility = View.GONE
        }
        // Cleared even when the list is empty, so a hidden calendar stays hidden until
        // refreshIfStale sets the flag again.
        needCalendar = false
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // throttleFirst ignores further clicks for 500 ms after each accepted one.
        RxView.clicks(binding.llDateFilter)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { CommentManager.getInstance().openDateFilter(mActivity) }
        // If today differs from the selected position, this also loads today's games, and it marks
        // today through setSelect.
        RxView.clicks(binding.llLeftCurDate)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { scrollToDatePosition(todayIndex, true) }
        RxView.clicks(binding.llRightCurDate)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { scrollToDatePosition(todayIndex, true) }
    }

    override fun backToTop() {
        recyclerView?.backToTop()
    }

    override fun onShownChanged(shown: Boolean, firstShown: Boolean) {
        super.onShownChanged(shown, firstShown)
        // On every showing after the first, it re-sends the button state and checks whether the
        // data is from an earlier day.
        if (shown && !firstShown) {
            RxBus.getInstance()
                .post(RxBusBaseMessage(10008, recyclerView.isBackToTopVisible))
            refreshIfStale()
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIfStale()
    }

    fun refreshIfStale() {
        // If the last load was on an earlier day, it re-requests the calendar and resets the date
        // to now.
        if (!TimeFormatter.isToday(lastRefreshTime)) {
            needCalendar = true
            currentDate = (System.currentTimeMillis() / 1000L).toString()
            reloadGameList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the two event subscriptions so that reloads stop once the view is gone.
        RxBus.unsubscribe(messageDisposable)
        RxBus.unsubscribe(logoutDisposable)
    }

    override fun setMainHeaderViewAlpha() {}

    override fun setOnScrollListener(onAlphaListener: HeaderAlphaListener?) {}

    companion object {
        /**
         * Puts a false is_full_screen flag and the given height into the arguments bundle.
         */
        fun newInstance(height: Int): UpHomeTabNewGame2Fragment {
            val fragment = UpHomeTabNewGame2Fragment()
            val args = Bundle()
            args.putBoolean("is_full_screen", false)
            args.putInt("height", height)
            fragment.arguments = args
            return fragment
        }
    }
}
