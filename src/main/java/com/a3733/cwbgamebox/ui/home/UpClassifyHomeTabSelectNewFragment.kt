/*
 * Shows a two-pane category browser: a left list of category names, a right list of category
 * sections kept in step with it, and a second left list of gift categories that open routed
 * actions. One request in getData, made on first show, fills all three adapters. A tap on the left
 * smooth-scrolls both lists and sets isSmoothScrolling, which mutes the right list's scroll sync
 * until it goes idle. Scrolling the right list by hand moves the left selection and reports one
 * event per newly reached position.
 */
package com.a3733.cwbgamebox.ui.home

import app.account.EventLogger
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.GameApi
import app.api.HttpCallback
import app.view.checkNotNull
import com.a3733.cwbgamebox.adapter.GiftClassifyAdapter
import com.a3733.cwbgamebox.adapter.UpCateItemNewAdapter
import com.a3733.cwbgamebox.adapter.UpLeftClassifyAdapter
import com.a3733.cwbgamebox.bean.BeanClassify
import com.a3733.cwbgamebox.ui.base.BaseVBFragment
import com.a3733.cwbgamebox.widget.rvmanager.ScrollTopLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.UpFragmentClassifyTabNewBinding
import app.util.ActivityRouter
import bus.RxBus

class UpClassifyHomeTabSelectNewFragment : BaseVBFragment<UpFragmentClassifyTabNewBinding>() {

    /**
     * Gets the same item list (group 0) as upCateRightAdapter, so a position in either pane points
     * to the same category.
     */
    lateinit var classifyAdapter: UpLeftClassifyAdapter
    lateinit var classifyAdapter2: GiftClassifyAdapter
    /**
     * Top padding for the root view; stays 0 until readArguments copies the height argument.
     */
    var paddingTop = 0
    lateinit var upCateRightAdapter: UpCateItemNewAdapter
    /**
     * True from a tap-started smooth scroll until the right list next goes idle; while true,
     * onScrolled skips syncing so in-between positions don't overwrite the tapped selection.
     */
    var isSmoothScrolling = false
    /**
     * Last position passed to the event logger by scrollReportStatistics; -1 means none yet, so
     * the first position always reports.
     */
    var lastReportedPosition = -1

    override fun getLayoutId(): Int {
        return R.layout.up_fragment_classify_tab_new
    }

    companion object {
        fun newInstance(height: Int): UpClassifyHomeTabSelectNewFragment {
            val fragment = UpClassifyHomeTabSelectNewFragment()
            val args = Bundle()
            // The height value becomes the root view's top padding via readArguments.
            args.putInt("height", height)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        binding.root.setPadding(0, paddingTop, 0, 0)
        setupScrollListener()

        // 右边RecyclerView设置
        binding.recyclerView.layoutManager = ScrollTopLayoutManager(mActivity)
        upCateRightAdapter = UpCateItemNewAdapter(mActivity)
        upCateRightAdapter.setEnableFooter(false)
        upCateRightAdapter.onMoreClickListener = { item: BeanClassify.Item ->
            if (item.id == "0") {
                UpCollectionActivity.launch(mActivity)
            } else {
                SecondClassifyActivity.start(mActivity, item.id, "")
            }

            EventLogger.getInstance().logEvent(mActivity, item.click_id)
        }
        binding.recyclerView.adapter = upCateRightAdapter

        // 左边RecyclerView设置
        binding.rvClassify.layoutManager = LinearLayoutManager(activity)
        classifyAdapter = UpLeftClassifyAdapter(mActivity)
        binding.rvClassify.adapter = classifyAdapter
        classifyAdapter.setListener(object : UpLeftClassifyAdapter.OnItemSelectListener {
            override fun onItemSelected(position: Int, bean: BeanClassify.Item) {
                // Both lists take the same index because they hold the same items in the same
                // order.
                binding.recyclerView.smoothScrollToPosition(position)
                binding.rvClassify.smoothScrollToPosition(position)
                // Set after both scrolls start; the right list's scroll listener clears it once
                // that list reaches SCROLL_STATE_IDLE.
                isSmoothScrolling = true
                EventLogger.getInstance().logEvent(mActivity, bean.click_id)
            }
        })


        // 游戏礼包分类
        binding.rvClassify2.layoutManager = LinearLayoutManager(activity)
        classifyAdapter2 = GiftClassifyAdapter(mActivity)
        classifyAdapter2.showSelect = false
        binding.rvClassify2.adapter = classifyAdapter2
        classifyAdapter2.listener = object : GiftClassifyAdapter.OnItemSelectListener {
            override fun onItemSelected(position: Int, bean: BeanClassify.Item) {
                val beanAction = BeanAction()
                // Throws if the item has no action_code.
                beanAction.actionCode = bean.action_code!!
                beanAction.text1 = bean.name
                beanAction.extraId = bean.extra_id
                beanAction.cateId = bean.cate_id
                ActivityRouter.handleAction(activity, beanAction)

                EventLogger.getInstance().logEvent(mActivity, bean.click_id)
            }
        }
    }

    override fun readArguments() {
        super.readArguments()
        // A missing key gives 0; the !! throws only when arguments itself is null.
        paddingTop = arguments?.getInt("height", 0)!!
    }

    fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (isSmoothScrolling && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isSmoothScrolling = false
                }
            }


            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs only for scrolls not started by a left-pane tap.
                if (!isSmoothScrolling) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    val firstView =
                        layoutManager.findViewByPosition(firstVisibleItemPosition)
                    if (firstView != null) {
                        // The top item counts as passed once more than half of it is off screen.
                        // Example: height 200 and bottom 80 gives 80 < 100, so the next item is
                        // selected; bottom 120 keeps the current one.
                        if (firstView.bottom < firstView.height / 2
                            && firstVisibleItemPosition >= 0
                        ) {
                            // At the last item there is no next one, so the selection is left
                            // unchanged.
                            if (firstVisibleItemPosition < layoutManager.itemCount - 1) {
                                firstVisibleItemPosition++
                                classifyAdapter.selectedPosition = firstVisibleItemPosition
                                binding.rvClassify.smoothScrollToPosition(
                                    firstVisibleItemPosition
                                )

                                // Also called on every scroll frame; scrollReportStatistics drops
                                // repeats of the same position.
                                scrollReportStatistics(firstVisibleItemPosition)
                            }
                        } else {
                            classifyAdapter.selectedPosition = firstVisibleItemPosition
                            binding.rvClassify.smoothScrollToPosition(
                                firstVisibleItemPosition
                            )
                            scrollReportStatistics(firstVisibleItemPosition)
                        }
                    }
                }
            }


        })
    }

    fun getData() {
        binding.emptyLayout.startLoading(true)
        GameApi.getInstance().getCateClassList(activity, 1, object : HttpCallback<BeanClassify>() {
            override fun onOk(data: BeanClassify?) {
                // A null response or null data leaves the loading state untouched.
                if (data != null && data.data != null) {
                    val dataList = data.data
                    dataList.checkNotNull()
                    try {
                        // This expects at least two groups, with list[0] for categories and
                        // list[1] for gift categories. A shorter list throws, the catch logs it,
                        // and the empty state is shown.
                        classifyAdapter.setData(dataList!!.list.get(0).list)
                        classifyAdapter2.data = dataList.list.get(1).list

                        // The check covers the outer group list, which the get(1) above has
                        // already shown to be non-empty.
                        binding.emptyLayout.onOk(
                            dataList.list.isEmpty(),
                            getString(R.string.no_data)
                        )

                        upCateRightAdapter.addItems(dataList.list.get(0).list, true)
                        // The right list's result depends only on whether group 0 has items.
                        binding.recyclerView.onOk(dataList.list.get(0).list.isNotEmpty(), null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception during binding, including a missing group, shows the
                        // no-data state.
                        binding.emptyLayout.onOk(true, getString(R.string.no_data))
                    }
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                binding.emptyLayout.onNg(true, errMsg)
            }
        })

    }

    override fun onShownChanged(isShown: Boolean, isFirstShown: Boolean) {
        super.onShownChanged(isShown, isFirstShown)
        // Loads data only on the first show; later shows keep the loaded lists.
        if (isFirstShown) {
            getData()
        }

        // On each later show, not the first, posts message 10008 with false on the bus.
        if (isShown && !isFirstShown) {
            RxBus.getInstance().post(
                RxBusBaseMessage(
                    10008,
                    false
                )
            )
        }
    }

    /**
     * 滚动时上报统计
     */
    fun scrollReportStatistics(pos: Int) {
        // Reports only while the fragment is shown and the position differs from the last one
        // reported, so repeated scroll frames log once.
        if (lastReportedPosition != pos && isShown) {
            val data = classifyAdapter.data
            // Skips positions past the end of the left list's data.
            if (data.size > pos) {
                val bean = data[pos]
                EventLogger.getInstance().logEvent(mActivity, bean.click_id)
                lastReportedPosition = pos
            }
        }
    }
}
