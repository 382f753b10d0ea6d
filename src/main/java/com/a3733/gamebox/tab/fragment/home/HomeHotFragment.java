/*
 * Shows a paged news feed from the channel-list request, called with fixed type and id arguments
 * and the current page. A refresh resets the page to 1 and reloads; load-more requests the current
 * page. Each successful response is filtered by content type, handed to the adapter and reported
 * to the list view, and only then is the page advanced. Failures leave the page unchanged.
 */
package com.a3733.gamebox.tab.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.HomeHotAdapter;
import com.a3733.gamebox.bean.JBeanHomeHot;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.Iterator;
import java.util.List;

import app.api.GameBoxApi;
import app.api.HttpCallback;

public class HomeHotFragment extends BaseRecyclerFragment {

    public HomeHotAdapter adapter;
    /**
     * Fixed arguments for getAllChannelList in loadNews; the page number is sent as a string.
     */
    public static final String NEWS_TYPE = "news";
    public static final String EMPTY_TYPE = "";
    public static final String ZERO_ID = "0";

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        // The adapter must exist before any load callback, because onOk calls addItems on it
        // unconditionally.
        adapter = new HomeHotAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {

    }

    public final void loadNews() {
        GameBoxApi.getInstance().getAllChannelList(mActivity, NEWS_TYPE, EMPTY_TYPE, ZERO_ID, page + "", new HttpCallback<JBeanHomeHot>() {
            @Override
            public void onOk(JBeanHomeHot jBean) {
                List<JBeanHomeHot.ResultBean> resultBeans = jBean.getResult();

                // An explicit Iterator is used so beans.remove() can drop entries mid-loop without
                // a ConcurrentModificationException.
                for (Iterator<JBeanHomeHot.ResultBean> beans = resultBeans.iterator(); beans.hasNext();) {
                    JBeanHomeHot.ResultBean homeHotBean = beans.next();
                    if (homeHotBean != null) {
                        String type = homeHotBean.getContentType();
                        // An item is kept when its type is null or empty, "huandeng" or "news".
                        // For types ["news", "video", null], only "video" is removed. Null
                        // elements skip the check and stay in the list.
                        if (!isValidType(type) && !type.equals("huandeng") && !type.equals("news")) {
                            beans.remove();
                        }
                    }
                }

                // Passes whether this response is the first page, so the adapter can tell a
                // refresh from an appended page.
                adapter.addItems(resultBeans, page == 1);
                // The flag is computed after filtering, so a page whose items were all removed
                // passes false.
                recyclerView.onOk(resultBeans.size() > 0, null);
                // The page is advanced only on success, so a failed load-more asks for the same
                // page again.
                page++;
            }

            // On failure the list view is told the request failed, so its indicators stop and a
            // retry is offered.
            @Override
            public void onNg(int errorCode, String errorMessage) {
                recyclerView.onNg(errorCode, errorMessage);
            }
        });
    }

    /** An item the source gives no content type is shown as a plain article row. */
    public boolean isValidType(String type) {
        return type == null || type.isEmpty();
    }

    @Override
    public void onLoadMore() {
        loadNews();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadNews();
    }
}
