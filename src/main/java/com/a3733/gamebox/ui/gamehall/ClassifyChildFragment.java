/*
 * Shows one game-hall category: an index list of themes, plus a paged game list filtered by the
 * chosen theme, size and order. newInstance stores the position and category in the arguments, and
 * readArguments reads them back. After the views exist, loadCategoryNav fetches the themes, sizes
 * and orders. applyNavData then picks the first of each and calls refresh, which sets page to 1
 * and runs loadGameList. Each successful response goes through onGameListLoaded, which adds the
 * games and advances page. Theme clicks, filter picks, hot/new tabs and RxBus messages all change
 * the selection and call refresh. Video playback follows the fragment's visibility.
 */
package com.a3733.gamebox.ui.gamehall;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.ClassifyGameListAdapter;
import com.a3733.gamebox.adapter.ClassifyIndexNewAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanIdTitle;
import com.a3733.gamebox.bean.JBeanGameCateNav;
import com.a3733.gamebox.bean.JBeanGameList;
import com.a3733.gamebox.bean.rxbus.RxBusBaseMessage;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.widget.GameOrderFilterLayout;
import com.a3733.gamebox.widget.GameSizeFilterLayout;
import com.jakewharton.rxbinding2.view.RxView;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import video.VideoPlayback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.api.HttpCallback;
import api.GameApi;

import bus.RxBus;

import app.util.VideoAutoPlayHelper;

public class ClassifyChildFragment extends BaseRecyclerFragment {

    /**
     * Bundle keys shared by newInstance and readArguments; both must use the same keys, or
     * readArguments gets null for the title and 0 for the position.
     */
    public static String TITLE_KEY = "BeanIdTitle";
    public static String POSITION_KEY = "position";

    /**
     * A theme's type picks which request parameter gets its old id in loadGameList; a type outside
     * these two sends both as empty strings.
     */
    public final static int TYPE_HOT = 1;
    public final static int TYPE_NEW = 2;

    /**
     * Next page to request: refresh sets it to 1 and each successful load adds 1. After refresh,
     * page 1 is fetched, page becomes 2, and onLoadMore then asks for page 2.
     */
    public int page;

    public ClassifyIndexNewAdapter indexAdapter;//分类索引适配器
    public ClassifyGameListAdapter gameListAdapter;//游戏列表适配器
    /**
     * Replaced by the server's list in loadCategoryNav; setGameHallViewPagerClassIndex searches it
     * by title.
     */
    public List<JBeanGameCateNav.CateThemeBean> cateThemes = new ArrayList<>();
    /**
     * Compared by identity in the game-list callback so that late responses for an older theme are
     * dropped. It holds an empty bean until nav data arrives.
     */
    public JBeanGameCateNav.CateThemeBean selectedTheme = new JBeanGameCateNav.CateThemeBean();

    /**
     * A null filter sends null for that id in loadGameList.
     */
    public BeanIdTitle selectedOrder;
    public BeanIdTitle selectedSize;
    public int position;
    public BeanIdTitle categoryTitle;

    /**
     * Passed to VideoPlayback.setVideoPause and replaced by its return value on every visibility
     * change.
     */
    public boolean videoPaused;
    /**
     * Created at most once by initRxBus and disposed in onDestroy.
     */
    public Disposable rxBusDisposable;

    @BindView(R.id.ivArrowOrder)
    ImageView ivArrowOrder;
    @BindView(R.id.ivArrowSize)
    ImageView ivArrowSize;
    @BindView(R.id.ivHotSel)
    ImageView ivHotSel;
    @BindView(R.id.ivNewSel)
    ImageView ivNewSel;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.ivNoDataIndex)
    TextView ivNoDataIndex;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.llNew)
    LinearLayout llNew;
    @BindView(R.id.llOrder)
    LinearLayout llOrder;
    @BindView(R.id.llSize)
    LinearLayout llSize;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.llTab2)
    LinearLayout llTab2;
    @BindView(R.id.orderFilter)
    GameOrderFilterLayout orderFilter;
    @BindView(R.id.rv_index)
    RecyclerView rv_index;
    @BindView(R.id.sizeFilter)
    GameSizeFilterLayout sizeFilter;
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvSize)
    TextView tvSize;

    public static ClassifyChildFragment newInstance(int position, BeanIdTitle title) {
        ClassifyChildFragment fragment = new ClassifyChildFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY, position);
        args.putSerializable(TITLE_KEY, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * getArguments returns null if newInstance was not used, so this would throw; the title must
     * also be non-null, since loadCategoryNav and loadGameList read its id.
     */
    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        categoryTitle = (BeanIdTitle) bundle.getSerializable(TITLE_KEY);
        position = bundle.getInt(POSITION_KEY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_child;
    }

    @Override
    public void onViewCreated(@Nullable View contentView, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, container, savedInstanceState);

        setupAdapters();
        initListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadCategoryNav();
    }

    /**
     * Clicking a theme stores it, marks it in the adapter and reloads from page 1. The game list
     * also gets scroll-driven video autoplay.
     */
    public final void setupAdapters() {
        indexAdapter = new ClassifyIndexNewAdapter(getActivity());
        indexAdapter.setOnItemClickListener(new ClassifyIndexNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(JBeanGameCateNav.CateThemeBean themeBean) {
                selectedTheme = themeBean;
                indexAdapter.setUserSelectedClassify(themeBean);
                rv_index.scrollBy(0, 0);
                refresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_index.setLayoutManager(layoutManager);
        rv_index.setAdapter(indexAdapter);

        gameListAdapter = new ClassifyGameListAdapter(getActivity());
        recyclerView.setAdapter(gameListAdapter);

        VideoAutoPlayHelper.attachScrollAutoPlay(mActivity, recyclerView);
    }

    /**
     * With a 10-game first page, addItems gets true (page == 1), page becomes 2 and onOk gets
     * true. An empty later page passes false to onOk and shows ivNoData, even when earlier pages
     * are still listed.
     */
    public final void onGameListLoaded(JBeanGameList jBeanGameList) {
        List<BeanGame> data = jBeanGameList.getData().getList();
        gameListAdapter.addItems(data, page == 1);
        recyclerView.scrollBy(0, 0);
        page++;

        recyclerView.onOk(data.size() > 0, jBeanGameList.getMsg());

        ivNoData.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Fetches the nav data for this category. A null data block or a failure shows ivNoDataIndex,
     * which initListener makes a retry button.
     */
    public final void loadCategoryNav() {
        GameApi.getInstance().getCateTheme(categoryTitle.getId(), mActivity,
                new HttpCallback<JBeanGameCateNav>() {
                    @Override
                    public void onOk(JBeanGameCateNav jBeanGameCateNav) {
                        // The response can arrive after the fragment is destroyed; returning here
                        // keeps it from touching released views.
                        if (destroyed) return;

                        JBeanGameCateNav.DataBean data = jBeanGameCateNav.getData();
                        if (data == null) {
                            ivNoDataIndex.setVisibility(View.VISIBLE);
                            return;
                        }

                        ivNoDataIndex.setVisibility(View.GONE);

                        cateThemes = data.getCateThemeList();
                        // applyNavData ends with refresh, so this line also starts the first
                        // game-list load.
                        applyNavData(data.getSizeCate(), data.getGameOrder());

                        // Subscribed only after cateThemes is filled, so title lookups from bus
                        // messages have data to search. A retry does not subscribe twice because
                        // of the null check.
                        initRxBus();
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        ivNoDataIndex.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * With no theme, or type 0, no request is sent. A hot theme sends its old id in the first
     * parameter and an empty second; a new theme does the reverse.
     */
    public final void loadGameList() {
        String categoryId = categoryTitle.getId();
        if (selectedTheme == null || selectedTheme.getType() == 0)
            return;

        String oldCategoryId = "";
        String oldThemeId = "";
        if (selectedTheme.getType() == TYPE_HOT) {
            oldCategoryId = selectedTheme.getOldId();
        } else if (selectedTheme.getType() == TYPE_NEW) {
            oldThemeId = selectedTheme.getOldId();
        }

        // A local copy of the current theme, taken at request time, so the callback can tell
        // whether the selection changed while the request was in flight.
        JBeanGameCateNav.CateThemeBean selectedTheme = this.selectedTheme;
        GameApi.getInstance().getGameListByFilter(oldCategoryId, oldThemeId, selectedOrder == null ? null : selectedOrder.getId(),
                categoryId, selectedSize == null ? null : selectedSize.getId(), page, mActivity,
                new HttpCallback<JBeanGameList>() {
                    @Override
                    public void onOk(JBeanGameList jBeanGameList) {
                        // ignore results that arrive after another theme was selected
                        if (ClassifyChildFragment.this.selectedTheme == selectedTheme) {
                            onGameListLoaded(jBeanGameList);
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        // Failures go to the list whatever theme is selected now, unlike
                        // successes.
                        recyclerView.onNg(code, msg);
                    }
                });
    }

    /**
     * Uses the first theme, size and order as defaults. Each filter row is made visible only when
     * its list is non-empty, so a missing list leaves that row as the layout declares it and its
     * selection null.
     */
    public final void applyNavData(List<BeanIdTitle> sizeCate, List<BeanIdTitle> orderCate) {
        indexAdapter.addItems(cateThemes, true);
        if (cateThemes != null && !cateThemes.isEmpty()) {
            JBeanGameCateNav.CateThemeBean theme = cateThemes.get(0);
            indexAdapter.setUserSelectedClassify(theme);
            selectedTheme = theme;
        }

        if (sizeCate != null && !sizeCate.isEmpty()) {
            selectedSize = sizeCate.get(0);
            tvSize.setText(selectedSize.getTitle());
            llSize.setVisibility(View.VISIBLE);
            sizeFilter.setSizeList(sizeCate);
        }
        if (orderCate != null && !orderCate.isEmpty()) {
            selectedOrder = orderCate.get(0);
            tvOrder.setText(selectedOrder.getTitle());
            llOrder.setVisibility(View.VISIBLE);
            orderFilter.setOrderList(orderCate, 3);
        }

        rv_index.scrollBy(0, 0);
        refresh();
    }

    public final void initListener() {
        // throttleFirst passes the first tap and drops taps for the next 1000 ms here (300 ms
        // below), so a double tap does not send duplicate requests.
        RxView.clicks(ivNoDataIndex).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadCategoryNav();
                    }
                });

        RxView.clicks(llSize).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The size and order panels are exclusive: opening one hides the other.
                        if (sizeFilter.isShown()) {
                            sizeFilter.hide();
                        } else {
                            if (orderFilter.isShown())
                                orderFilter.hide();
                            sizeFilter.show();
                        }
                    }
                });
        RxView.clicks(llOrder).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (orderFilter.isShown()) {
                            orderFilter.hide();
                        } else {
                            if (sizeFilter.isShown())
                                sizeFilter.hide();
                            orderFilter.show();
                        }
                    }
                });

        // The hot and new tabs swap bold and colour styles. They replace selectedOrder with a
        // fixed-id bean, which overrides any pick made in orderFilter, and reload.
        RxView.clicks(llHot).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tvHot.setTextColor(Color.BLACK);
                tvHot.setTypeface(Typeface.DEFAULT_BOLD);
                ivHotSel.setVisibility(View.VISIBLE);
                tvNew.setTextColor(getResources().getColor(R.color.gray120));
                tvNew.setTypeface(Typeface.DEFAULT);
                ivNewSel.setVisibility(View.INVISIBLE);


                selectedOrder = new BeanIdTitle("1", getString(R.string.popular_games));
                refresh();
            }
        });
        RxView.clicks(llNew).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                tvNew.setTextColor(Color.BLACK);
                tvNew.setTypeface(Typeface.DEFAULT_BOLD);
                ivNewSel.setVisibility(View.VISIBLE);
                tvHot.setTextColor(getResources().getColor(R.color.gray120));
                tvHot.setTypeface(Typeface.DEFAULT);
                ivHotSel.setVisibility(View.INVISIBLE);

                selectedOrder = new BeanIdTitle("3", getString(R.string.new_game_on_the_shelf));
                refresh();
            }
        });


        sizeFilter.setOnSizeSelectedListener(new GameSizeFilterLayout.OnSizeSelectedListener() {
            @Override
            public void onShow() {
                // While the panel is open the label reads "close". fillAfter keeps the arrow at
                // its final rotation after the animation ends.
                tvSize.setText(R.string.close);
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
                animation.setFillAfter(true);
                ivArrowSize.startAnimation(animation);
            }

            @Override
            public void onSizeSelected(BeanIdTitle sizeSell) {
                // Compared by identity, so tapping the same bean does not reload, while an equal
                // but separate bean does.
                if (selectedSize == sizeSell)
                    return;

                selectedSize = sizeSell;
                refresh();
            }

            @Override
            public void onHide() {
                // Puts back the selected size's title in place of the "close" text shown by
                // onShow.
                if (selectedSize != null)
                    tvSize.setText(selectedSize.getTitle());
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
                animation.setFillAfter(true);
                ivArrowSize.startAnimation(animation);
            }
        });

        orderFilter.setOnOrderSelectedListener(new GameOrderFilterLayout.OnOrderSelectedListener() {
            @Override
            public void onShow() {
                tvOrder.setText(R.string.close);
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_0_180);
                animation.setFillAfter(true);
                ivArrowOrder.startAnimation(animation);
            }

            @Override
            public void onSelected(BeanIdTitle orderSell) {
                // Same identity check as for size: reselecting the current order bean does not
                // reload.
                if (selectedOrder == orderSell)
                    return;

                selectedOrder = orderSell;
                refresh();
            }

            @Override
            public void onConfirm() {
                // Puts back the order title and rotates the arrow back, like onHide for the size
                // panel.
                if (selectedOrder != null)
                    tvOrder.setText(selectedOrder.getTitle());
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_180_0);
                animation.setFillAfter(true);
                ivArrowOrder.startAnimation(animation);
            }
        });

    }

    public final void initRxBus() {
        // Only the fragment at position 0, or the one whose category id is "40", subscribes. Code
        // 10002 selects a theme by the message object's text, only at position 0. Codes 10003 and
        // 10004 select the "最热" and "最新" themes, only for category "40".
        if (position != 0 && !"40".equals(categoryTitle.getId()))
            return;

        if (rxBusDisposable == null) {
            rxBusDisposable = RxBus.getInstance()
                    .toObservable(RxBusBaseMessage.class)
                    .subscribe(new Consumer<RxBusBaseMessage>() {
                        @Override
                        public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                            if (rxBusBaseMessage.getCode() == 10002) {
                                if (position == 0) {
                                    String title = rxBusBaseMessage.getObject().toString();
                                    setGameHallViewPagerClassIndex(title);
                                }
                            } else if (rxBusBaseMessage.getCode() == 10003) {
                                if ("40".equals(categoryTitle.getId()))
                                    setGameHallViewPagerClassIndex("最热");
                            } else if (rxBusBaseMessage.getCode() == 10004) {
                                if ("40".equals(categoryTitle.getId()))
                                    setGameHallViewPagerClassIndex("最新");
                            }
                        }
                    });
        }
    }

    /**
     * Linear search by exact title. Null entries are skipped, the first match wins, and no match
     * changes nothing. scrollToPosition brings the matched row into view before the reload.
     */
    public final void setGameHallViewPagerClassIndex(String title) {
        if (cateThemes == null || cateThemes.isEmpty())
            return;

        for (int i = 0; i < cateThemes.size(); i++) {
            JBeanGameCateNav.CateThemeBean themeBean = cateThemes.get(i);
            if (themeBean != null && themeBean.getTitle().equals(title)) {
                selectedTheme = themeBean;
                indexAdapter.setUserSelectedClassify(themeBean);
                rv_index.scrollToPosition(i);
                rv_index.scrollBy(0, 0);
                refresh();
                break;
            }
        }
    }

    /**
     * The first load is started by applyNavData once nav data arrives, not automatically by the
     * base fragment.
     */
    @Override
    public boolean isAutoRefreshFirstTime() {
        return false;
    }

    @Override
    public void onShownChanged(boolean shown, boolean firstShow) {
        super.onShownChanged(shown, firstShow);
        // On every show except the first, playback of the current item in the list is restarted.
        if (shown) {
            videoPaused = VideoPlayback.setVideoPause(true, videoPaused);
            if (!firstShow)
                VideoAutoPlayHelper.playCurrentVideo(mActivity, recyclerView);
        } else {
            videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
        }
    }

    /**
     * Releases the adapter's video, the shared media player and the bus subscription before the
     * base cleanup.
     */
    @Override
    public void onDestroy() {
        gameListAdapter.releaseVideo();
        JCMediaManager.instance().releaseMediaPlayer();
        RxBus.unsubscribe(rxBusDisposable);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Requests the current value of page without resetting it; page was advanced by the last
     * successful load.
     */
    @Override
    public void onLoadMore() {
        loadGameList();
    }

    public final void refresh() {
        // The refresh layout may be null, so the spinner is shown only when it exists; scrolling
        // to the top keeps the new first page in view.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        scrollToTop();
        page = 1;
        loadGameList();
    }
}
