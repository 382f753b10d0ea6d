/*
 * Lists the user's saved comment drafts for one class id and source id, and lets the user reopen
 * one in the comment editor or select and delete several. The extras written by start are read
 * back in initData. onRefresh resets the page, and loadDrafts then fills the adapter and posts the
 * draft count on RxBus. The toolbar's manage button switches the adapter into select mode, which
 * shows the bottom bar with select-all and delete. Selection lives in the adapter, and
 * tvSelectAll's selected flag is kept in step with it after each change.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.HttpCallback
import api.GameApi
import bus.RxBus
import com.a3733.cwbgamebox.adapter.UpDraftsAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.BeanUpDrafts
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.ActivityUpDraftBinding
import com.a3733.gamebox.widget.dialog.CommonDialog
import com.jakewharton.rxbinding2.view.RxView
import app.model.DraftCountEvent
import java.util.concurrent.TimeUnit
import util.ClickUtil
import util.ToastUtil

class UpDraftActivity : BaseVBRecyclerActivity<ActivityUpDraftBinding>() {

    companion object {
        /**
         * The extra keys here must match the ones initData reads; game and collection go in as
         * Serializable extras, which initData casts back.
         */
        fun start(context: Context, classId: Int, sourceId: String?, game: BeanGame? = null, collection: BeanHomeCollect? = null) {
            context.startActivity(Intent(context, UpDraftActivity::class.java).apply {
                putExtra("class_id", classId)
                putExtra("id", sourceId)
                putExtra("game", game)
                putExtra("collection", collection)
            })
        }
    }

    private var classId = 0
    private var sourceId: String? = null
    private var game: BeanGame? = null
    private var collection: BeanHomeCollect? = null
    /**
     * Assigned in onCreate; the manage, select-all and delete handlers all read it, so they depend
     * on onCreate having run.
     */
    lateinit var mAdapter: UpDraftsAdapter

    override fun getLayoutId() = R.layout.activity_up_draft

    override fun initData() {
        intent?.apply {
            // When the launching intent has no class_id, 103 is used.
            classId = getIntExtra("class_id", 103)
            sourceId = getStringExtra("id")
            game = getSerializableExtra("game") as BeanGame?
            collection = getSerializableExtra("collection") as BeanHomeCollect?
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        setupBackButton()
        setToolbarLineViewVisibility(View.GONE)
        toolbar?.setLeftTitle(getString(R.string.drafts))
        toolbar?.tv_left_title?.setTextColor(resources.getColor(R.color.color_111111))
        toolbar?.tv_left_title?.paint?.isFakeBoldText = true
        toolbar?.tv_left_title?.textSize = 18f
        toolbar?.tv_right_title?.setTextColor(resources.getColor(R.color.colorPrimary))
        toolbar?.setTextRightTitle(getString(R.string.manage))
        // The right title text switches between manage and complete inside setSelectMode.
        toolbar?.setRightTitleClickListener(this::onManageClick)
    }

    private fun onManageClick(view: View?) {
        // A click that ClickUtil reports as a fast repeat leaves the mode unchanged.
        if (!ClickUtil.isFastClick())
            setSelectMode(!mAdapter.isSelectStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
        binding.root.setBackgroundResource(R.color.transparent)
        // Drafts come as a single list, so the list widget's load-more is turned off.
        recyclerView.setLoadMoreEnabled(false)
        recyclerView.setItemAnimator(null)
        mAdapter = UpDraftsAdapter(mActivity)
        mAdapter.setNoMoreTip("")
        // In normal mode a tap opens the editor with this screen's class, source, game and
        // collection. In select mode only the select-all indicator is resynced from the adapter's
        // isSelectAll.
        mAdapter.onItemClickListener = {
            if (!mAdapter.isSelectStyle) {
                UpPostCommentActivity.start(
                    mActivity,
                    classId,
                    sourceId,
                    game,
                    collection,
                    it.content,
                    it.imgs as? ArrayList<String>
                )
                // This screen closes once the chosen draft is handed to the editor.
                finish()
            } else {
                binding.tvSelectAll.setSelected(mAdapter.isSelectAll)
            }
        }
        recyclerView.setAdapter(mAdapter)
    }

    /**
     * The clicked view is not used; only the dialog is dismissed.
     */
    private fun dismissDialog(dialog: CommonDialog, o : View) {
        dialog.dismiss()
    }

    private fun onConfirmDeleteClick(view: View?) {
        deleteSelectedDrafts()
    }

    private fun onDeleteClick(o: Any?) {
        // With nothing selected, a tip is shown and no confirmation dialog opens.
        if (mAdapter.selectRecords.size == 0) {
            ToastUtil.showToast(mActivity, getString(R.string.del_draft_tips))
            return
        }

        val dialog = CommonDialog(mActivity, true)
        dialog.setTitle(R.string.tips)
        dialog.setMsg(getString(R.string.del_draft_msg))
        dialog.setCancelBtn(getString(R.string.cancel)) { view -> dismissDialog(dialog, view) }
        // Confirming starts the delete request; this handler does not dismiss the dialog itself.
        dialog.setPositiveBtn(getString(R.string.confirm)) { view -> onConfirmDeleteClick(view) }
        dialog.show()
    }

    /**
     * Joins the ids of items whose isSelect is set into one comma list, for example ids 5 and 9
     * give "5,9". It reads isSelect on the items, not the selectRecords that onDeleteClick checks.
     */
    fun deleteSelectedDrafts() {
        val list = mAdapter.items
        var ids = ""
        for (bean in list) {
            if (bean.isSelect) {
                if (ids.isNotEmpty())
                    ids += ","
                ids += bean.id
            }
        }

        GameApi.getInstance().deleteDraft(this, classId, ids, object : HttpCallback<JBeanBase>() {
            override fun onOk(bean: JBeanBase?) {
                // On success the list is reloaded and the selection is cleared, while select mode
                // itself stays on.
                onRefresh()
                binding.tvSelectAll.setSelected(false)
                mAdapter.selectNone()
                bean?.let {
                    ToastUtil.showToast(mActivity, it.msg)
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                ToastUtil.showToast(mActivity, errMsg)
            }
        })
    }

    private fun onSelectAllClick(o: Any?) {
        val items = mAdapter.items
        if (items.isEmpty())
            return

        // The action depends on whether everything is already selected. Full selection is cleared;
        // otherwise all items are selected.
        val selected = !mAdapter.isSelectAll
        binding.tvSelectAll.setSelected(selected)
        if (selected)
            mAdapter.selectAll()
        else
            mAdapter.selectNone()
    }

    fun initListener() {
        // throttleFirst passes only the first click in each 500 ms window, so double taps fire
        // once.
        RxView.clicks(binding.tvSelectAll).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { onSelectAllClick(it) }
        RxView.clicks(binding.tvDel).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { onDeleteClick(it) }
    }

    override fun onLoadMore() {
        loadDrafts()
    }

    override fun onRefresh() {
        // A refresh always asks for page 1, so the adapter replaces its items.
        page = 1
        loadDrafts()
    }

    fun loadDrafts() {
        GameApi.getInstance().getCommentDrafts(this, classId, sourceId, object : HttpCallback<BeanUpDrafts?>() {
            override fun onOk(bean: BeanUpDrafts?) {
                // A null body is reported as an error with code 0 and an empty message.
                if (bean == null) {
                    recyclerView.onNg(0, "")
                } else {
                    val list = bean.data.list
                    // broadcast the current number of drafts
                    RxBus.getInstance().post(DraftCountEvent(bean.data.count))
                    // Only page 1 replaces the list; page is never advanced here, so load-more
                    // repeats page 1 and appends it again.
                    mAdapter.addItems(list, page == 1)
                    // false tells the list there are no further pages.
                    recyclerView.onOk(false, null)
                }
            }

            override fun onNg(errCode: Int, errMsg: String?) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    /**
     * Entering select mode shows the bottom bar and disables pull-to-refresh. notifyDataSetChanged
     * redraws every row in the new style. Leaving select mode clears both the selection and the
     * select-all indicator.
     */
    fun setSelectMode(selectStyle: Boolean) {
        binding.llBottom.setVisibility(if (selectStyle) View.VISIBLE else View.GONE)
        toolbar?.setTextRightTitle(getString(if (selectStyle) R.string.complete else R.string.manage))
        mAdapter.isSelectStyle = selectStyle
        mAdapter.notifyDataSetChanged()
        recyclerView.setRefreshEnabled(!selectStyle)
        if (!selectStyle) {
            binding.tvSelectAll.setSelected(false)
            mAdapter.selectNone()
        }
    }
}
