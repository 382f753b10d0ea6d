/*
 * Shows a paged list of usage records for one coupon. The coupon id travels from start through the
 * Intent extra "id" into couponId, and onCreate attaches a vertical list backed by the adapter.
 * Refresh resets page to 1 while load-more keeps the current page, and both call loadUsageDetails,
 * whose callback adds items, advances page and tells the list whether more data came back.
 */
package com.a3733.cwbgamebox.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.a3733.cwbgamebox.adapter.CouponUsageDetailsAdapter
import com.a3733.cwbgamebox.bean.BeanCouponUsageDetails
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityCouponUsageDetailsBinding

import api.GameApi
import app.api.HttpCallback

class CouponUsageDetailsActivity : BaseVBRecyclerActivity<ActivityCouponUsageDetailsBinding>() {
    
    /**
     * Stays empty when no extra is present, and is then sent to the request as is.
     */
    var couponId: String = ""
    var adapter: CouponUsageDetailsAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon_usage_details
    }

    override fun initData() {
        if (intent != null) {
            // The key must match the one written by start.
            couponId = intent.getStringExtra("id") ?: ""
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        setupBackButton()
        setToolbarLineViewVisibility(View.GONE)
        toolbar?.setTextTitle(getString(R.string.usage_details))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.root.setBackgroundResource(R.color.color_f3f5f9)

        recyclerView.layoutManager = LinearLayoutManager(this@CouponUsageDetailsActivity)
        adapter = CouponUsageDetailsAdapter(mActivity)
        recyclerView.adapter = adapter

    }

    override fun onRefresh() {
        // With page reset to 1, the next successful response replaces the list instead of
        // appending to it.
        page = 1
        loadUsageDetails()
    }

    override fun onLoadMore() {
        // Requests the current page, which an earlier onOk already moved past the last loaded one.
        loadUsageDetails()
    }

    fun loadUsageDetails() {
        GameApi.getInstance().getCouponUsageDetails(
            this, couponId, page,
            object : HttpCallback<BeanCouponUsageDetails>() {
                override fun onOk(bean: BeanCouponUsageDetails?) {
                    val list = bean?.data?.list
                    // Passing page == 1 makes the first page replace the list, while later pages
                    // are appended. This must run before page is incremented.
                    adapter?.addItems(list, page == 1)
                    // Page advances even on an empty result; if page 2 returns nothing, page
                    // becomes 3 and the list receives false.
                    page++
                    recyclerView.onOk(!(list.isNullOrEmpty()), null)
                }

                override fun onNg(errCode: Int, errMsg: String?) {
                    // Page is left unchanged on failure, so a later load-more asks for the same
                    // page again.
                    recyclerView.onNg(errCode, errMsg)
                }
            })
    }

    companion object {
        fun start(context: Context, couponId: String) {
            val intent = Intent(context, CouponUsageDetailsActivity::class.java)
            intent.putExtra("id", couponId)
            context.startActivity(intent)
        }
    }
}
