/*
 * Shows the articles of one strategy, filtered by a tag; the launching intent carries a
 * BeanStrategy (its title and id) and, optionally, a tag id. On creation the tag set is fetched
 * first. That response fills the game header and the tag bar, picks the first tag when none was
 * passed, and only then requests the first page of articles. Paging uses the inherited page
 * counter: loadNews advances it after each successful response and refresh resets it to 1. Tapping
 * a tag replaces tagId and refreshes.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.melsavio.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.BeanStrategyTag;
import com.a3733.gamebox.bean.JBeanStrategyNewsList;
import com.a3733.gamebox.bean.JBeanStrategyTagSet;
import com.a3733.gamebox.tab.adapter.StrategyArticleAdapter;
import com.a3733.gamebox.ui.StrategyTagView;
import com.a3733.gamebox.widget.GameInfoHeaderView;

import java.util.List;

import app.api.HttpCallback;
import api.GameApi;

import common.CollectionUtils;

/**
 * 攻略更多
 */
public class MoreStrategyActivity extends BaseVestActivity {
    /**
     * Intent extra key for the serialized BeanStrategy; startActivity and initData must use the
     * same key.
     */
    public static String extraBean = "extra_bean";
    public String title;
    public String strategyId;
    public StrategyArticleAdapter adapter;
    public static final String EXTRA_TAG_ID = "tagId";
    /**
     * Tag filter sent with every article request. It may be null until loadTags fills it from the
     * first tag or a tag click replaces it.
     */
    public String tagId;

    @BindView(R.id.viewHeader)
    RecyclerViewHeader viewHeader;
    @BindView(R.id.viewGameInfo)
    GameInfoHeaderView viewGameInfo;
    @BindView(R.id.tagView)
    StrategyTagView tagView;

    /**
     * A null or empty tagId lets loadTags pick the first tag of the first group instead.
     */
    public static void startActivity(Context context, BeanStrategy bean, String tagId) {
        Intent intent = new Intent(context, MoreStrategyActivity.class);
        intent.putExtra(extraBean, bean);
        intent.putExtra(EXTRA_TAG_ID, tagId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_strategy;
    }

    @Override
    public void initData() {
        // Without a bean in the intent, title and strategyId stay null, and both requests are sent
        // with a null strategy id.
        if (getIntent() != null) {
            BeanStrategy bean = (BeanStrategy) getIntent().getSerializableExtra(extraBean);
            if (bean != null) {
                title = bean.getTitle();
                strategyId = bean.getId();
            }
            tagId = getIntent().getStringExtra(EXTRA_TAG_ID);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Uses the title read from the bean in initData; it is null when no bean was passed.
        toolbar.setTitle(title);
        super.setupToolbar(toolbar);
    }

    public final void loadTags() {
        GameApi.getInstance().getStrategyTagSet(mActivity, strategyId, new HttpCallback<JBeanStrategyTagSet>() {
            @Override
            public void onOk(JBeanStrategyTagSet bean) {
                JBeanStrategyTagSet.DataBean data = bean.getData();
                if(data != null){
    
                    viewGameInfo.initData(mActivity, data.getGame_info());
    
                    if(data.getList() != null){
                        // Only the first tag group is used; an empty list is skipped.
                        JBeanStrategyTagSet.DataBean.BeanList list = data.getList().isEmpty() ? null : data.getList().get(0);
                        if(list != null){
                            List<BeanStrategyTag> tags = list.getList();
                            if (!CollectionUtils.isEmpty(tags)) {
                                // A tag passed by the caller is kept. The first tag is used only
                                // when none was given, so the highlighted tag and the loaded
                                // articles match.
                                if (isEmpty(tagId)) {
                                    tagId = tags.get(0).getId();
                                }
                            }
                            // Runs whether or not the tag list was empty, with the group's own
                            // header title and the chosen tagId.
                            tagView.initData(tags, list.getHeader_title(), tagId);
                        }
        
                        // Articles load only after a successful tag response with a non-null list.
                        // If data or its list is null, no article request is made and the list
                        // stays empty.
                        loadNews();
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                // A tag failure is shown through the list's error state, and no articles are
                // requested.
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void loadNews() {
        GameApi.getInstance().getMainGameNewsList(mActivity, page, strategyId, tagId
                , new HttpCallback<JBeanStrategyNewsList>() {
                    @Override
                    public void onOk(JBeanStrategyNewsList bean) {
                        JBeanStrategyNewsList.DataBean data = bean.getData();
                        if(data == null) return;

                        List<BeanIntroduceList.NewList> newsList = data.getList();
                        // page == 1 makes the adapter replace its items instead of appending, so a
                        // refresh after a tag click drops the previous tag's articles.
                        adapter.addItems(newsList, page == 1);
                        // Reports to the list whether this page returned any items; for example,
                        // an empty third page passes false.
                        recyclerView.onOk(newsList.size() > 0, null);
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again.
                        page++;
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    public final void initView() {
        adapter = new StrategyArticleAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        viewHeader.attachTo(recyclerView);
    
        tagView.setOnClickCallback(new StrategyTagView.OnTagClickCallback() {
            @Override
            public void onTagClick(String tag) {
                // Replaces the filter and restarts from page 1 through onRefresh.
                tagId = tag;
                onRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before loadTags so the adapter exists when the article response arrives.
        initView();

        recyclerView.setLoading(false);
        loadTags();
    }

    /** The first page comes after the tags (loadTags), not also from the base's first refresh: two first pages doubled the list. */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onLoadMore() {
        loadNews();
    }

    @Override
    public void onRefresh() {
        // Reset so loadNews fetches the first page and the adapter replaces its contents.
        page = 1;
        loadNews();
    }
}
