/*
 * Bottom-sheet dialog that fetches game types from GameApi and shows one
 * NewGameFilterChildFragment per type in a ViewPager with matching tabs. initData, the base-class
 * hook, sets the height, wires the throttled close button and starts the request; the response
 * then drives setupTabs. emptyLayout is hidden as soon as the request answers, whether it succeeds
 * or fails.
 */
package com.a3733.cwbgamebox.widget.dialog

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.melsavio.libraries.base.HMFragmentPagerAdapter
import com.a3733.cwbgamebox.ui.home.NewGameFilterChildFragment
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.BeanGameList
import com.a3733.gamebox.databinding.DialogNewGameFilterBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit
import util.DensityUtil
import api.GameApi
import app.api.HttpCallback

//底部游戏筛选弹框
class NewGameFilterDialog(val mActivity: FragmentActivity) :
    BaseBottomDialog<DialogNewGameFilterBinding>() {

    override fun initData() {
        // Leaves 80dp above the sheet: on a 2000px-tall screen at density 3, 2000 - 240 gives
        // 1760px.
        var height: Int = DensityUtil.getScreenHeight() - DensityUtil.dp2px(80f)
        setHeight(height);
        initListener();

        loadGameTypes()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // throttleFirst drops repeat taps within 500 ms, so dismiss is not fired twice by a double
        // tap.
        RxView.clicks(binding.ivClose)
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe { onCloseClick(it) }
    }

    fun onCloseClick(o: Any?) {
        dismiss();
    }

    private fun loadGameTypes() {
        // The query is fixed: serverType 1, and zero for the offset, gameId and gameIdType.
        val offSet = 0L;
        val gameId = 0L;
        val gameIdType = 0
        val serverType = 1
        GameApi.getInstance().getGameScreenList(
            mActivity,
            serverType, gameIdType, gameId, offSet,
            object : HttpCallback<BeanGameList?>() {
                override fun onOk(beanGameListGame: BeanGameList?) {
                    // The response can arrive after the fragment is detached; returning early
                    // avoids touching binding and childFragmentManager at that point.
                    if (!isAdded) return
                    beanGameListGame?.let {
                        it.data?.let { data ->
                            if ((data.typeList?.size ?: 0) > 0) {
                                setupTabs(data.typeList)
                            }
                        }
                    }
                    binding.emptyLayout.visibility = View.GONE
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    binding.emptyLayout.visibility = View.GONE
                }
            })
    }

    private fun setupTabs(typesList: List<BeanGameList.TypesBean>) {
        // Using childFragmentManager ties the page fragments to this dialog's lifecycle.
        var adapter = HMFragmentPagerAdapter(childFragmentManager)
        for (bean in typesList) {
            // bean.id selects what the child fragment filters by, and bean.txt becomes the tab
            // title.
            adapter.addItem(NewGameFilterChildFragment.newInstance(bean.id), bean.txt)
        }

        binding.viewPager.adapter = adapter
        for (i in 0 until adapter.getCount()) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(adapter.getPageTitle(i)))
        }
        // Links tab selection and page swipes so each keeps the other in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_new_game_filter;
    }
}
