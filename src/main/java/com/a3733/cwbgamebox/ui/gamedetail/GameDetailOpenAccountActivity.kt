/*
 * Shows a paged list of opening accounts for one game, filtered by server and category. onCreate
 * subscribes to the bus and attaches the adapter, then init loads the classic info that builds
 * both filter panels and the adapter's rule document. Each filter choice updates the request
 * fields and calls onRefresh, which resets page to 1 and reloads. Opening one filter panel closes
 * the other, and the serverFilterShown and sortFilterShown flags track which panel is open so the
 * header arrows stay in step. Bus messages with code 10005 also trigger a refresh.
 */
package com.a3733.cwbgamebox.ui.gamedetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.a3733.cwbgamebox.adapter.GameDetailOpenAccountAdapter
import com.a3733.cwbgamebox.bean.OpenAccountClassicBean
import com.a3733.cwbgamebox.bean.OpenAccountClassicFilterData
import com.a3733.cwbgamebox.bean.OpenAccountClassicInfo
import com.a3733.cwbgamebox.bean.OpenAccountClassicServerBean
import com.a3733.cwbgamebox.bean.OpenAccountInfo
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.cwbgamebox.widget.dialog.OpenAccountMoreDialog
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage
import com.a3733.gamebox.databinding.ActivityGameDetailOpenAccountBinding
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import bus.RxBus
import app.api.HttpCallback
import api.GameApi

/**
 * 游戏详情 - 开局号
 */
class GameDetailOpenAccountActivity : BaseVBRecyclerActivity<ActivityGameDetailOpenAccountBinding>() {

    /**
     * Read from the "id" extra in initData and sent with both requests and to the more dialog.
     */
    lateinit var gameId: String
    /**
     * Created in onCreate; both request callbacks use it, so it must exist before any load
     * returns.
     */
    lateinit var adapter: GameDetailOpenAccountAdapter

    /**
     * Read by the toolbar's right-title dialog; until classic info arrives the dialog receives a
     * null rule description.
     */
    var classicInfo: OpenAccountClassicInfo? = null
    var messageSubscription: Disposable? = null
    /**
     * These flags record whether each panel is open; click handlers flip them and select or
     * dismiss callbacks clear them.
     */
    var serverFilterShown: Boolean = false
    var sortFilterShown: Boolean = false
    /**
     * Passed to sortFilter.show so the panel can mark the current choice; null means all
     * categories.
     */
    var selectedCategory: OpenAccountClassicBean? = null

    /**
     * Holds the server title as shown; the "全部区服" title is sent as an empty string.
     */
    var selectedServer: String = ""
    /**
     * Empty categoryPid and categoryId mean no category filter in the list request.
     */
    var categoryPid: String = ""
    var categoryId: String = ""

    /**
     * The last applied server, so picking the same server again does not reload.
     */
    var lastServer: String = ""

    override fun getLayoutId(): Int = R.layout.activity_game_detail_open_account

    override fun initData() {
        // A missing extra gives the string "null" through toString, not a Kotlin null.
        this.gameId = intent?.getStringExtra("id").toString()
    }

    fun subscribeRxBus() {
        // Disposing the earlier subscription first means repeated calls leave only one listener.
        RxBus.unsubscribe(messageSubscription)
        messageSubscription = RxBus.getInstance().toObservable(RxBusBaseMessage::class.java).subscribe { objects ->
            val message : RxBusBaseMessage = objects
            // 收到对应消息时刷新列表
            if (message.code == 10005) {
                onRefresh()
            }
        }
    }

    fun initFilters(info: OpenAccountClassicInfo.Data?) {
        val categories = info?.cate
        val subcategories = info?.sub_cate

        // The list always starts with a synthetic preselected "全部区服" entry; with null info it is
        // the only entry.
        val servers: MutableList<OpenAccountClassicServerBean> = ArrayList()
        servers.add(OpenAccountClassicServerBean().apply {
            setArea_text("全部区服")
            setSelected(true)
        })
        servers.addAll(info?.area_text ?: listOf())

        // The server filter is set up before the null check below, so it is ready even when
        // category data is missing.
        binding.serverFilter.init(servers, { id: String ->
            onServerSelected(id)
        }, {
            onServerDialogDismissed()
        })

        val sortFilterData = ArrayList<OpenAccountClassicFilterData>()

        // If either list is missing, the sort filter is never initialized.
        if (categories == null || subcategories == null) return

        // 重组子分类数据
        categories.forEach { cate ->
            val target = OpenAccountClassicFilterData().apply {
                this.title = cate.title
            }
            // Groups children under their parent by pid == id; for example, category id 3 collects
            // every subcategory with pid 3, and a parent with none gets an empty list.
            val filteredSubcategories = subcategories.filter { it.pid == cate.id }.toMutableList()
            sortFilterData.add(target)
            target.setDataList(filteredSubcategories)
        }

        binding.sortFilter.init(sortFilterData, { id: OpenAccountClassicBean? ->
            onSortSelected(id)
        }, {
            onSortDialogDismissed()
        })
    }

    fun loadOpenAccountList() {
        // Uses the current page and filter fields at call time.
        GameApi.getInstance().getOpenAccountInfo(mActivity, page, gameId, categoryPid, categoryId, if (selectedServer == "全部区服") "" else selectedServer, object : HttpCallback<OpenAccountInfo?>() {
            override fun onOk(result: OpenAccountInfo?) {
                if (result == null) {
                    recyclerView.onNg(0, "")
                    return
                }

                // page == 1 makes the adapter replace its items instead of appending them.
                adapter.addItems(result.data, page == 1)
                recyclerView.onOk(!result.data.isNullOrEmpty(), null)
                // Advanced only on success, so a failed page is requested again with the same
                // number on the next load more.
                page++
            }

            override fun onNg(code: Int, msg: String?) {
                recyclerView.onNg(code, msg)
            }
        })
    }

    fun loadClassicInfo() {
        GameApi.getInstance().getOpenAccountClassicInfo(mActivity, gameId, object : HttpCallback<OpenAccountClassicInfo?>() {
            override fun onOk(result: OpenAccountClassicInfo?) {
                classicInfo = result
                // 初始化过滤器
                initFilters(result?.data)
                adapter.setRuleDocument(result?.data?.rule_document)
            }

            // A failed request leaves the filters uninitialized.
            override fun onNg(code: Int, msg: String?) {
            }
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateFilterArrow(tv: TextView, isExpand: Boolean) {
        if (isExpand) {
            // The up arrow marks an open panel and the down arrow a closed one.
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.open_account_filter_arrow_up),null);

        }
        else {
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.mipmap.open_account_filter_arrow_down),null);
        }
        if (tv.text.toString() != "全部区服" || tv.text.toString() != "分类：全部") {
            tv.isSelected = isExpand
        }
    }

    override fun init() {
        loadClassicInfo()
        initListener()
    }

    /**
     * throttleFirst drops further clicks within 500 ms, so a fast double tap cannot toggle twice.
     */
    @SuppressLint("CheckResult")
    fun initListener() {
        // 切换区服
        RxView.clicks(binding.llServers).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (serverFilterShown) {
                binding.serverFilter.hide()
            } else {
                // Before this panel shows, the other panel is closed and its arrow reset, so only
                // one is open at a time.
                sortFilterShown = false
                updateFilterArrow(binding.tvSortName, false)
                binding.sortFilter.hideForOtherFilter()
                binding.serverFilter.show()
            }
            // The flag is flipped after show or hide so that the arrow reflects the new state.
            serverFilterShown = !serverFilterShown
            updateFilterArrow(binding.tvServerName, serverFilterShown)
        }

        // 切换分类
        RxView.clicks(binding.llSort).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            if (sortFilterShown) {
                binding.sortFilter.hide()
            } else {
                // Mirrors the server handler: close the server panel, then show categories with
                // the current selection marked.
                serverFilterShown = false
                updateFilterArrow(binding.tvServerName, false)
                binding.serverFilter.hideForOtherFilter()
                binding.sortFilter.show(selectedCategory)
            }
            sortFilterShown = !sortFilterShown
            updateFilterArrow(binding.tvSortName, sortFilterShown)
        }
    }

    override fun initToolbar() {
        super.initToolbar()

        toolbar?.apply {
            setTextTitle("开局号")
        }
        setToolbarLineViewVisibility(View.GONE)

        toolbar.setTextRightTitle(getString(R.string.more_library)).setRightTitleColor(R.color.colorPrimary)
        toolbar.setRightTitleClickListener {
            // Reads classicInfo at click time, so it picks up rule data that loads later.
            OpenAccountMoreDialog(mActivity, classicInfo?.data?.rule_document?.rule_description, gameId).show()
        }
    }

    private fun onSortSelected(bean: OpenAccountClassicBean?) {
        // A null bean means all categories and clears both request ids.
        if (bean == null) {
            // 没有选中
            binding.tvSortName.text = "分类：全部"
            selectedCategory = null
            categoryPid = ""
            categoryId = ""
        } else {
            selectedCategory = bean
            binding.tvSortName.text = bean.title
            categoryPid = bean.getPid().toString()
            categoryId = bean.getId().toString()
        }
        // Refreshes on every pick, even the same category, unlike server selection.
        onRefresh()
        binding.sortFilter.hide()
        sortFilterShown = false
        updateFilterArrow(binding.tvSortName, false)
    }

    // 筛选对话框消失
    private fun onSortDialogDismissed() {
        // Keeps the flag and arrow in sync when the panel closes without a header click.
        sortFilterShown = false
        updateFilterArrow(binding.tvSortName, false)
        binding.sortFilter.hide()
    }

    private fun onServerDialogDismissed() {
        serverFilterShown = false
        updateFilterArrow(binding.tvServerName, false)
    }

    // 选中区服
    private fun onServerSelected(title: String) {
        binding.serverFilter.hide()
        binding.tvServerName.text = title
        serverFilterShown = false
        updateFilterArrow(binding.tvServerName, false)
        // 设置全局筛选参数
        selectedServer = title
        // Reloads only on a change; choosing "全部区服" twice in a row reloads once.
        if (lastServer != title) {
            onRefresh()
        }
        lastServer = selectedServer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscribeRxBus()
        initViews()
        // The adapter is built after super.onCreate and initViews and then attached to
        // recyclerView.
        adapter = GameDetailOpenAccountAdapter(mActivity)
        recyclerView.setAdapter(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops bus messages from refreshing a destroyed activity.
        RxBus.unsubscribe(messageSubscription)
    }

    override fun onRefresh() {
        // Resetting page makes the next load replace the list.
        page = 1
        loadOpenAccountList()
    }

    override fun onLoadMore() {
        // Continues from the page left by the last successful load.
        loadOpenAccountList()
    }

    companion object {
        /**
         * gameId may be null; it is stored under "id", which initData reads.
         */
        fun start(context: Context, gameId: String?) {
            val intent = Intent(context, GameDetailOpenAccountActivity::class.java)
            intent.putExtra("id", gameId)
            context.startActivity(intent)
        }
    }
}
