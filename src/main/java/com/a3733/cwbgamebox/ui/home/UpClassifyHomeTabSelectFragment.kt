/*
 * Shows a two-level category browser: a list of category groups on one side and a two-column
 * staggered grid of that category's items, loaded page by page. The first request fetches the
 * group lists, fills both side lists and picks the first entry of the first group as the starting
 * category. Picking a category, pulling to refresh and scrolling to load more all go through
 * getCateList, which shares the page counter with the base fragment. Item taps and the more action
 * open different screens depending on whether the current category id is "0".
 */
package com.a3733.cwbgamebox.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.HttpCallback
import api.GameApi
import app.util.ActivityRouter
import util.LogUtil
import com.a3733.cwbgamebox.adapter.GiftClassifyAdapter
import com.a3733.cwbgamebox.adapter.UpCateItemAdapter
import com.a3733.cwbgamebox.bean.BeanClassify
import com.a3733.cwbgamebox.bean.BeanClassifyCate
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerFragment
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanAction
import com.a3733.gamebox.databinding.UpFragmentClassifyTabBinding
import util.DensityUtil

class UpClassifyHomeTabSelectFragment :
    BaseVBRecyclerFragment<UpFragmentClassifyTabBinding>() {
    var cateId: String? = null
    lateinit var classifyAdapter: GiftClassifyAdapter
    lateinit var classifyAdapter2: GiftClassifyAdapter
    lateinit var upCateItemAdapter: UpCateItemAdapter

    companion object {
        private const val TAG = "UpClassifyHomeTabSelectFragment"

        /**
         * The only arguments set are a fixed false for "is_full_screen" and the given height; this
         * class never reads either.
         */
        fun newInstance(height: Int): UpClassifyHomeTabSelectFragment {
            val fragment = UpClassifyHomeTabSelectFragment()
            val args = Bundle()
            args.putBoolean("is_full_screen", false)
            args.putInt("height", height)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.up_fragment_classify_tab
    }

    override fun onViewCreated(view: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, container, savedInstanceState)
        binding.run {
            // Assigns this fragment to the binding's fragment variable.
            fragment = this@UpClassifyHomeTabSelectFragment
        }

        val spacingH = DensityUtil.dp2px(18f)
        val spacingV = DensityUtil.dp2px(20f)
        // The spacings are 18dp between columns and 20dp between rows, converted to pixels.
        val decoration = RecycleViewItemDecoration(spacingH, spacingV, false)
        recyclerView.addItemDecoration(decoration)
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        upCateItemAdapter = UpCateItemAdapter(mActivity)
        // The listener does nothing until a category id is known, because the selected id is
        // needed to pick the target screen.
        upCateItemAdapter.onItemClickListener = {
            cateId?.let { selectedCateId ->
                LogUtil.d(TAG, "${it}-----------------${selectedCateId}")
                // Category "0" holds collections
                if (selectedCateId == "0") {
                    UpCollectionDetailsActivity.start(mActivity, it, "")
                } else {
                    SecondClassifyActivity.start(mActivity, selectedCateId, it)
                }
            }
        }
        recyclerView.adapter = upCateItemAdapter
        swipeRefreshLayout.setBackgroundColor(Color.WHITE)
        binding.rvClassify.layoutManager = LinearLayoutManager(activity)
        classifyAdapter = GiftClassifyAdapter(mActivity)
        binding.rvClassify.adapter = classifyAdapter
        classifyAdapter.listener = object : GiftClassifyAdapter.OnItemSelectListener {
            override fun onItemSelected(position: Int, bean: BeanClassify.Item) {
                // The spinner is shown by hand because the selection starts a load outside the
                // pull-to-refresh gesture. Resetting page to 1 makes the new category start from
                // its first page.
                swipeRefreshLayout.isRefreshing = true
                cateId = bean.id
                page = 1
                getCateList(cateId, true)
            }
        }
        binding.rvClassify2.layoutManager = LinearLayoutManager(activity)
        classifyAdapter2 = GiftClassifyAdapter(mActivity)
        // With the selection highlight off, this second list acts as a plain set of shortcuts
        // rather than a category picker.
        classifyAdapter2.showSelect = false
        binding.rvClassify2.adapter = classifyAdapter2
        classifyAdapter2.listener = object : GiftClassifyAdapter.OnItemSelectListener {
            override fun onItemSelected(position: Int, bean: BeanClassify.Item) {
                val action = BeanAction()
                // Each entry becomes a BeanAction, and ActivityRouter decides where to go from its
                // action code. The !! requires every entry to carry an action_code.
                action.actionCode = bean.action_code!!
                action.text1 = bean.name
                action.extraId = bean.extra_id
                action.cateId = bean.cate_id
                ActivityRouter.handleAction(activity, action)
            }
        }
        LogUtil.d(TAG, "UpClassifyHomeTabSelectFragment initView")
        GameApi.getInstance().getCateClassList(activity,1, object : HttpCallback<BeanClassify>() {
            override fun onOk(bean: BeanClassify?) {
               bean?.data?.let {
                   LogUtil.d(TAG, it.toString())
                   // Expects at least two groups in the response. Group 0 feeds the selectable
                   // categories and group 1 the shortcut list.
                   classifyAdapter.data = (it.list.get(0) as BeanClassify.ItemData).list
                   classifyAdapter2.data = (it.list.get(1) as BeanClassify.ItemData).list
                   // The first category of group 0 is preselected, so group 0 must not be empty.
                   cateId=(it.list.get(0) as BeanClassify.ItemData).list.get(0).id
                   page=1
                   getCateList(cateId, true)
                }
            }

            override fun onNg(code: Int, msg: String?) {

            }

        })
    }


    fun clickMore(view: View) {
        // Category "0" leads to the full collection list. Any other category opens its
        // second-level screen with no item chosen.
        if (cateId == "0") {
            UpCollectionActivity.launch(mActivity)
        } else {
            SecondClassifyActivity.start(mActivity, cateId, null)
        }
    }

    fun getCateList(id: String?, isAppend: Boolean = true) {
        // A null id sends no request, so refresh or load more before the first category arrives
        // does nothing.
        if (id == null) return
        GameApi.getInstance()
            .getCategoryList(activity,
                id,
                page,
                object : HttpCallback<BeanClassifyCate>() {
                    override fun onOk(bean: BeanClassifyCate?) {
                        bean?.let {
                            LogUtil.d(TAG, it.toString())
                            // Only a first-page result scrolls to the top, so appended pages keep
                            // the reader's scroll position.
                            if (page == 1) {
                                scrollToTop()
                            }
                            upCateItemAdapter.addItems(it.data.list, isAppend)
                            // An empty or null page tells the list there is nothing more to load.
                            recyclerView.onOk(!(it.data.list).isNullOrEmpty(),null)
                            // The page counter only advances after a success. For example,
                            // selecting a category requests page 1 and moves page to 2, and the
                            // next load more requests page 2. A failed request leaves page
                            // unchanged, so a retry asks for the same page again.
                            page++
                        }
                    }

                    override fun onNg(code: Int, msg: String?) {
                        recyclerView.onNg(code,msg)
                    }

                })
    }

    override fun onLoadMore() {
        // Continues from the current page value, which the last successful load has already
        // advanced.
        getCateList(cateId, false)
    }

    override fun onRefresh() {
        // Reloads the current category from its first page.
        page = 1
        getCateList(cateId)
    }
}
