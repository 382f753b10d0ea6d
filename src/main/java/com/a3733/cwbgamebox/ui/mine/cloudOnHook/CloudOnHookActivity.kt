/*
 * Lists the signed-in user's cloud devices on one page and opens the stream of a tapped device.
 * onCreate must assign mAdapter before any refresh, since onRefresh writes into it. Each refresh
 * asks GameApi for the full list, hands it to the adapter and tells the recycler view there is
 * nothing more to load. An error goes to the recycler view. Rows are plain one-line list items
 * showing the device title.
 */
package com.a3733.cwbgamebox.ui.mine.cloudOnHook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.GameApi
import app.api.HttpCallback
import cn.melsavio.libraries.base.HMBaseAdapter
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.bean.BeanCloudEquipment
import com.a3733.cwbgamebox.bean.BeanCloudOnHook
import com.a3733.cwbgamebox.ui.base.BaseVBRecyclerActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.databinding.ActivityCloudOnHookBinding
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * Cloud on-hook (route 29, for a signed-in user): the user's cloud devices; a tap streams the
 * device (CloudPlayActivity).
 */
class CloudOnHookActivity : BaseVBRecyclerActivity<ActivityCloudOnHookBinding>() {

    /**
     * lateinit: reading it before onCreate assigns it throws.
     */
    lateinit var mAdapter: EquipmentAdapter

    override fun getLayoutId(): Int = R.layout.activity_cloud_on_hook

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.setTextTitle(getString(R.string.cloud_on_hook))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = EquipmentAdapter(mActivity)
        recyclerView.adapter = mAdapter
    }

    override fun onRefresh() {
        GameApi.getInstance().getCloudOnHookList(mActivity, object : HttpCallback<BeanCloudOnHook>() {
            override fun onOk(bean: BeanCloudOnHook?) {
                val list = bean?.data?.list
                mAdapter.addItems(list, true)
                // The whole list comes in one answer.
                recyclerView.onOk(false, null)
            }

            override fun onNg(errCode: Int, errMsg: String) {
                recyclerView.onNg(errCode, errMsg)
            }
        })
    }

    /**
     * Left empty because onRefresh always reports that there are no further pages.
     */
    override fun onLoadMore() {}

    class EquipmentAdapter(activity: Activity) : HMBaseAdapter<BeanCloudEquipment.EquipmentBean>(activity) {

        /**
         * Uses the platform's one-line list item layout, whose single text view,
         * android.R.id.text1, takes the device title.
         */
        override fun onCreate(parent: ViewGroup, viewType: Int): HMBaseViewHolder =
            Holder(inflate(parent, android.R.layout.simple_list_item_1))

        inner class Holder(itemView: View) : HMBaseViewHolder(itemView) {
            override fun onBind(position: Int) {
                val item = getItem(position)
                itemView.requireViewById<TextView>(android.R.id.text1).text = item.title
                // throttleFirst ignores taps within 500 ms of the last accepted one, so a quick
                // double tap opens the stream once.
                RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    // The device's id picks the stream; the third argument is passed as null.
                    CloudPlayActivity.start(mActivity, item.id, null)
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CloudOnHookActivity::class.java))
        }
    }
}
