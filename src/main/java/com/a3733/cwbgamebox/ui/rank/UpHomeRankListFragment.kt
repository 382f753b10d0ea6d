/*
 * Shows one ranking list, chosen by an order string passed in the arguments, in a paged recycler
 * view with an optional header card. newInstance stores the order; initView reads it, builds and
 * attaches the adapter, and refresh or load-more call loadData, which fetches the current page,
 * adds the items and advances page. Only the first page's top entry fills or hides a header that
 * is inflated once and reused. Scroll-to-top button visibility is posted on RxBus with code 10009
 * while the fragment is visible.
 */
package com.a3733.cwbgamebox.ui.rank

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.FragmentUpRecyclerBinding
import bus.RxBus
import listener.BackToTopable

class UpHomeRankListFragment : BaseVBRecyclerFragment<FragmentUpRecyclerBinding>(),
    BackToTopable {

    override fun getLayoutId() = R.layout.fragment_up_recycler

    /**
     * Set by readArguments from the "order" argument and sent unchanged with every ranking
     * request.
     */
    var mOrder: String? = null

    /**
     * Stays null until the first page that carries a top entry, so hideTopHeader does nothing
     * before that.
     */
    var headerView: View? = null

    /**
     * Created in initView, so loadData and addHeaderView must not run before initView.
     */
    lateinit var mAdapter: UpGameListAdapter

    companion object {
        fun newInstance(order: String): UpHomeRankListFragment {
            return UpHomeRankListFragment().apply {
                arguments = Bundle().apply {
                    putString("order", order)
                }
            }
        }

        private fun notifyScrollToTopVisible(
            fragment: UpHomeRankListFragment,
            visible: Boolean
        ) {
            // Both checks must pass, so instances that are off screen post nothing.
            if (fragment.userVisibleHint && fragment.isShown) {
                RxBus.getInstance()
                    .post(RxBusBaseMessage(10009, visible))
            }
        }
    }

    override fun onViewCreated(
        view: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, container, savedInstanceState)
        rootView.setBackgroundResource(R.color.transparent)
        initView()
    }

    override fun readArguments() {
        arguments?.let {
            mOrder = it.getString("order")
        }
    }

    /**
     * The callback reads page when the response arrives, so page 1 both marks the adapter call as
     * first-page and enables the header update.
     */
    fun loadData() {
        GameApi.getInstance().getWebRanking(
            activity, mOrder, page, object : HttpCallback<BeanGameList>() {
                override fun onOk(bean: BeanGameList) {
                    val list = bean.data?.list
                    mAdapter.addItems(list, page == 1)
                    // Passes false for a null or empty list and true for any other list.
                    recyclerView.onOk(!(list == null || list.isEmpty()), null)
                    if (page == 1) {
                        // If data is null, neither branch runs and the header keeps its previous
                        // state.
                        bean.data?.let { data ->
                            data.top?.run {
                                addHeaderView(this)
                            } ?: run {
                                hideTopHeader()
                            }
                        }
                    }
                    // Advances after every successful response, even an empty one; onNg leaves
                    // page alone, so a retry asks for the same page.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            }
        )
    }

    fun addHeaderView(top: BeanGameList.TopBean) {
        // Inflation and holder registration happen together, once; later calls only rebind the
        // icon and title and make the header visible again after hideTopHeader.
        if (headerView == null) {
            headerView = View.inflate(mActivity, R.layout.view_up_rank_list_top, null)
            headerView?.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // onBind is empty because addHeaderView fills the views directly.
            mAdapter.setHeaderViewHolder(object : HMBaseViewHolder(headerView) { override fun onBind(position: Int) {} })
        }
        headerView?.let { header ->
            header.visibility = View.VISIBLE
            val ivIcon = header.findViewById<ImageView>(R.id.ivIcon)
            val tvTitle = header.findViewById<TextView>(R.id.tvTitle)
            ImageLoader.loadRounded(
                mActivity, top.icon,
                ivIcon, 6f, R.drawable.shape_place_holder
            )
            tvTitle?.text = top.text
        }
    }

    fun hideTopHeader() {
        headerView?.visibility = View.GONE
    }

    override fun initView() {
        // Runs before the type check below, so mOrder is already set when it is compared.
        readArguments()
        recyclerView.setAutoScrollToTop(false)
        recyclerView.setOnScrollToTopVisibleListener { visible: Boolean ->
            notifyScrollToTopVisible(this, visible)
        }
        mAdapter = UpGameListAdapter(mActivity)
        // Order "25" selects adapter type 13; any other order, including null, selects type 1.
        if ("25" == mOrder) {
            mAdapter.type = 13
        } else {
            mAdapter.type = 1
        }
        recyclerView.setAdapter(mAdapter)
    }

    override fun backToTop() {
        recyclerView?.backToTop()
    }

    override fun onLoadMore() {
        loadData()
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next response count as the first page.
        page = 1
        loadData()
    }

    override fun onShownChanged(shown: Boolean, firstShown: Boolean) {
        super.onShownChanged(shown, firstShown)
        // Re-sends the current button state when the fragment is shown again, but not on its first
        // showing.
        if (shown && !firstShown) {
            RxBus.getInstance().post(
                RxBusBaseMessage(
                    10009,
                    recyclerView.isBackToTopVisible
                )
            )
        }
    }
}
