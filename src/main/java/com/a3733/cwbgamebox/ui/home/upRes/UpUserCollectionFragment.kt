/*
 * Shows a paged list of one user's collections, taking its paging and list handling from
 * UpCollectionListFragment. newInstance stores the user id under "id", readArguments copies it
 * into userId, and getCollections requests the current page for that user. The result replaces or
 * extends the adapter's items, is reported to recyclerView, and moves page forward.
 */
package com.a3733.cwbgamebox.ui.home.upRes

import android.os.Bundle
import app.api.HttpCallback
import api.GameApi
import com.a3733.cwbgamebox.ui.home.UpCollectionListFragment
import com.a3733.gamebox.bean.BeanHomeCollectIndex

class UpUserCollectionFragment : UpCollectionListFragment() {

    companion object {
        fun newInstance(userId: String?): UpUserCollectionFragment {
            val fragment = UpUserCollectionFragment()
            val bundle = Bundle()
            bundle.putString("id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

    var userId: String? = null

    override fun readArguments() {
        super.readArguments()
        userId = arguments?.getString("id")
    }

    override fun getCollections() {
        GameApi.getInstance().getUpCollectList(mActivity, userId, page,
            object : HttpCallback<BeanHomeCollectIndex>() {
                override fun onOk(bean: BeanHomeCollectIndex?) {
                    if (bean == null) {
                        // A null response is reported as a failure with code 0.
                        recyclerView?.onNg(0, "")
                        return
                    }
                    val list = bean.data?.list
                    // Page 1 replaces the existing items, as on a first load or refresh; later
                    // pages are appended.
                    mAdapter.addItems(list, page == 1)
                    // A null or empty page tells the list there is no more to load; page is still
                    // increased afterwards.
                    recyclerView?.onOk(!(list == null || list.isEmpty()), null)
                    page++
                }

                override fun onNg(errCode: Int, errMsg: String) {
                    recyclerView?.onNg(errCode, errMsg)
                }
            })
    }

}
