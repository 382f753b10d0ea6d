/*
 * Renders a row for each collection showing its title, the up nickname, the collect count and
 * state, the click count and up to three preview images. Tapping the row opens the details screen.
 * Tapping the collect count toggles the collection through GameApi and updates the item in place
 * once the server accepts the change. Both taps require a logged-in user and fall back to the
 * login screen otherwise.
 */
package com.a3733.cwbgamebox.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import app.account.UserSession
import api.GameApi
import app.api.HttpCallback
import image.ImageLoader
import util.ToastUtil
import cn.melsavio.libraries.base.HMBaseViewHolder
import com.a3733.cwbgamebox.ui.base.BaseVBAdapter
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity
import com.a3733.gamebox.R
import com.a3733.gamebox.bean.JBeanBase
import com.a3733.gamebox.bean.homepage.BeanHomeCollect
import com.a3733.gamebox.databinding.ItemUpCollectionListBinding
import com.a3733.gamebox.ui.account.LoginActivity
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

class UpCollectionListAdapter(activity: Activity) : BaseVBAdapter<BeanHomeCollect>(activity) {

    override fun onCreate(parent: ViewGroup?, viewType: Int): HMBaseViewHolder {
        return CollectionListHolder(getBinding(parent, R.layout.item_up_collection_list))
    }

    inner class CollectionListHolder(val binding: ItemUpCollectionListBinding) :
        HMBaseViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        override fun onBind(position: Int) {
            val item = getItem(position)

            binding.tvName.text = item.title
            binding.tvUp.text = String.format(mActivity.getString(R.string.up_nickname), item.upInfo?.nickname)
            binding.tvCollect.text = item.collects.toString()
            binding.tvCollect.isSelected = item.collect
            binding.tvHot.text = item.clicks.toString()

            val imgList = item.imgList
            // Slots with no image fall back to an empty string so each of the three image views
            // still gets a load call. For example, a two-image list leaves icon3 empty.
            val icon1 = if (!imgList.isNullOrEmpty()) imgList[0] else ""
            val icon2 = if (!imgList.isNullOrEmpty() && imgList.size > 1) imgList[1] else ""
            val icon3 = if (!imgList.isNullOrEmpty() && imgList.size > 2) imgList[2] else ""

            ImageLoader.loadRoundedWithStyle(mActivity, icon1, binding.ivIcon1, 12F, 0, 95)
            ImageLoader.loadRoundedWithStyle(mActivity, icon2, binding.ivIcon2, 12F, 0, 95)
            ImageLoader.loadRoundedWithStyle(mActivity, icon3, binding.ivIcon3, 12F, 0, 95)

            // throttleFirst lets the first click through and drops any further clicks that arrive
            // within the next 500 ms.
            RxView.clicks(itemView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(mActivity)
                        return@subscribe
                    }
                    UpCollectionDetailsActivity.start(mActivity, item.id, item.title)
                }

            RxView.clicks(binding.tvCollect)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    if (!UserSession.getInstance().isLoggedIn()) {
                        LoginActivity.startForResult(mActivity)
                        return@subscribe
                    }

                    // The requested state is the opposite of the current one. The API receives 1
                    // to collect an uncollected item and 0 to remove an existing collection.
                    val collect = !item.collect
                    GameApi.getInstance().collectGame(mActivity, item.id, if (collect) 1 else 0,
                        object : HttpCallback<JBeanBase>() {
                            override fun onOk(bean: JBeanBase?) {
                                ToastUtil.showToast(mActivity, bean?.msg)
                                // Local state changes only in onOk. A failed request (onNg) leaves
                                // the item, the count and the toast untouched.
                                item.collect = !item.collect
                                // The count moves one step toward the new state and is clamped at
                                // zero. For example, uncollecting when collects is 0 gives -1,
                                // which is then reset to 0.
                                item.collects += if (item.collect == true) 1 else -1
                                if (item.collects < 0) item.collects = 0
                                // Rebinding this row refreshes the collect text and the selected
                                // state from the updated item. It uses the position captured when
                                // the row was bound.
                                notifyItemChanged(position)
                            }

                            override fun onNg(errCode: Int, errMsg: String) {
                            }
                        })
                }
        }
    }
}
