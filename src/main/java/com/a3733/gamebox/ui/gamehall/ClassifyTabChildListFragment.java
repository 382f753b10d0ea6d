/*
 * Shows the game list for one category theme inside the classification pager. loadGames turns the
 * theme's type and old id, the parent class id and the selected game type into a paged getGameList
 * request. A refresh resets to page one, while load more reuses the current page. Replies for a
 * game type that changed since the request are dropped. A successful reply is handed to the
 * adapter along with whether it is page one, and on page one the list scrolls to the top.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.UpClassifyGameListAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;

import java.util.List;

import api.GameApi;
import app.api.HttpCallback;

public class ClassifyTabChildListFragment extends BaseRecyclerFragment {
    public final static int FIRST_PAGE = 1;
    /**
     * Theme type whose old id is sent as the sub id; for type 1 the old id is sent as the cate id,
     * and type 0 loads nothing.
     */
    public final static int TYPE_SUB_ID = 2;

    public static final String CLASS_ID = "classId";
    public static final String CATE_THEME_BEAN = "CateThemeBean";
    /**
     * Selected game type; 0 is the default, and it changes which class id is sent.
     */
    private int gameType = 0;

    private String classId;

    private UpClassifyGameListAdapter gameListAdapter;
    private JBeanGameCateNav.CateThemeBean cateTheme;

    /**
     * The parent class id and the theme travel in the arguments bundle and are read back by
     * readArguments.
     */
    public static ClassifyTabChildListFragment newInstance(String classId
            , JBeanGameCateNav.CateThemeBean cateTheme) {
        ClassifyTabChildListFragment fragment = new ClassifyTabChildListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CLASS_ID, classId);
        bundle.putSerializable(CATE_THEME_BEAN, cateTheme);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_swipe_recycler;
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);

        recyclerView.setPaddingTop(10);
        View emptyView = View.inflate(mActivity, R.layout.layout_empty, null);
        emptyLayout.setEmptyView(emptyView);

        initAdapter();
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            classId = getArguments().getString(CLASS_ID);
            cateTheme = (JBeanGameCateNav.CateThemeBean) getArguments().getSerializable(CATE_THEME_BEAN);
        }
    }

    public void loadGames() {
        if (cateTheme == null) {
            return;
        }
        // Worked cases: type 1 with old id "3" and game type 0 sends class "10007", cate "3" and
        // sub ""; type 2 with old id "8" and game type 5 sends the parent class, cate "" and sub
        // "5", because the game type overrides the old id.
        if (cateTheme.getType() != 0) {
            String cateId = "";
            String subId = "";
            if (cateTheme.getType() == 1) {
                cateId = cateTheme.getOldId();
            } else if (cateTheme.getType() == TYPE_SUB_ID) {
                subId = cateTheme.getOldId();
            }
            String cId = classId;
            if (gameType != 0) {
                subId = String.valueOf(gameType);
            } else {
                cId = "10007";
            }
            // Captured so that onOk can tell whether the type changed while the request was in
            // flight.
            final int requestGameType = gameType;
            // Snapshot of the page, so a later refresh resetting page does not change how
            // this reply is applied.
            int requestPage = page;
            GameApi.getInstance().getGameList(cId, cateId, subId, requestPage, mActivity,
                    new HttpCallback<JBeanGameList>() {
                        @Override
                        public void onOk(JBeanGameList jBean) {
                            // Drop responses for a game type that is no longer selected
                            if (requestGameType != gameType) {
                                return;
                            }
                            if (jBean != null && jBean.getData() != null) {
                                List<BeanGame> beanGameList = jBean.getData().getList();
                                gameListAdapter.addItems(beanGameList,
                                        requestPage == FIRST_PAGE);
                                if (requestPage == FIRST_PAGE) {
                                    recyclerView.scrollToPosition(0);
                                }
                                // Reports success along with whether this page had any games.
                                recyclerView.onOk(beanGameList.size() > 0,
                                        null);
                                // The next page follows the requested one: a reply for page 1 sets
                                // page 2 for the next load more.
                                page = requestPage + 1;
                            }
                        }

                        @Override
                        public void onNg(int code, String msg) {
                            // Failures go to the recycler whatever the game type, unlike
                            // successful replies.
                            recyclerView.onNg(code, msg);
                        }
                    });
        }
    }

    private void initAdapter() {
        gameListAdapter = new UpClassifyGameListAdapter(getActivity());
        recyclerView.setAdapter(gameListAdapter);
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        View view = getView();
        if (view != null) {
            view.setBackgroundResource(R.drawable.shape_white_r20_top);
        }
    }


    /**
     * Shows the refresh spinner before reloading, for reloads started from code rather than by a
     * pull gesture.
     */
    public void onAutoRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        loadGames();
    }

    @Override
    public void onRefresh() {
        // Resets to page one so that the reply is treated as a first page.
        page = FIRST_PAGE;
        loadGames();
    }
}
