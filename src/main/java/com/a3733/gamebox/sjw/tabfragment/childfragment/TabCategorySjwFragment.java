/*
 * Lists games filtered by class, category, theme, size and sort order, using two CategoryPanel
 * copies that are kept in sync. headerPanel scrolls as the list's header row. catePanel is bound
 * from the layout and is shown in simple form once the header has scrolled mostly out of view. The
 * first refresh calls loadCategoryNav, which fetches the filter lists, picks the first entry of
 * each as the default and then loads page 1. Later refreshes reload only the games. Each selection
 * change on either panel, or in the size drop-down, is copied to the other panel, stored in the
 * matching id field, and followed by onRefresh.
 */
package com.a3733.gamebox.sjw.tabfragment.childfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.melsavio.libraries.base.HMBaseViewHolder;
import cn.melsavio.libraries.widget.HMRecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameSjwAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.CategoryPanel;
import com.a3733.gamebox.widget.GameSizeFilterLayout;

import java.util.ArrayList;
import java.util.List;

import common.OnRetryListener;

import util.DensityUtil;

import api.GameApi;
import app.api.HttpCallback;

/**
 * 游戏分类。
 */
@Deprecated
public class TabCategorySjwFragment extends BaseRecyclerFragment
        implements CategoryPanel.CategoryPanelListener {

    public Unbinder unbinder;

    @BindView(R.id.catePanel)
    CategoryPanel catePanel;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;

    public GameSjwAdapter gameAdapter;
    /**
     * This flag is set true before each request and is not set back anywhere here. So from the
     * second loadGames call on, the swipe indicator is switched on.
     */
    public boolean loading = false;

    // 分类 ID（各用各的）
    public String themeId;   // 主题
    public String cateId;    // 游戏分类
    public String classId;   // 类别
    public String orderId;   // 排序：最热(1) / 最新(3)
    public String sizeId;    // 游戏大小

    /**
     * This is the adapter's header row. It stays INVISIBLE until the category request returns; it
     * is made visible even when that response has no data.
     */
    public CategoryPanel headerPanel;
    /**
     * Decides whether onRefresh reloads only games or fetches the filter lists first. It is set
     * true on any successful response, including one with null data.
     */
    public boolean categoriesLoaded;
    /**
     * This is the header's top position at which only stickyHeight of it remains on screen. It is
     * recomputed on every scroll.
     */
    public int scrollOffset;
    public int stickyHeight;
    /**
     * The scroll listener and onSizeClick use this tag to tell the header row apart from game
     * rows.
     */
    public static final String cateViewTag = "cate_view";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_category;
    }

    @Override
    public void readArguments() {
    }

    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(view, container, savedInstanceState);
        gameAdapter = new GameSjwAdapter(mActivity);
        recyclerView.setAdapter(gameAdapter);
        // Retry goes back to the category request, because the games request needs the ids it
        // provides.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadCategoryNav();
            }
        });

        headerPanel = new CategoryPanel(mActivity);
        headerPanel.setVisibility(View.INVISIBLE);
        headerPanel.setCategoryPanelListener(this);
        headerPanel.setTag(cateViewTag);
        // RecyclerView.LayoutParams are used because the panel is laid out as a RecyclerView row.
        headerPanel.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        gameAdapter.setHeaderViewHolder(new HMBaseViewHolder(headerPanel) {
            @Override
            public void onBind(int position) {
            }
        });
        stickyHeight = DensityUtil.dp2px(43.0F);

        catePanel.showSimple();
        catePanel.setCategoryPanelListener(this);
        initListener();
    }

    public final void loadCategoryNav() {
        emptyLayout.startLoading(true);
        GameApi.getInstance().getGameCateNav(mActivity, new HttpCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav jBeanGameCateNav) {
                if (destroyed) return;
                categoriesLoaded = true;
                headerPanel.setVisibility(View.VISIBLE);
                JBeanGameCateNav.DataBean data = jBeanGameCateNav.getData();
                if (data == null) {
                    recyclerView.onNg(0, null);
                    return;
                }

                // Each filter defaults to the first id of its list. A null or empty list leaves
                // the previous id in place.
                List<BeanIdTitle> sizeCateList = data.getSizeCate();
                if (sizeCateList != null && !sizeCateList.isEmpty()) {
                    sizeId = sizeCateList.get(0).getId();
                    sizeFilter.setSizeList(sizeCateList);
                }
                List<BeanIdTitle> classCateList = data.getClassList();
                if (classCateList != null && !classCateList.isEmpty()) {
                    classId = classCateList.get(0).getId();
                }
                List<BeanIdTitle> gameCateList = data.getGameCate();
                if (gameCateList != null && !gameCateList.isEmpty()) {
                    cateId = gameCateList.get(0).getId();
                }
                List<BeanIdTitle> themeCateList = data.getThemeList();
                if (themeCateList != null && !themeCateList.isEmpty()) {
                    themeId = themeCateList.get(0).getId();
                }
                // The sort options are built locally with ids "1" and "3". orderId is set only
                // after both panels are initialised, but before loadGames, which reads it.
                List<BeanIdTitle> orderCateList = buildSortOptions();
                catePanel.init(classCateList, gameCateList, themeCateList, sizeCateList, orderCateList);
                headerPanel.init(classCateList, gameCateList, themeCateList, sizeCateList, orderCateList);
                orderId = orderCateList.get(0).getId();

                // This passes the page field, which onRefresh has already reset to 1.
                loadGames(page);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final void loadGames(final int page) {
        // 类别 40 且排序不是 201 时不请求，直接显示空列表
        if ("40".equals(classId) && !"201".equals(orderId)) {
            // Even with no request, the list is cleared and page is advanced, so onLoadMore keeps
            // stepping the counter.
            gameAdapter.addItems(null, true);
            this.page++;
            recyclerView.onOk(false, "");
            return;
        }

        // A new first page scrolls back to the top, so the header and its panel come into view.
        if (page == 1) {
            recyclerView.smoothScrollToPosition(0);
        }
        if (loading) {
            swipeRefreshLayout.setRefreshing(true);
        }
        loading = true;
        // 请求不带 theme 参数
        GameApi.getInstance().getGameListNoTheme(cateId, orderId, classId, sizeId, page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList jBeanGameList) {
                List<BeanGame> list = jBeanGameList.getData().getList();
                // Page 1 replaces the adapter's items and later pages append. The field is
                // advanced only on success.
                gameAdapter.addItems(list, page == 1);
                TabCategorySjwFragment.this.page++;
                recyclerView.onOk(list.size() > 0, jBeanGameList.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    public final List<BeanIdTitle> buildSortOptions() {
        List<BeanIdTitle> sortOptions = new ArrayList<>();

        BeanIdTitle hot = new BeanIdTitle();
        hot.setId("1");
        hot.setTitle(getString(R.string.coupon_all_hot));
        sortOptions.add(hot);

        BeanIdTitle newest = new BeanIdTitle();
        newest.setId("3");
        newest.setTitle(getString(R.string.newest));
        sortOptions.add(newest);

        return sortOptions;
    }

    public final void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any scroll closes the size drop-down.
                if (sizeFilter.getVisibility() == View.VISIBLE) {
                    sizeFilter.setVisibility(View.GONE);
                }

                // Example: with a 300 px header and stickyHeight 129 px, scrollOffset is -171. A
                // header top of -200 shows catePanel, and a top of -100 hides it.
                scrollOffset = -(headerPanel.getHeight() - stickyHeight);
                // The child at y = 1 is the row touching the top edge of the list. If no child is
                // there, catePanel is left as it is.
                View view = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, 1);
                if (view != null) {
                    if (cateViewTag.equals((String) view.getTag())) {
                        if (view.getTop() <= scrollOffset) {
                            catePanel.showSimple();
                            catePanel.setVisibility(View.VISIBLE);
                        } else {
                            catePanel.setVisibility(View.GONE);
                        }
                    } else {
                        // Once a game row is at the top, the header has scrolled off, so the fixed
                        // panel is shown.
                        catePanel.showSimple();
                        catePanel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
                // While the drop-down is open, both panels' size labels read "close". onHide
                // restores the chosen title, or the full-size text if nothing is selected.
                catePanel.setSizeText(getString(R.string.close));
                headerPanel.setSizeText(getString(R.string.close));
            }

            @Override
            public void onSizeSelected(BeanIdTitle item) {
                // A null selection is ignored and does not refresh.
                if (item == null) return;
                catePanel.checkSize(item);
                headerPanel.checkSize(item);
                sizeId = item.getId();
                onRefresh();
            }

            @Override
            public void onHide() {
                BeanIdTitle selected = sizeFilter.getSelectedItem();
                if (selected == null) {
                    catePanel.setSizeText(getString(R.string.full_size));
                    headerPanel.setSizeText(getString(R.string.full_size));
                } else {
                    String title = selected.getTitle();
                    catePanel.setSizeText(title);
                    headerPanel.setSizeText(title);
                }
            }
        });
    }

    public boolean onBackPressed() {
        // A back press is consumed only to close an open size drop-down; otherwise the caller
        // handles it.
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Resetting page first makes loadGames replace the list instead of appending.
        if (categoriesLoaded) {
            catePanel.showSimple();
            loadGames(page);
        } else {
            loadCategoryNav();
        }
    }

    @Override
    public void onLoadMore() {
        loadGames(page);
    }

    @Override
    public void onClassChanged(CategoryPanel view, BeanIdTitle item) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        // The choice is copied only onto the panel that did not fire, so both panels show the same
        // selection.
        if (view == catePanel) {
            headerPanel.checkClass(item);
        } else {
            catePanel.checkClass(item);
        }
        classId = item.getId();
        onRefresh();
    }

    @Override
    public void onCateChanged(CategoryPanel view, BeanIdTitle item) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (view == catePanel) {
            headerPanel.checkCate(item);
        } else {
            catePanel.checkCate(item);
        }
        cateId = item.getId();
        onRefresh();
    }

    @Override
    public void onThemeChanged(CategoryPanel view, BeanIdTitle item) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (view == catePanel) {
            headerPanel.checkTheme(item);
        } else {
            catePanel.checkTheme(item);
        }
        // themeId is stored here, but getGameListNoTheme does not receive it.
        themeId = item.getId();
        onRefresh();
    }

    @Override
    public void onSizeChanged(CategoryPanel view, BeanIdTitle item) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (view == catePanel) {
            headerPanel.checkSize(item);
        } else {
            catePanel.checkSize(item);
        }
        sizeId = item.getId();
        onRefresh();
    }

    @Override
    public void onSizeClick(CategoryPanel view) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
            return;
        }

        // If catePanel is on screen, the drop-down keeps its laid-out position (translation 0).
        // Otherwise, if the header is the top row, the drop-down is moved to the header's bottom
        // edge. For example, a header top of -50 with height 300 gives translationY 250.
        if (catePanel.isShown()) {
            sizeFilter.setTranslationY(0);
        } else {
            HMRecyclerView recyclerView = this.recyclerView;
            View refView = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, 1);
            if (refView != null) {
                String tag = (String) refView.getTag();
                // If the top row is a game row, the translation set by the last call is kept.
                if (tag != null && cateViewTag.equals(tag)) {
                    sizeFilter.setTranslationY(refView.getHeight() + refView.getTop());
                }
            }
        }

        sizeFilter.show();
    }

    @Override
    public void onOrderChanged(CategoryPanel view, BeanIdTitle item) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (view == catePanel) {
            headerPanel.checkOrder(item);
        } else {
            catePanel.checkOrder(item);
        }
        orderId = item.getId();
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The ButterKnife fields catePanel and sizeFilter are bound here, after the base view
        // exists, and before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding happens after the base teardown. Listeners that fire later must not use the
        // bound views.
        unbinder.unbind();
    }
}
