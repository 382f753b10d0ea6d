/*
 * Shows a paged game list filtered by category, class, theme, size and sort order. loadNav first
 * fetches the filter options, takes the first entry of each list as the default, fills two
 * CategoryPanel instances (a sticky one from the layout and one added as the list header), then
 * loads the first page. Both panels report picks through the same listener callbacks; each
 * callback mirrors the pick onto the other panel, stores the id and calls onRefresh. A scroll
 * listener shows the sticky panel once the header has mostly scrolled away, and the loaded flag
 * decides whether a refresh reloads the list or retries the nav request.
 */
package com.a3733.gamebox.ui.index;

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

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameAdapter;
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

@Deprecated
public class TabCategoryFragment extends BaseRecyclerFragment
        implements CategoryPanel.CategoryPanelListener {

    /**
     * Set on headerPanel so the scroll listener and onSizeClick can tell whether the top child of
     * the list is the header panel.
     */
    public static final String cateViewTag = "cate_view";

    /**
     * Sticky panel from the layout, drawn over the list while the header panel is scrolled out of
     * reach.
     */
    @BindView(R.id.catePanel)
    CategoryPanel catePanel;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;

    /**
     * Second panel, built in code and placed as the adapter header so it scrolls with the games;
     * every selection is kept in step with catePanel.
     */
    public CategoryPanel headerPanel;
    public GameAdapter gameAdapter;

    /**
     * Filter ids are set to defaults in loadNav and replaced by the panel callbacks; loadPage
     * sends all of them except themeId with the list request.
     */
    public String cateId; // 分类ID
    public String orderId; // 排序ID
    public String themeId; // 主题ID
    public String classId; // 类型ID
    public String sizeId; // 大小ID

    /**
     * Set on any successful nav response, even one without data, so later refreshes go to loadPage
     * instead of loadNav.
     */
    public boolean loaded; // 分类导航是否加载成功
    /**
     * Only ever set to true, in loadPage; once true, each later loadPage also turns on the
     * swipe-refresh indicator.
     */
    public boolean loading = false;
    /**
     * Recomputed on every scroll as -(header height - panelHeight). Example: header 300px,
     * panelHeight 129px gives -171, so the sticky panel appears once the header top is 171px above
     * the list top.
     */
    public int stickyOffset;// 固定偏移
    public int panelHeight;

    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_category;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        gameAdapter = new GameAdapter(mActivity);
        recyclerView.setAdapter(gameAdapter);
        // A failed nav or list load can be retried from the empty layout, which always restarts
        // from the nav request.
        emptyLayout.setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry() {
                loadNav();
            }
        });

        headerPanel = new CategoryPanel(mActivity);
        // Hidden until the nav response arrives and makes it visible.
        headerPanel.setVisibility(View.INVISIBLE);
        headerPanel.setCategoryPanelListener(this);
        headerPanel.setTag(cateViewTag);
        // RecyclerView layout params because the panel lives inside the list as its header item.
        headerPanel.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Nothing to bind per position; the panel's content is set by init in loadNav.
        gameAdapter.setHeaderViewHolder(new HMBaseViewHolder(headerPanel) {
            @Override
            public void onBind(int position) {
            }
        });

        // Height in pixels of the part of the header that stays visible when the sticky panel
        // takes over.
        panelHeight = DensityUtil.dp2px(43.0F);
        catePanel.showSimple();
        // Same listener as headerPanel, so a pick in either panel reaches the same callbacks.
        catePanel.setCategoryPanelListener(this);

        initListener();
    }

    @Override
    public void onLazyLoad() {

    }

    /**
     * 加载分类导航数据
     */
    public final void loadNav() {
        emptyLayout.startLoading(true);

        GameApi.getInstance().getGameCateNav(mActivity, new HttpCallback<JBeanGameCateNav>() {
            @Override
            public void onOk(JBeanGameCateNav jBeanGameCateNav) {
                // Drops responses that arrive after the fragment was destroyed.
                if (destroyed) return;

                loaded = true;
                headerPanel.setVisibility(View.VISIBLE);

                JBeanGameCateNav.DataBean data = jBeanGameCateNav.getData();
                if (data == null) {
                    recyclerView.onNg(0, null);
                    return;
                }

                // Each non-empty list supplies its first id as the default; a null or empty list
                // leaves the previous id, which is null on the first load.
                List<BeanIdTitle> sizeCate = data.getSizeCate();
                if (sizeCate != null && !sizeCate.isEmpty()) {
                    sizeId = sizeCate.get(0).getId();
                    sizeFilter.setSizeList(sizeCate);
                }
                List<BeanIdTitle> gameClass = data.getClassList();
                if (gameClass != null && !gameClass.isEmpty()) {
                    classId = gameClass.get(0).getId();
                }
                List<BeanIdTitle> gameCate = data.getGameCate();
                if (gameCate != null && !gameCate.isEmpty()) {
                    cateId = gameCate.get(0).getId();
                }
                List<BeanIdTitle> themeList = data.getThemeList();
                if (themeList != null && !themeList.isEmpty()) {
                    themeId = themeList.get(0).getId();
                }

                // Sort options are built locally rather than taken from the response.
                List<BeanIdTitle> orders = buildOrderItems();
                catePanel.init(gameClass, gameCate, themeList, sizeCate, orders);
                headerPanel.init(gameClass, gameCate, themeList, sizeCate, orders);

                // Default sort is the first built option, id "1".
                orderId = orders.get(0).getId();

                loadPage(page);
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * 构建排序选项（热门、最新）
     */
    public final List<BeanIdTitle> buildOrderItems() {
        // Fixed order matters: the first entry becomes the default orderId in loadNav.
        List<BeanIdTitle> orders = new ArrayList<>();
        BeanIdTitle orderHot = new BeanIdTitle();
        orderHot.setId("1");
        orderHot.setTitle(getString(R.string.coupon_all_hot));
        orders.add(orderHot);
        BeanIdTitle orderNew = new BeanIdTitle();
        orderNew.setId("3");
        orderNew.setTitle(getString(R.string.newest));
        orders.add(orderNew);

        return orders;
    }

    public final void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any scroll closes the size dropdown.
                if (sizeFilter.getVisibility() == View.VISIBLE) {
                    sizeFilter.setVisibility(View.GONE);
                }

                stickyOffset = -(headerPanel.getHeight() - panelHeight);

                // Takes the child at the horizontal centre, 1px below the list top, i.e. the item
                // currently at the top edge.
                View view = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, 1.0F);
                if (view != null) {
                    String tag = (String) view.getTag();
                    if (cateViewTag.equals(tag)) { // 顶部为头部面板
                        // The header's top at or above stickyOffset means only about panelHeight
                        // of it is still visible, so the sticky panel takes over.
                        if (view.getTop() <= stickyOffset) {
                            catePanel.showSimple();
                            catePanel.setVisibility(View.VISIBLE);
                        } else {
                            catePanel.setVisibility(View.GONE);
                        }
                    } else { // 头部面板已滚出顶部
                        // Any other top child means the header has left the screen entirely.
                        catePanel.showSimple();
                        catePanel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
                // While the dropdown is open, both panels show the close label on their size
                // button.
                catePanel.setSizeText(getString(R.string.close));
                headerPanel.setSizeText(getString(R.string.close));
            }

            @Override
            public void onHide() {
                // On close, both labels show the selected size title, or the full-size text when
                // nothing is selected.
                BeanIdTitle item = sizeFilter.getSelectedItem();
                if (item == null) {
                    catePanel.setSizeText(getString(R.string.full_size));
                    headerPanel.setSizeText(getString(R.string.full_size));
                } else {
                    String title = item.getTitle();
                    catePanel.setSizeText(title);
                    headerPanel.setSizeText(title);
                }
            }

            @Override
            public void onSizeSelected(BeanIdTitle item) {
                if (item == null) return;

                catePanel.checkSize(item);
                headerPanel.checkSize(item);
                sizeId = item.getId();

                // Reloads from page 1 with the new size.
                onRefresh();
            }
        });
    }

    /**
     * Returns true when the back press was used to close the size dropdown.
     */
    public boolean onBackPressed() {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
            return true;
        }

        return false;
    }

    @Override
    public void onCateChanged(CategoryPanel categoryPanel, BeanIdTitle genreId) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        // Reference comparison picks the panel that did not raise the event, so only the other one
        // is updated.
        if (categoryPanel == this.catePanel) {
            headerPanel.checkCate(genreId);
        } else {
            catePanel.checkCate(genreId);
        }

        // Store the new id, then reload from page 1.
        cateId = genreId.getId();
        onRefresh();
    }

    @Override
    public void onClassChanged(CategoryPanel categoryPanel, BeanIdTitle typeId) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (categoryPanel == this.catePanel) {
            headerPanel.checkClass(typeId);
        } else {
            catePanel.checkClass(typeId);
        }

        classId = typeId.getId();
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here makes catePanel and sizeFilter available before onViewCreated uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        // Requests the current page, which each successful load has already advanced.
        loadPage(page);
    }

    @Override
    public void onOrderChanged(CategoryPanel categoryPanel, BeanIdTitle orderId) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        // Same mirroring as onCateChanged, applied to the sort choice.
        if (categoryPanel == this.catePanel) {
            headerPanel.checkOrder(orderId);
        } else {
            catePanel.checkOrder(orderId);
        }

        this.orderId = orderId.getId();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Before the nav has loaded there are no filter ids yet, so a refresh retries the nav
        // request, which then loads page 1.
        if (loaded) {
            catePanel.showSimple();
            loadPage(page);
        } else {
            loadNav();
        }
    }

    @Override
    public void onSizeChanged(CategoryPanel categoryPanel, BeanIdTitle sizeId) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (categoryPanel == this.catePanel) {
            headerPanel.checkSize(sizeId);
        } else {
            catePanel.checkSize(sizeId);
        }
        this.sizeId = sizeId.getId();
        onRefresh();
    }

    @Override
    public void onSizeClick(CategoryPanel categoryPanel) {
        // A second click on the size button closes the dropdown.
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
            return;
        }

        // With the sticky panel on screen the dropdown sits at the top; otherwise it is placed
        // just below the header panel's bottom edge, e.g. top -50 and height 300 give 250.
        if (catePanel.isShown()) {
            sizeFilter.setTranslationY(0.0F);
        } else {
            View view = recyclerView.findChildViewUnder(recyclerView.getWidth() / 2, 1.0F);
            if (view != null) {
                String tag = (String) view.getTag();
                if (tag != null && cateViewTag.equals(tag)) {
                    sizeFilter.setTranslationY(view.getHeight() + view.getTop());
                }
            }
        }
        sizeFilter.show();
    }

    /**
     * 加载游戏列表
     *
     * @param page 页码
     */
    public final void loadPage(final int page) {
        // For this class and order pair, no request is sent. The list is cleared and reported as
        // having no more pages, and page still advances.
        if ("40".equals(classId)  // 类型ID为"40"
                && !"201".equals(orderId)) { // 且排序ID不为"201"时，不发请求，返回空数据
            gameAdapter.addItems(null, true);
            this.page++;
            recyclerView.onOk(false, "");
            return;
        }

        // A first-page load scrolls back to the top.
        if (page == 1) {
            recyclerView.smoothScrollToPosition(0);
        }

        if (loading) {
            swipeRefreshLayout.setRefreshing(true);
        }

        loading = true;
        GameApi.getInstance().getGameListNoTheme(cateId, orderId, classId, sizeId, page, mActivity, new HttpCallback<JBeanGameList>() {
            @Override
            public void onOk(JBeanGameList result) {
                // page here is the argument: page 1 replaces the adapter items, later pages
                // append.
                List<BeanGame> beans = result.getData().getList();
                gameAdapter.addItems(beans, page == 1);
                // Outer field, shadowed by the parameter; advancing it makes the next onLoadMore
                // ask for the following page.
                TabCategoryFragment.this.page++;
                // An empty page reports that there are no more items to load.
                recyclerView.onOk(beans.size() > 0, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    @Override
    public void onThemeChanged(CategoryPanel categoryPanel, BeanIdTitle themeId) {
        if (sizeFilter.isShown()) {
            sizeFilter.hide();
        }
        if (categoryPanel == this.catePanel) {
            headerPanel.checkTheme(themeId);
        } else {
            catePanel.checkTheme(themeId);
        }
        this.themeId = themeId.getId();
        onRefresh();
    }
}
