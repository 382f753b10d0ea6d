/*
 * Shows a tabbed game list with a right-side drawer for picking category filters. On start it
 * fetches the full category list. The first category supplies the tab titles and one
 * SecondClassifyFragment per entry, and the remaining categories fill a left group list and a
 * right item list in the drawer, which scroll together. Chosen items are kept in selectedItems.
 * Closing the drawer or switching tabs joins their ids into a comma string, passes it to the shown
 * fragment and refreshes it, while the title shows their titles.
 */
package com.a3733.cwbgamebox.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.api.HttpCallback
import api.GameApi
import app.account.PreferenceStore
import cn.melsavio.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.adapter.SecondClassifyDrawLeftAdapter
import com.a3733.cwbgamebox.adapter.SecondClassifyDrawRightAdapter
import com.a3733.cwbgamebox.adapter.UpGameListAdapter
import com.a3733.cwbgamebox.bean.BeanClassifyCateAll
import com.a3733.cwbgamebox.ui.base.BaseVBTabActivity
import com.a3733.cwbgamebox.widget.rvmanager.ScrollTopLayoutManager
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivitySecondClassifyBinding
import com.a3733.gamebox.widget.NoScrollViewPager
import com.jakewharton.rxbinding2.view.RxView
import app.view.checkNotNull
import util.DensityUtil
import util.ViewPaddingUtil
import java.util.concurrent.TimeUnit

class SecondClassifyActivity : BaseVBTabActivity<ActivitySecondClassifyBinding>() {
    private lateinit var rightAdapter: SecondClassifyDrawRightAdapter
    /**
     * Id of the drawer group to preselect, compared against each category id as a string.
     */
    var key: String? = null
    var cateId: String? = null
    var title: String? = null
    var from: String? = null

    // 点击左侧分组触发右侧滚动期间，不根据右侧滚动位置联动左侧选中
    private var suppressAutoSelect = false
    /**
     * Tab index from the "tabPos" extra, applied to the pager only after the tabs are built.
     */
    private var tabPosition = 0

    lateinit var adapter: UpGameListAdapter
    var params: HashMap<String, String> = HashMap()
    /**
     * Id of the item to preselect; it is also handed unchanged as ids to every fragment when it is
     * created.
     */
    var value: String? = ""
   private val defaultTitle="分类 · 找游戏"
    /**
     * Insertion order is kept, so the title and the id string list items in the order they were
     * added; a child click in the right list replaces this whole set with the adapter's set.
     */
    private var selectedItems: MutableSet<BeanClassifyCateAll.CategoryItem> = LinkedHashSet()

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_second_classify
    }

    override fun initData() {
        key = intent.getStringExtra("key")
        value = intent.getStringExtra("value") ?: ""
        tabPosition = intent.getIntExtra("tabPos", 0)
    }

    /**
     * Joins the selected ids with commas and no trailing comma, e.g. ids 3 and 7 give "3,7"; an
     * empty set gives an empty string.
     */
    private val selectedIds: String
         get(){
            val stringBuffer = StringBuffer()
            if (selectedItems.size > 0) {
                var idx = 0
                for (item in selectedItems) {
                    if (idx == selectedItems.size - 1) {
                        stringBuffer.append(item.id)
                    } else {
                        stringBuffer.append(item.id).append(",")
                    }
                    idx++
                }
            } else {
                stringBuffer.append("")
            }
            return stringBuffer.toString()
        }

    private fun setupCategories(cateList: MutableList<BeanClassifyCateAll.Category>?) {
        // 禁止右侧侧滑栏
        binding.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The drawer opens by itself only while this flag is still at its default true, and the
        // flag is then cleared so later visits start closed.
        if (PreferenceStore.getInstance().getBoolean("is_first_enter_second_classify", true)) {
            binding.mDrawerLayout.openDrawer(GravityCompat.END)
        }
        PreferenceStore.getInstance().setBoolean("is_first_enter_second_classify", false)
        binding.mDrawerLayout.setDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // Closing the drawer is the apply step; the page-count check covers a drawer that
            // closes before setupFragments has added any pages.
            override fun onDrawerClosed(drawerView: View) {
                runOnUiThread {
                    updateTitle()
                    if (pagerAdapter.count > 0) {
                        refreshFragment(viewPager.currentItem)
                    }
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
        val leftLayoutManager = LinearLayoutManager(mActivity)
        binding.leftRecyclerView.layoutManager = leftLayoutManager

        val leftAdapter = SecondClassifyDrawLeftAdapter(mActivity)
        leftAdapter.setEnableFooter(false)
        binding.leftRecyclerView.adapter = leftAdapter
        // Tapping a group scrolls both lists; the flag stops onScrolled from moving the left
        // selection during that animated scroll until the right list goes idle.
        leftAdapter.setOnSelectListener { position: Int, _: BeanClassifyCateAll.Category ->
            binding.rightRecyclerView.smoothScrollToPosition(position)
            binding.leftRecyclerView.smoothScrollToPosition(position)
            suppressAutoSelect = true
        }
        val rightLayoutManager: RecyclerView.LayoutManager = ScrollTopLayoutManager(mActivity)
        binding.rightRecyclerView.layoutManager = rightLayoutManager

        rightAdapter = SecondClassifyDrawRightAdapter(mActivity)
        rightAdapter.setEnableFooter(false)
        rightAdapter.setOnClildItemClickListener { beans: MutableSet<BeanClassifyCateAll.CategoryItem> ->
            selectedItems = beans
        }
        binding.rightRecyclerView.adapter = rightAdapter
        binding.rightRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (suppressAutoSelect && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    suppressAutoSelect = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (suppressAutoSelect) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val fvp = layoutManager.findFirstVisibleItemPosition()
                val view = layoutManager.findViewByPosition(fvp)
                if (view != null) {
                    // If less than half of the first visible group is still on screen, the next
                    // group is highlighted instead, e.g. a 400px group whose bottom is at 150
                    // selects fvp + 1; the last group never advances past the end.
                    if (view.bottom < view.height / 2 && fvp >= 0) {
                        if (fvp < layoutManager.itemCount - 1) {
                            leftAdapter.setSelectedPosition(fvp + 1)
                            binding.leftRecyclerView.smoothScrollToPosition(fvp + 1)
                        }
                    } else {
                        leftAdapter.setSelectedPosition(fvp)
                        binding.leftRecyclerView.smoothScrollToPosition(fvp)
                    }
                }
            }
        })
        try {
            // The first category feeds the tabs, so the drawer gets the rest; with an empty list,
            // subList throws and the catch leaves the drawer empty.
            val newList: MutableList<BeanClassifyCateAll.Category>? = cateList?.subList(1, cateList.size)
            leftAdapter.addItems(newList, true)
            rightAdapter.addItems(newList, true)
            if (newList != null && newList.isNotEmpty()) {
                for (i in newList.indices) {
                    // Every group whose id equals key is selected and scrolled to.
                    if (key == newList[i].id.toString()) {
                        // 选中的父类id和传过来的key一样，默认选中左侧分组
                        leftAdapter.setSelectedPosition(i)
                        binding.rightRecyclerView.smoothScrollToPosition(i)
                        suppressAutoSelect = false
                    }
                    if (newList[i].list.isNotEmpty()) {
                        for (j in newList[i].list.indices) {
                            val item = newList[i].list[j]
                            // Each item is checked only if its id equals value, and only such
                            // items are added to the selection.
                            item.setChecked((value == item.id.toString()))
                            if ((value == item.id.toString())) {
                                selectedItems.add(item)
                            }
                        }
                    }
                }
                updateTitle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one fragment per item of the first category, with that item's id as sort, its index
     * as vPosition and the incoming value as its initial ids.
     */
    private fun setupFragments(cateList: MutableList<BeanClassifyCateAll.Category>?) {
        if (cateList != null && cateList.isNotEmpty()) {
            val list = cateList.first().list  //第一个tab下的分类
            if (list.isNotEmpty()) {
                for (i in list.indices) {
                    val item = list[i]//获取到第一个tab下的分类列表的每一个item
                    val fragment = SecondClassifyFragment()
                    fragment.ids = value.toString()
                    fragment.sort = item.id.toString()
                    fragment.vPosition = i
                    pagerAdapter.addItem(fragment, item.title) //把Fragment添加到适配器，tablayout下显示分类的标题
                }
                // Tabs are shown only when the first category has items; otherwise the pager stays
                // empty.
                tabLayout.visibility = View.VISIBLE
                //设置一级分类下的tabLayout
                setupTabs()
                // Each page switch pushes the current selection into the newly shown fragment.
                viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        refreshFragment(position)
                    }
                })
                //切换到当前的tab
                viewPager.currentItem = tabPosition
            }
        }
    }
    /**
     * Joins the selected titles with " · ", e.g. "A · B", or falls back to defaultTitle when
     * nothing is selected.
     */
    fun updateTitle() {
        if (selectedItems.size > 0) {
            val stringBuffer = StringBuffer()
            var idx = 0
            for (item in selectedItems) {
                if (idx == selectedItems.size - 1) {
                    stringBuffer.append(item.title)
                } else {
                    stringBuffer.append(item.title).append(" · ")
                }
                idx++
            }
            binding.tvTitle.text = stringBuffer.toString()
        } else {
            binding.tvTitle.text = defaultTitle
        }
    }
    /**
     * Every page added by setupFragments is a SecondClassifyFragment, so the cast holds for those
     * pages; it gets the current ids and reloads.
     */
    private fun refreshFragment(position: Int) {
        val selectedIds = this.selectedIds
        val fragment = pagerAdapter.getItem(position)
        val cur = fragment as SecondClassifyFragment
        cur.ids = selectedIds
        cur.refresh()
    }
    override fun init() {
        super.init()
        // The tip is decided here from the first-visit flag, before the request callback runs
        // setupCategories and clears that flag.
        binding.flShowDrawTip.visibility =
            if (PreferenceStore.getInstance().getBoolean("is_first_enter_second_classify", true)) View.VISIBLE else View.GONE
        GameApi.getInstance()
            .getAllCateList(this, null, null,
                object : HttpCallback<BeanClassifyCateAll?>() {
                    override fun onOk(bean: BeanClassifyCateAll?) {
                        if (bean != null) {
                            bean.checkNotNull()
                        }
                        val list = bean?.data?.list
                        // Categories are set up before fragments, so the selection from value is
                        // in place before any page refresh.
                        setupCategories(list)
                        setupFragments(list)
                    }

                    // On failure nothing is built, leaving the drawer and tabs empty.
                    override fun onNg(errCode: Int, errMsg: String?) {
                    }
                })
    }
    /**
     * Each button accepts at most one click per second.
     */
    @SuppressLint("CheckResult")
    fun initListener() {
        RxView.clicks(binding.tvReset).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Reset clears the checks, the selection and the title but does not reload the
                // list; that happens when the drawer closes.
                rightAdapter.reset()
                selectedItems.clear()
                updateTitle()
            }
        RxView.clicks(binding.tvConfirm).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { binding.mDrawerLayout.closeDrawer(GravityCompat.END) }
        RxView.clicks(binding.ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { onBackPressed() }
        RxView.clicks(binding.ivMore).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                // Opening the drawer by hand hides the first-visit tip.
                if (binding.flShowDrawTip.visibility == View.VISIBLE) {
                    binding.flShowDrawTip.visibility = View.GONE
                }
                binding.mDrawerLayout.openDrawer(GravityCompat.END)
            }
    }

    /**
     * Back closes the open drawer first and leaves the screen only when the drawer is shut.
     */
    override fun onBackPressed() {
       if(binding.mDrawerLayout.isDrawerOpen(GravityCompat.END)){
           binding.mDrawerLayout.closeDrawer(GravityCompat.END)
       }else{
           super.onBackPressed()
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarLineViewVisibility(View.GONE)
        if (viewPager is NoScrollViewPager) {
            (viewPager as NoScrollViewPager).setNoScroll(false)
        }
        // The pager adapter must exist before the category callback adds fragments to it.
        pagerAdapter = HMFragmentPagerAdapter(
           supportFragmentManager
        )
        val height = DensityUtil.getStatusBarHeight(resources)
        // Padding by the status bar height keeps the drawer content below the status bar.
        ViewPaddingUtil.setPaddingTop(binding.mDrawerLayout, height)
        initListener()
    }

    companion object {
        @JvmStatic
        fun startWithTab(context: Context, key: String?, value: String?, tabPos: Int) {
            val intent = Intent(context, SecondClassifyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("key", key)
            intent.putExtra("value", value)
            intent.putExtra("tabPos", tabPos)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, key: String?, value: String?) {
            startWithTab(context, key, value, 0)
        }
    }
}
