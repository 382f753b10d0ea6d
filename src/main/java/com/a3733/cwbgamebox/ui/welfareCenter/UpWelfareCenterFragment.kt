/*
 * Shows the welfare center as one recycler list built from a single request, with load-more turned
 * off. The title bar is padded below the status bar and changes from transparent to white once the
 * list has scrolled past half its height. Each time the fragment is shown, it may offer a
 * money-card countdown dialog. It then either refreshes fully, if the adapter asked for that, or
 * rebinds only the items of view type 35. RxBus subscriptions refresh the list on login or logout
 * and rebind on clock-in. The fragment also publishes message 10011 with the back-to-top button's
 * visibility.
 */
package com.a3733.cwbgamebox.ui.welfareCenter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.a3733.cwbgamebox.adapter.UpWelfareCenterIndexAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.dialog.MoneyCardCountdownDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanWelfareCenter
import com.a3733.gamebox.bean.JBeanClockIn
import com.a3733.gamebox.bean.JBeanIndexExtra
import com.a3733.gamebox.bean.rxbus.LogoutEvent
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentWelafreCenterBinding
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import util.DensityUtil
import bus.RxBus
import listener.BackToTopable
import app.account.IndexConfig
import app.account.PreferenceStore
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback

class UpWelfareCenterFragment :
    BaseVBRecyclerFragment<FragmentWelafreCenterBinding>(), BackToTopable {

    /**
     * Created in initRecyclerView and also read by the RxBus handlers and by onShownChanged.
     */
    lateinit var mAdapter: UpWelfareCenterIndexAdapter;

    /**
     * Set by the adapter's onBackRefresh callback and cleared the next time the fragment is shown,
     * so a refresh it requests happens once, on return.
     */
    var isBackRefresh = false
    /**
     * Stays 0 until llTitle has been laid out, so until then any downward scroll turns the title
     * white.
     */
    var topHalfHeight = 0
    /**
     * Running sum of every vertical scroll delta, used as the list's scroll position for the title
     * colour.
     */
    var lastY = 0

    /**
     * All three subscriptions are created in initRxBus and disposed in onDestroy; being lateinit,
     * onDestroy depends on initRxBus having run.
     */
    lateinit var mDisposableLogin: Disposable
    lateinit var mDisposableLogout: Disposable
    lateinit var mDisposableClockIn: Disposable

    companion object {
        fun newInstance(): UpWelfareCenterFragment {
            return UpWelfareCenterFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_welafre_center

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        initTitlePadding()
        initRecyclerView()
        initRxBus()
    }

    private fun initTitlePadding() {
        val statusBarHeight = DensityUtil.getStatusBarHeight(resources)
        binding.llTitle.setPadding(0, statusBarHeight, 0, 0)
        // The post defers the measurement until after layout, because llTitle's height reads 0
        // before it is laid out.
        binding.llTitle.post { updateTopHalfHeight() }
    }

    private fun updateTopHalfHeight() {
        // For example, a title 120 px tall gives 60.
        topHalfHeight = binding.llTitle.height / 2
    }

    private fun initRecyclerView() {
        recyclerView!!.setOnScrollToTopVisibleListener { visible: Boolean ->
            notifyScrollToTopVisible(
                visible
            )
        }
        swipeRefreshLayout!!.setBackgroundColor(Color.WHITE)
        // The whole page comes from one request, so load-more is off. A null item animator lets
        // notifyItemChanged rebind in place without the default change animation.
        recyclerView!!.setLoadMoreEnabled(false)
        recyclerView!!.setAutoScrollToTop(false)
        recyclerView!!.itemAnimator = null
        mAdapter = UpWelfareCenterIndexAdapter(mActivity)
        // The callback only sets a flag; the actual refresh waits for onShownChanged.
        mAdapter.onBackRefresh = { isBackRefresh = true }
        mAdapter!!.noMoreTip = ""
        recyclerView!!.adapter = mAdapter
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastY += dy
                // With topHalfHeight 60, scrolling down 70 px in total turns the title white, and
                // scrolling back up to 50 makes it transparent again.
                binding.llTitle.setBackgroundResource(if (lastY > topHalfHeight) R.color.white else R.color.transparent)
            }
        })
    }

    private fun requestData() {
        GameApi.getInstance().getWelfareCenter(mActivity, object : HttpCallback<BeanWelfareCenter>() {
            override fun onOk(bean: BeanWelfareCenter?) {
                // A null body is handled like a failure with code 0 and leaves the current items
                // in place.
                if (bean == null) {
                    recyclerView!!.onNg(0, "")
                    return
                }
                swipeRefreshLayout.setBackgroundResource(R.color.color_def5f7)
                mAdapter.addItems(bean.data, true)
                // Reporting false tells the recycler there is nothing more to load, which matches
                // the single-request page.
                recyclerView.onOk(false, null)
                page++
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView!!.onNg(errCode, errMsg)
            }
        })
    }

    override fun onRefresh() {
        requestData()
    }

    override fun onLoadMore() {
        requestData()
    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // Each show first checks the countdown dialog, then runs either a full refresh or the
        // cheaper rebind of type-35 items.
        if (isShown) {
            showMoneyCardCountdown()
            if (isBackRefresh) {
                isBackRefresh = false
                onRefresh()
            } else {
                notifySpecialItemsChanged()
            }
        }
        // On every show after the first, the current back-to-top state is republished so the
        // shared button matches this list.
        if (isShown && !isFirstShown) {
            // 10011: back-to-top button visibility message
            RxBus.getInstance()
                .post(RxBusBaseMessage(10011, recyclerView.isBackToTopVisible))
        }
    }

    private fun showMoneyCardCountdown() {
        if (PreferenceStore.getInstance().isFeatureDisabled()) {
            return
        }
        // Any exception from the config or preference reads is printed and swallowed, so showing
        // the fragment carries on.
        try {
            val countdown = IndexConfig.getInstance().countdown
            val endTime = countdown?.endTime ?: 0L
            // endTime is in seconds, so it is multiplied by 1000 before comparing with the
            // millisecond clock. When countdown is null, endTime is 0, the difference is negative
            // and no dialog is shown. The day is marked as shown before the dialog opens.
            if (UserSession.getInstance().isLoggedIn && !UserSession.getInstance().isSqkMember && PreferenceStore.getInstance().isMoneySaveMoneyDialogShown && PreferenceStore.getInstance().isMoneySaveCardDue() && (endTime * 1000 - System.currentTimeMillis()) > 0) {
                PreferenceStore.getInstance().markTodayMoneySaveCardShown()
                MoneyCardCountdownDialog(mActivity).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun notifyScrollToTopVisible(visible: Boolean) {
        // Posts only while this fragment is the one visible, so a hidden tab cannot override the
        // button's state.
        if (userVisibleHint && isShown) {
            RxBus.getInstance().post(RxBusBaseMessage(10011, visible))
        }
    }

    private fun notifySpecialItemsChanged() {
        mAdapter?.let { adapter ->
            adapter.items?.forEachIndexed { index, item ->
                if (item.viewType == 35)
                    adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.unsubscribe(mDisposableLogin)
        RxBus.unsubscribe(mDisposableLogout)
        RxBus.unsubscribe(mDisposableClockIn)
    }

    override fun backToTop() {
        // Guards the period before the view exists, when recyclerView is still null.
        if (recyclerView != null) {
            recyclerView!!.backToTop()
        }
    }

    private fun initRxBus() {
        // Login and logout both trigger a full reload, and the event's content is ignored.
        val refreshHandler = Consumer { event: Any? -> onRefresh() }
        mDisposableLogin =
            RxBus.getInstance().toObservable(UserSession.UserRefreshEvent::class.java).subscribe(refreshHandler)
        mDisposableLogout =
            RxBus.getInstance().toObservable(LogoutEvent::class.java).subscribe(refreshHandler)
        // Clock-in only rebinds the type-35 items from adapter data already held, without a
        // network request.
        mDisposableClockIn = RxBus.getInstance().toObservable(JBeanClockIn::class.java).subscribe {
                notifySpecialItemsChanged()
        }
    }

}
