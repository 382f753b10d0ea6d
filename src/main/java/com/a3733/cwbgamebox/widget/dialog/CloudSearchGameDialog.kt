/*
 * Shows a half-screen bottom dialog for choosing a game on a cloud device, with two modes:
 * supported games and cloud records. It also offers keyword search and live suggestions. Each list
 * load goes through loadGames, which picks the mode from llRecords' visibility and calls
 * requestGames with that mode's page counter, or with the shared search counter while a keyword is
 * committed. Unfiltered results are cached per mode, so switching back can redraw without a
 * request. Responses that arrive after the mode changed are dropped. Text edits feed searchThink,
 * which holds back new suggestion requests while isThinking is set.
 */
package com.a3733.cwbgamebox.widget.dialog

import app.account.UserSession
import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.HttpCallback
import api.GameApi
import cn.melsavio.libraries.widget.HMEmptyLayout
import cn.melsavio.libraries.widget.HMRecyclerView
import com.a3733.cwbgamebox.adapter.CloudSearchThinkAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGame
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.JBeanGameList
import com.a3733.gamebox.databinding.DialogCloudSearchGameBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.a3733.gamebox.widget.dialog.CommonDialog
import util.ActivityLauncher
import util.LoadingHelper
import util.ToastUtil
import util.ClickUtil
import util.DensityUtil
import util.KeyboardUtil

class CloudSearchGameDialog(
    val activity: Activity,
    private val equipment: BeanCloudEquipment.EquipmentBean?
) : Dialog(activity, R.style.DialogStyleBottomInput) {

    /**
     * True while a list request is pending; swipe-to-refresh is refused until requestGames'
     * callback clears it.
     */
    private var isLoading = false
    /**
     * Snapshot of the unsearched supported-games list, taken after each successful load, so
     * clickRecordBack can redraw it without a request; null or empty forces a reload.
     */
    private var supportGames: List<BeanGame>? = null
    /**
     * Same kind of snapshot for the cloud records list, read by clickRecord.
     */
    private var recordGames: List<BeanGame>? = null
    /**
     * Committed search term; null or empty means the unfiltered list. It is set before the search
     * box text, so afterTextChanged can tell a committed value from typing.
     */
    private var keyword: String? = null
    /**
     * Next page to request for each list. Refreshes reset them to 1; a successful page raises the
     * counter, so load-more asks for the following page.
     */
    private var supportPage = 1
    private var recordPage = 1
    private var searchPage = 1
    /**
     * Set while a suggestion request is pending. resetSearch and clickSearch clear it early, so a
     * late suggestion response is discarded.
     */
    private var isThinking = false

    /**
     * Called with the game after the server confirms an uninstall, once the local lists are
     * updated.
     */
    var onRemoveGame: ((BeanGame) -> Unit)? = null

    lateinit var adapter: UpGameListAdapter
    lateinit var binding: DialogCloudSearchGameBinding
    lateinit var searchThinkAdapter: CloudSearchThinkAdapter

    /**
     * binding and adapter are lateinit and only set inside setupWindow, so it must run before the
     * first load reads them.
     */
    init {
        setupWindow()
        loadInitialGames()
    }

    /**
     * With a keyword, the shared searchPage is used and the record cache is left alone, because
     * onSuccess only runs for unfiltered loads.
     */
    private fun loadRecords(isRefresh: Boolean = true, kwd: String? = null) {
        if (isRefresh) {
            searchPage = 1
            recordPage = 1
        }
        val page = if (keyword.isNullOrEmpty()) recordPage else searchPage
        val tips = if (keyword.isNullOrEmpty())
            activity.getString(R.string.no_cloud_records)
        else activity.getString(R.string.no_search_result)
        requestGames(1, kwd, page, tips) { recordPage++; recordGames = ArrayList(adapter.items) }
    }

    /**
     * Mirror of loadRecords for type 0. A refresh resets both supportPage and searchPage, so
     * either kind of list restarts at page 1.
     */
    private fun loadSupportGames(isRefresh: Boolean = true, kwd: String? = null) {
        if (isRefresh) {
            searchPage = 1
            supportPage = 1
        }
        val page = if (keyword.isNullOrEmpty()) supportPage else searchPage
        val tips = if (keyword.isNullOrEmpty())
            activity.getString(R.string.no_cloud_support_game)
        else activity.getString(R.string.no_search_result)
        requestGames(0, kwd, page, tips) { supportPage++; supportGames = ArrayList(adapter.items) }
    }

    /**
     * kwd defaults to the committed keyword, so refresh and load-more keep the current search
     * filter.
     */
    private fun loadGames(isRefresh: Boolean = true, kwd: String? = keyword) {
        if (currentMode() == 0) loadSupportGames(isRefresh, kwd)
        else loadRecords(isRefresh, kwd)
    }

    /**
     * type is the mode the request was made for (0 supported, 1 records) and is compared with
     * currentMode() in every callback. Ten items are asked for per page.
     */
    private fun requestGames(
        type: Int, kwd: String?, page: Int,
        tips: String, onSuccess: (() -> Unit)? = null
    ) {
        isLoading = true
        GameApi.getInstance().getCloudChooseGameList(
            activity, equipment?.id, type,
            kwd, page, 10, object : HttpCallback<JBeanGameList>() {
                override fun onOk(list: JBeanGameList?) {
                    isLoading = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    // The user may have switched lists while this was in flight; applying it would
                    // mix one list's rows into the other.
                    if (currentMode() != type) return
                    val data = list?.data ?: return
                    // Page 1 replaces the rows and later pages append. For example, the first
                    // records load replaces the list and moves recordPage to 2, then load-more
                    // fetches page 2 and appends it.
                    adapter.addItems(data.list, page == 1)
                    binding.rvGame.onOk(data.list.isNotEmpty(), tips)
                    // Unfiltered loads advance their mode counter and refresh the cache; search
                    // loads only advance searchPage.
                    if (keyword.isNullOrEmpty()) onSuccess?.invoke() else searchPage++
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    isLoading = false
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (currentMode() != type) return
                    binding.rvGame.onNg(errCode, errMsg)
                }

                override fun onTokenError(tokenActivity: Activity?) {
                    super.onTokenError(tokenActivity)
                    if (currentMode() != type) return
                    // Only the records list closes the dialog on a token error; the supported list
                    // stays open.
                    if (type == 1) dismiss()
                }
            })
    }

    // 1 while the cloud records list is shown, 0 for the supported games list
    private fun currentMode() = if (binding.llRecords.visibility == View.GONE) 1 else 0

    private fun searchThink(kwd: String) {
        if (isThinking) return
        isThinking = true
        // Suggestions use the current mode and fetch one page of up to 20 items.
        GameApi.getInstance().getCloudChooseGameList(
            activity, equipment?.id, currentMode(),
            kwd, 1, 20, object : HttpCallback<JBeanGameList>() {
                override fun onOk(result: JBeanGameList?) {
                    val list = result?.data?.list
                    val currentText = binding.etSearch.text?.toString()
                    // An emptied box or a cleared isThinking means the user moved on, so the
                    // result is thrown away.
                    if (currentText.isNullOrEmpty() || !isThinking) {
                        isThinking = false
                        return
                    }
                    isThinking = false
                    // If the text changed while this was pending, the stale result is skipped and
                    // the latest text is queried instead, so typing during a request is still
                    // caught up.
                    if (kwd == currentText) {
                        searchThinkAdapter.addItems(list, true)
                        binding.rvSearchThink.visibility =
                            if (list?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    } else searchThink(currentText)
                }

                override fun isSelfDealErr() = true

                // Any error just hides the suggestion list and frees the guard for the next
                // keystroke.
                override fun onNg(errCode: Int, errMsg: String?) {
                    binding.rvSearchThink.visibility = View.GONE
                    isThinking = false
                }
            })
    }

    private fun loadInitialGames() {
        loadGames()
    }

    private fun setupSearchInput() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (ClickUtil.isFastClick()) binding.rvSearchThink.visibility = View.GONE
                // Matching the committed keyword skips suggestions for text the code itself set,
                // such as a picked suggestion.
                if (!s.isNullOrEmpty() && keyword != s.toString())
                    searchThink(s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box after a committed search resets the search and reloads the
                // unfiltered list of the current mode.
                if (s?.isEmpty() != false) {
                    binding.ivClear.visibility = View.GONE
                    binding.rvSearchThink.visibility = View.GONE
                    if (!keyword.isNullOrEmpty()) clickClearSearch(binding.ivClear)
                } else binding.ivClear.visibility = View.VISIBLE
            }
        })
        // Only search/done actions or an Enter key-down trigger a search. Anything else returns
        // false so the default editor handling still runs.
        binding.etSearch.setOnEditorActionListener { _, i, event ->
            if (i != EditorInfo.IME_ACTION_SEARCH && i != EditorInfo.IME_ACTION_DONE &&
                (event == null || event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_ENTER)
            ) return@setOnEditorActionListener false
            binding.tvSearch.performClick()
            true
        }
    }

    private fun setupGameList() {
        // While a list or suggestion request is pending, the pull is dropped and the spinner
        // stopped instead of starting a second request.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (!(isLoading || isThinking)) loadGames()
            else binding.swipeRefreshLayout.isRefreshing = false
        }
        adapter = UpGameListAdapter(activity)
        adapter.onItemClick = { dismiss() }
        // Removal first asks for confirmation; nothing is sent until the positive button is
        // pressed.
        adapter.onItemRemove = onItemRemove@{ game, position ->
            if (ActivityLauncher.isFinishing(activity)) return@onItemRemove
            CommonDialog(activity, true).apply {
                setTitle(activity.getString(R.string.tips))
                setMsg(activity.getString(R.string.cloud_remove_game_tip))
                setPositiveBtn(activity.getString(R.string.sure)) {
                    if (!ClickUtil.isFastClick()) removeGame(game, position)
                }
                show()
            }
        }
        adapter.type = 11
        binding.emptyLayout.setEmptyView(
            View.inflate(activity, R.layout.layout_cloud_on_hook_empty_record, null),
            object : HMEmptyLayout.OnEmptyListener {
                // Writes the tips string passed to rvGame.onOk into the empty view, so the empty
                // message matches the mode and whether a search is active.
                override fun onEmpty(msg: String?) {
                    val emptyView =
                        binding.emptyLayout.findViewById<TextView>(R.id.tvEmpty)
                    emptyView?.text = msg
                }

                override fun onError(msg: String?) {
                }
            })
        binding.rvGame.layoutManager = LinearLayoutManager(activity)
        binding.rvGame.attach(null, binding.emptyLayout, null)
        binding.rvGame.adapter = adapter
        binding.emptyLayout.setOnRetryListener { loadGames() }
        binding.rvGame.setOnLoadingListener(object : HMRecyclerView.OnLoadingListener {
            override fun onRefresh() = loadGames()
            // isRefresh false keeps the page counters, so the next page is appended.
            override fun onLoadMore() = loadGames(false)
        })
    }

    private fun removeGame(game: BeanGame, position: Int) {
        if (ActivityLauncher.isFinishing(activity)) return
        LoadingHelper.show(activity)
        GameApi.getInstance().uninstallApp(
            activity, equipment?.id, game.id,
            object : HttpCallback<JBeanBase>() {
                override fun onNg(errCode: Int, errMsg: String?) = LoadingHelper.dismiss()
                override fun onOk(result: JBeanBase?) {
                    LoadingHelper.dismiss()
                    adapter.removeItem(game)
                    adapter.notifyItemRemoved(position)
                    // The uninstalled game is dropped from the records cache. A non-empty
                    // supported cache is emptied so clickRecordBack reloads it from the server
                    // instead of showing stale data.
                    recordGames = recordGames?.filter { it.id != game.id }
                    if (!supportGames.isNullOrEmpty()) supportGames = ArrayList()
                    result?.msg?.let { ToastUtil.showToast(activity, it) }
                    // Once the last row is gone, the current mode is reloaded so the empty or next
                    // page comes from the server.
                    if (adapter.items?.isEmpty() != false) {
                        binding.emptyLayout.startLoading(true)
                        loadGames()
                    }
                    onRemoveGame?.invoke(game)
                }
            })
    }

    private fun setupWindow() {
        // Must be called before setContentView; Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(activity), R.layout.dialog_cloud_search_game, null, false
        )
        setContentView(binding.root)
        val attrs = window?.attributes
        attrs?.gravity = Gravity.BOTTOM
        attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Half the screen plus 50dp; for example, a 2000px screen at density 3 gives 1000 + 150 =
        // 1150px.
        attrs?.height = DensityUtil.getScreenHeight() / 2 + DensityUtil.dp2px(50f)
        window?.attributes = attrs
        // Exposes this dialog to the layout binding, which is how views such as tvSearch can reach
        // the click methods below.
        binding.dialog = this
        setupSearchInput()
        setupGameList()
        setupSearchThink()
    }

    private fun setupSearchThink() {
        // On a picked suggestion, keyword is set before setText, so afterTextChanged sees a match
        // and does not request suggestions again. The search then runs through tvSearch's click
        // handler.
        searchThinkAdapter = CloudSearchThinkAdapter(activity) {
            keyword = it
            binding.etSearch.setText(it)
            binding.etSearch.setSelection(it.length)
            binding.tvSearch.performClick()
        }
        searchThinkAdapter.setEnableFooter(false)
        binding.rvSearchThink.layoutManager = LinearLayoutManager(activity)
        binding.rvSearchThink.adapter = searchThinkAdapter
    }

    /**
     * Toggles between the two lists; the mode is read from llRecords before the switch.
     */
    fun switchRecordView() {
        if (currentMode() == 0) clickRecordBack(binding.ivRecordBack)
        else clickRecord(binding.llRecords)
    }

    private fun resetSearch() {
        searchPage = 1
        // Clearing keyword before emptying the box keeps onTextChanged from calling
        // clickClearSearch again, which would otherwise recurse.
        keyword = ""
        if (binding.etSearch.text.toString().isNotEmpty()) {
            binding.etSearch.setText("")
            binding.llSearch.requestFocus()
            KeyboardUtil.hideKeyboard(binding.etSearch)
        }
        binding.ivClear.visibility = View.GONE
        isThinking = false
        binding.rvSearchThink.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
        // Empties the rows so the other list or a reload starts from a blank list.
        adapter.addItems(null, true)
    }

    fun clickClearSearch(view: View) {
        resetSearch()
        loadGames()
    }

    fun clickClose(view: View) = dismiss()

    fun clickRecord(view: View) {
        // Records need a signed-in user; otherwise the login screen opens and the dialog stays on
        // its current list.
        if (!UserSession.getInstance().isLoggedIn) {
            LoginActivity.start(activity)
            return
        }
        resetSearch()
        binding.rvGame.clear()
        binding.llRecords.visibility = View.GONE
        binding.ivRecordBack.visibility = View.VISIBLE
        binding.tvRecordTip.visibility = View.VISIBLE
        binding.tvTitle.text = activity.getString(R.string.cloud_record_game)
        // Read after llRecords is hidden, so currentMode() already reports 1 here.
        adapter.isCloudRecordList = currentMode() == 1
        if (recordGames.isNullOrEmpty()) loadRecords()
        else {
            adapter.addItems(recordGames, true)
            binding.rvGame.onOk(true, "")
        }
    }

    fun clickRecordBack(view: View) {
        resetSearch()
        binding.rvGame.clear()
        binding.llRecords.visibility = View.VISIBLE
        binding.ivRecordBack.visibility = View.GONE
        binding.tvRecordTip.visibility = View.GONE
        binding.tvTitle.text = activity.getString(R.string.select_game)
        // Read after llRecords is shown again, so this sets false.
        adapter.isCloudRecordList = currentMode() == 1
        if (supportGames.isNullOrEmpty()) loadSupportGames()
        else {
            adapter.addItems(supportGames, true)
            binding.rvGame.onOk(true, "")
        }
    }

    fun clickSearch(view: View) {
        keyword = binding.etSearch.text?.toString()
        if (keyword.isNullOrEmpty()) {
            ToastUtil.showToast(
                activity, activity.getString(R.string.please_enter_the_game_name_2)
            )
            return
        }
        // Clearing the guard drops any pending suggestion response. The refresh load restarts
        // searchPage at 1.
        isThinking = false
        binding.rvGame.clear()
        binding.rvSearchThink.visibility = View.GONE
        loadGames(true, keyword)
    }

    override fun dismiss() {
        // The keyboard is hidden while the search field is still attached, before the dialog goes
        // away.
        KeyboardUtil.hideKeyboard(binding.etSearch)
        super.dismiss()
    }
}
