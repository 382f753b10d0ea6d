/*
 * Lists games for a class, optionally narrowed by one filter id, and pages through them. start
 * puts the class id, filter id, title and type into the intent, and initData reads them back.
 * loadData turns the type into one of two filter slots and requests the current page. A successful
 * response fills the adapter and advances page, and onRefresh resets page to 1 before reloading.
 */
package com.a3733.cwbgamebox.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.ActivityUpRecycleBinding

class UpOnlineClassifyListActivity : BaseVBRecyclerActivity<ActivityUpRecycleBinding>() {

    companion object {
        fun start(context: Context, classId: String?, id: String?, title: String?, type: Int) {
            val starter = Intent(context, UpOnlineClassifyListActivity::class.java)
                .putExtra("class_id", classId)
                .putExtra("id", id)
                .putExtra("title", title)
                .putExtra("type", type)
            context.startActivity(starter)
        }
    }

    lateinit var mAdapter: UpGameListAdapter

    var classId: String? = null

    var id: String? = null

    var title: String? = null

    var type: Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_up_recycle
    }

    override fun initData() {
        intent?.run {
            classId = getStringExtra("class_id")
            id = getStringExtra("id")
            title = getStringExtra("title")
            // The qualifier is needed because a bare type inside intent.run would resolve to the
            // Intent's own type property, not this field.
            this@UpOnlineClassifyListActivity.type = getIntExtra("type", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarLineViewVisibility(View.GONE)
        toolbar?.setBackgroundResource(R.color.transparent)

        mAdapter = UpGameListAdapter(mActivity)
        recyclerView.setAdapter(mAdapter)
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(title)
    }

    fun loadData() {

        // type 1 sends the id as the first filter, type 2 as the second
        var bid: String? = ""
        var xid: String? = ""
        // Any other type, including the default 0, leaves both filters empty, so only the class id
        // narrows the list.
        when (type) {
            1 -> bid = id
            2 -> xid = id
        }

        GameApi.getInstance().getGameList(
            classId,
            bid,
            xid,
            page,
            "",
            this,
            object : HttpCallback<JBeanGameList?>() {
                override fun onOk(bean: JBeanGameList?) {
                    if (bean == null) {
                        recyclerView.onNg(0, "")
                        return
                    }
                    // page == 1 makes the first page replace earlier items, while later pages are
                    // appended to them.
                    mAdapter.addItems(bean.data?.list, page == 1)
                    recyclerView.onOk(!bean.data?.list.isNullOrEmpty(), null)
                    // page advances after any non-null response, even an empty one, but not after
                    // an error, so a failed load-more asks for the same page again.
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView.onNg(errCode, errMsg)
                }
            }
        )
    }

    override fun onRefresh() {
        page = 1
        loadData()
    }

    override fun onLoadMore() {
        loadData()
    }
}
