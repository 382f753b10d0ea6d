/*
 * Shows one category of news as a paged list, with the category chosen by a type number passed in
 * the arguments. newInstance stores the type, readArguments reads it back into newsType, and
 * getNewsTypeId turns it into the category id sent to GameBoxApi. Pull-to-refresh resets page to
 * 1, while load-more reuses the current page. Each successful response drops articles flagged as
 * having video, hands the rest to the adapter and advances page.
 */
package com.a3733.gamebox.zyb.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.NewsZybAdapter;
import com.a3733.gamebox.bean.JBeanZybNews;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.Iterator;
import java.util.List;

import app.api.GameBoxApi;
import app.api.HttpCallback;

public class NewsZybChildFragment extends BaseRecyclerFragment {

    public static final String TYPE_CHILD_KEY = "type_child";

    /**
     * Only types 1 to 6, 8 and 9 are stored. Any other value, such as 7, leaves the bundle empty,
     * so readArguments falls back to -1 and getNewsTypeId sends "-1".
     */
    public static NewsZybChildFragment newInstance(int type) {
        NewsZybChildFragment fragment = new NewsZybChildFragment();
        Bundle bundle = new Bundle();
        switch (type) {
            case 1:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 2:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 3:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 4:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 5:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 6:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 8:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            case 9:
                bundle.putInt(TYPE_CHILD_KEY, type);
                break;
            default:
                break;
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public NewsZybAdapter adapter;
    public int newsType;

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        adapter = new NewsZybAdapter(mActivity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void readArguments() {
        // The -1 default is what getNewsTypeId's default branch sees when newInstance stored
        // nothing.
        newsType = getArguments().getInt(TYPE_CHILD_KEY, -1);
    }

    /**
     * Maps the stored type to the category id as a string. For example, newsType 2 gives "15",
     * newsType 9 gives "38", and any unmapped value, including -1, gives "-1".
     */
    public final String getNewsTypeId() {
        int typeId = -1;
        switch (newsType) {
            case 1:
                typeId = 1;
                break;
            case 2:
                typeId = 15;
                break;
            case 3:
                typeId = 54;
                break;
            case 4:
                typeId = 3;
                break;
            case 5:
                typeId = 67;
                break;
            case 6:
                typeId = 59;
                break;
            case 8:
                typeId = 62;
                break;
            case 9:
                typeId = 38;
                break;
            default:
                break;
        }
        return String.valueOf(typeId);
    }

    public final void loadNews() {
        // The request uses the current page field, which onRefresh resets to 1 and which each
        // successful response advances.
        GameBoxApi.getInstance().getNewsList(mActivity, getNewsTypeId(), page, new HttpCallback<JBeanZybNews>() {
            @Override
            public void onOk(JBeanZybNews jBean) {
                if (null != jBean) {
                    List<JBeanZybNews.DataBeanX> newsList = jBean.getData();
                    if (newsList != null) {
                        // 资讯页面过滤掉带视频的文章
                        Iterator<JBeanZybNews.DataBeanX> iterator = newsList.iterator();
                        while (iterator.hasNext()) {
                            JBeanZybNews.DataBeanX dataX = iterator.next();
                            if (dataX != null) {
                                JBeanZybNews.DataBeanX.DataBean data = dataX.getData();
                                if (data != null) {
                                    JBeanZybNews.DataBeanX.DataBean.ArticleBean article = data.getArticle();
                                    // Filtering runs in place through the iterator. A null item,
                                    // null data or null article is kept, and only an article whose
                                    // video flag is set is removed.
                                    if (article != null && article.isHasVideo()) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }

                        // The flag passed to the adapter is true only for page 1, which is how a
                        // refresh differs from appending. Sizes are counted after filtering: 10
                        // items with 3 videos add 7 rows.
                        adapter.addItems(newsList, page == 1);
                        // Reports whether any item survived the filter. A page whose every article
                        // had video reports false, even though the server returned items.
                        recyclerView.onOk(newsList.size() > 0, null);
                        // Page advances only on a response with a non-null list, so a failed
                        // request retries the same page on the next load-more.
                        page++;
                    }
                }
            }

            @Override
            public void onNg(int errCode, String errMsg) {
                recyclerView.onNg(errCode, errMsg);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadNews();
    }

    @Override
    public void onRefresh() {
        // Resetting before loading makes loadNews request page 1 and pass the first-page flag to
        // the adapter.
        page = 1;
        loadNews();
    }
}
