/*
 * Shows a bottom dialog that lists games in a four-column staggered grid, with a search field,
 * pull-to-refresh and paged loading through HMRecyclerView. Each change to the search text
 * restarts from page 1, and every page is fetched from GameApi.getCardGameList with the current
 * search text. Tapping a game hands it to onDialogItemClickListener and closes the dialog. The
 * refresh, load-more and response code all share pageIndex, which holds the next page to request
 * once a refresh has started.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.melsavio.libraries.widget.HMRecyclerView

import com.a3733.cwbgamebox.adapter.ClockInMoreGameAdapter
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.homepage.JBeanGameCollect
import com.a3733.gamebox.databinding.DialogClockInMoreGameBinding
import com.a3733.gamebox.util.jk.MyTextWatcher
import com.jakewharton.rxbinding2.view.RxView

import java.util.concurrent.TimeUnit

import api.GameApi
import app.api.HttpCallback

import util.DensityUtil

import util.KeyboardUtil

class ClockInMoreGameDialog(
    private val mActivity: Activity,
    var onDialogItemClickListener: ((item: BeanGame) -> Unit)?
) : BaseBottomDialog<DialogClockInMoreGameBinding>(), HMRecyclerView.OnLoadingListener {

    /**
     * pageIndex is set to 1 by a refresh and moved to page + 1 after each successful response; a
     * failure leaves it unchanged, so the next load-more asks for the same page again.
     */
    private var pageIndex = 0
    /**
     * mAdapter is assigned in initView before the first page is requested.
     */
    private lateinit var mAdapter: ClockInMoreGameAdapter

    /**
     * The views are set up and page 1 is requested before the listeners are attached.
     */
    override fun initData() {
        initView()
        initListener()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // 关闭
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                dismiss()
            }
        // 清空搜索
        RxView.clicks(binding.btnDeleteSearch)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                binding.etSearch.setText("")
                onRefresh()
            }
        // 搜索监听
        binding.etSearch.addTextChangedListener(object : MyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Every text change also requests page 1 again with the new search text.
                binding.btnDeleteSearch.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                onRefresh()
            }
        })
        // 搜索框点击
        RxView.clicks(binding.etSearch)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                // Clicking the search field opens the keyboard.
                KeyboardUtil.showKeyboard(binding.etSearch)
            }
    }

    override fun onDestroy() {
        // The keyboard is hidden before the base class tears the dialog down.
        KeyboardUtil.hideKeyboard(binding.etSearch)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initView() {
        if (mActivity.window != null) {
            // This changes the host activity's window so the keyboard resizes it; the setting is
            // not restored when the dialog closes.
            mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // The list area takes 60% of the screen height; for example, a 2000 px screen gives 1200
        // px.
        binding.swipeRefreshLayout.layoutParams.height = (DensityUtil.getScreenHeight() * 0.6f).toInt()
        val horizontalPadding = DensityUtil.dp2px(8f)
        val verticalPadding = DensityUtil.dp2px(7f)
        binding.recyclerView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // With clipToPadding off, items scroll through the padding instead of being cut off at its
        // edge.
        binding.recyclerView.setClipToPadding(false)
        binding.recyclerView.setOnLoadingListener(this)
        // attach hands the list the refresh layout, the empty view and the scroll-to-top button
        // that it drives.
        binding.recyclerView.attach(binding.swipeRefreshLayout, binding.emptyLayout, binding.btnScrollToTop)
        // A click forwards the game and then dismisses; if no listener is set, the dialog only
        // closes.
        mAdapter = ClockInMoreGameAdapter(mActivity) { item ->
            onDialogItemClickListener?.invoke(item)
            dismiss()
        }
        mAdapter.setEnableFooter(true)
        binding.recyclerView.setLayoutManager(StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL))
        binding.recyclerView.setAdapter(mAdapter)
        onRefresh()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_clock_in_more_game
    }

    override fun onRefresh() {
        pageIndex = 1
        // pageIndex is set before loadData because the request reads pageIndex and not its
        // argument.
        loadData(1)
    }

    override fun onLoadMore() {
        loadData(pageIndex)
    }

    private fun loadData(page: Int) {
        // The request sends pageIndex while the response logic uses page; onRefresh and onLoadMore
        // keep the two equal.
        GameApi.getInstance().getCardGameList(mActivity, binding.etSearch.text.toString(), pageIndex, object : HttpCallback<JBeanGameCollect>() {
            override fun onOk(bean: JBeanGameCollect?) {
                val list = bean?.data?.list
                // The second argument is true only for page 1.
                mAdapter.addItems(list, page == 1)
                // For example, once page 1 succeeds pageIndex becomes 2, so the next onLoadMore
                // asks for page 2, and then 3.
                pageIndex = page + 1
                // The list reports that more items may exist only when this page returned a
                // non-empty list.
                binding.recyclerView.onOk(!(list == null || list.size <= 0), bean?.msg)
            }

            override fun onNg(errCode: Int, errMsg: String) {
                binding.recyclerView.onNg(errCode, errMsg)
            }

            override fun onTokenError(activity: Activity) {
                super.onTokenError(activity)
                // After the base class handles the token error, the shown games are cleared.
                mAdapter.clear()
            }
        })
    }

}
