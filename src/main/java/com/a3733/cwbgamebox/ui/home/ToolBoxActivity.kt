/*
 * Shows a two-pane toolbox screen: a category list on the left and a right-hand list with one
 * entry per category, each holding that category's tools. getData fetches the categories once and
 * keeps them in toolboxList. Search text is then filtered locally against that cached list.
 * showList rebuilds both panes from the same list, so position i in the left pane matches position
 * i in the right. Tapping a category scrolls both panes to it. Scrolling the right pane moves the
 * left selection, and scrollLocked keeps the two from acting on each other during a tap-driven
 * scroll.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.ToolboxClassifyAdapter
import com.a3733.cwbgamebox.adapter.ToolboxListAdapter
import com.a3733.cwbgamebox.bean.BeanToolbox
import com.a3733.cwbgamebox.bean.BeanToolbox.BeanToolboxList
import com.a3733.cwbgamebox.bean.BeanToolboxCate
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.rvmanager.ScrollTopLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.databinding.ActivityToolboxBinding
import com.jakewharton.rxbinding2.view.RxView
import util.KeyboardUtil
import java.util.concurrent.TimeUnit

class ToolBoxActivity : BaseVBRecyclerActivity<ActivityToolboxBinding>() {

    companion object {
        /**
         * The title passed here is read back in initData and shown in the toolbar.
         */
        fun start(context: Context, title: String?) {
            val starter = Intent(context, ToolBoxActivity::class.java)
                .putExtra("title", title)
            context.startActivity(starter)
        }
    }

    private lateinit var mToolboxListAdapter: ToolboxListAdapter
    lateinit var mClassifyAdapter: ToolboxClassifyAdapter

    private var title: String? = ""
    /**
     * Set when a category is tapped and cleared when the right list stops scrolling. While set,
     * onScrolled does not change the selection.
     */
    private var scrollLocked: Boolean = false
    /**
     * Holds the full, unfiltered category list from the last successful fetch; every search
     * filters this list.
     */
    private var toolboxList: List<BeanToolboxList>? = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_toolbox
    }

    override fun initData() {
        title = intent?.getStringExtra("title")
    }

    fun getData() {
        GameApi.getInstance()
            .getToolCateList(mActivity, object : HttpCallback<BeanToolbox?>() {
                override fun onOk(beanToolbox: BeanToolbox?) {
                    // The result is cached before it is shown, so later searches filter it without
                    // another request.
                    toolboxList = beanToolbox?.data
                    showList(toolboxList, "")
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    fun filterData(strKey: String?) {
        // An empty or null key restores the full cached list with no empty-state message.
        if (strKey == null || strKey.isEmpty()) {
            showList(toolboxList, "")
        } else {
            val newList: ArrayList<BeanToolboxList> = ArrayList<BeanToolboxList>()
            toolboxList?.forEach {
                // tempCat is non-null only when the category has a game list; the add below runs
                // only inside that list's loop, so the non-null assertion holds there.
                val tempCat: ArrayList<BeanGame>? = it.game_list?.let { game_list ->
                    ArrayList()
                }
                it.game_list?.forEach{ tool ->
                    val name = tool.title
                    // The match is a case-sensitive substring test on each tool's title.
                    if (name.contains(strKey, ignoreCase = false)) {
                        tempCat!!.add(tool)
                    }
                }

                // Categories with no matching tools are dropped, so the left pane lists only
                // categories that still have results.
                if (tempCat != null && tempCat.isNotEmpty()) {
                    newList.add(BeanToolboxList(it.title, tempCat, null))
                }

            }

            // Shows the message passed here if nothing matched in any category.
            showList(newList, "未搜索到相关内容")
        }
    }

    fun showList(list: List<BeanToolboxList>?, msg: String) {
        // The left pane is rebuilt from the same list as the right, one title per category in the
        // same order, which keeps positions aligned for the scroll sync.
        val listClassify = ArrayList<BeanToolboxCate>()
        list?.forEach {
            listClassify.add(BeanToolboxCate(it.title))
        }
        mClassifyAdapter.addItems(listClassify, true)

        mToolboxListAdapter.addItems(list, true)
        // Passing false reports that no more data follows, since the whole list is shown at once.
        recyclerView.onOk(false, msg)

        // Each rebuild resets the highlight to the first category.
        mClassifyAdapter.getSelectManager().select(0, true)
    }

    override fun initToolbar() {
        super.initToolbar()

        setToolbarLineViewVisibility(View.GONE)
        setupToolbarStyle()
        toolbar.setTextTitle(title)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.root.setBackgroundResource(R.color.transparent)
        recyclerView.layoutManager = ScrollTopLayoutManager(mActivity)
        recyclerView.setRefreshEnabled(false)
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.setAutoScrollToTop(false)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A new state of 0 means the scroll has come to rest, so tap-driven scrolling has
                // finished.
                if (scrollLocked && newState == 0) {
                    scrollLocked = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollLocked) {
                    return
                }

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val firstItemView = layoutManager.findViewByPosition(firstItem)
                if (firstItemView != null) {
                    // When more than half of the first visible entry has scrolled off, the next
                    // category is highlighted instead. For example, with a height of 400 and a
                    // bottom edge at 150, 150 < 200, so firstItem + 1 is selected.
                    if (firstItemView!!.bottom < firstItemView.height / 2 && firstItem >= 0) {
                        // This guard keeps the selection from moving past the last position.
                        if (firstItem < layoutManager.getItemCount() - 1) {
                            mClassifyAdapter.getSelectManager().select(firstItem+1, true)
                            binding.rvClass.smoothScrollToPosition(firstItem+1)
                        }
                    } else {
                        mClassifyAdapter.getSelectManager().select(firstItem, true)
                        binding.rvClass.smoothScrollToPosition(firstItem)
                    }
                }

            }
        })

        mToolboxListAdapter = ToolboxListAdapter(mActivity)
        mToolboxListAdapter.setNoMoreTip("")
        recyclerView.setAdapter(mToolboxListAdapter)

        //左右联动
        binding.rvClass.itemAnimator = null
        binding.rvClass.layoutManager = LinearLayoutManager(mActivity)
        // The click callback gets the tapped position. It locks scroll syncing first, so the right
        // list's scroll does not reselect other categories on the way.
        mClassifyAdapter = ToolboxClassifyAdapter(mActivity) {
            scrollLocked = true
            recyclerView.smoothScrollToPosition(it)
            binding.rvClass.smoothScrollToPosition(it)
        }
        mClassifyAdapter.setEnableFooter(false)
        binding.rvClass.adapter = mClassifyAdapter

        binding.edSearch.addTextChangedListener (object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Filtering runs on every edit, so results follow the typed text without pressing
                // search.
                filterData(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is hidden only when the field is empty.
                binding.btnDeleteSearch.visibility = if (s != null && s.length == 0) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

        binding.edSearch.setOnEditorActionListener{ _: TextView, actionId: Int, _: KeyEvent? ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                binding.edSearch.requestFocus()
                true
            } else {
                false
            }
        }

        val clicks = RxView.clicks(binding.btnDeleteSearch)
        // throttleFirst ignores further taps within 500 ms of the first one.
        clicks.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            KeyboardUtil.hideKeyboard(binding.edSearch)
            binding.btnDeleteSearch.clearFocus()
            binding.root.requestFocus()
            binding.root.isFocusableInTouchMode = true
            binding.root.isFocusable = true
            // Clearing the text fires afterTextChanged, which calls filterData with an empty key
            // and restores the full list.
            binding.edSearch.setText("")
        }
    }

    override fun onRefresh() {
        val keyword = binding.edSearch.text

        // With no keyword, the categories are fetched again; otherwise the cached list is filtered
        // again with the current text.
        if (keyword == null || keyword.length == 0) {
            getData()
        } else {
            filterData(keyword.toString())
        }
    }

    override fun onLoadMore() {

    }

    override fun onDestroy() {
        KeyboardUtil.hideKeyboard(binding.edSearch)
        super.onDestroy()
    }
}
