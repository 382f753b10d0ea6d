/*
 * Shows a paged list of gift cards for one category id, with a header carousel of "hot" cards
 * above the list. loadPage fetches one page through getCardListDefault. On page 1 it shows or
 * hides the hot-gift block, fills the banner and starts it turning, and stores the hot list so the
 * single page-change listener can show the selected card's title. The list rows go to
 * GameGiftAdapter, and the inherited page counter advances only after a response that carries
 * data. A user refresh event on RxBus only sets needPopulate. Visibility changes are passed on to
 * the banner, and the bus subscription is released in onDestroyView.
 */
package com.a3733.gamebox.ui.index;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;

import cn.melsavio.libraries.viewpager.transforms.ZoomOutSlideTransformer;
import cn.melsavio.libraries.widget.RecyclerViewHeader;
import cn.melsavio.libraries.widget.convenientbanner.ConvenientBanner;
import cn.melsavio.libraries.widget.roundimage.RoundImageView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameGiftAdapter;
import com.a3733.gamebox.bean.BeanCard;
import com.a3733.gamebox.bean.JBeanCardList;
import com.a3733.gamebox.ui.BaseRecyclerFragment;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;

import app.account.UserSession;
import api.GameApi;
import app.api.HttpCallback;
import image.ImageLoader;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import bus.RxBus;

import banner.HolderCreator;
import banner.OnItemClickListener;
import banner.ViewHolder;

/**
 * 类描述：礼包列表
 */
public class BtnCardListFragment extends BaseRecyclerFragment {

    @BindColor(R.color.colorPrimaryDark)
    int colorPrimaryDark;
    @BindColor(R.color.colorControlActivated)
    int colorControlActivated;

    /**
     * Attached to the recycler view in onViewCreated and kept hidden until the first response that
     * carries data.
     */
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.layoutHotGift)
    View layoutHotGift;
    @BindView(R.id.tvHotGiftTitle)
    TextView tvHotGiftTitle;
    @BindView(R.id.convenientBanner)
    ConvenientBanner<BeanCard> convenientBanner;

    public String categoryId;
    public GameGiftAdapter adapter;
    public Disposable subscription;
    /**
     * The latest non-empty page-1 hot list; the page-change listener reads titles from it.
     */
    private List<BeanCard> hotGiftList;
    /**
     * Ensures only one page-change listener is ever added; without it, each page-1 load would
     * stack another listener on the banner.
     */
    private boolean hotGiftListenerAdded;

    public static BtnCardListFragment newInstance(String id) {
        BtnCardListFragment fragment = new BtnCardListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_gift;
    }

    @Override
    public void onViewCreated(View rootView, ViewGroup container, Bundle savedInstanceState) {
        super.onViewCreated(rootView, container, savedInstanceState);

        adapter = new GameGiftAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        // Banner pages slide with a zoom-out transform, with an offscreen page limit of 2 and a
        // page margin of 15.
        convenientBanner.setPageTransformer(
                new ZoomOutSlideTransformer(0.9f, 0.9f, 2))
                .setOffscreenPageLimit(2)
                .setPageMargin(15.0f);

        header.attachTo(recyclerView);
        header.setVisibility(View.GONE);
        layoutHotGift.setVisibility(View.GONE);

        RxBus rxBus = RxBus.getInstance();
        // A user refresh only marks the fragment for repopulation; no request is made here.
        subscription = rxBus.toObservable(UserSession.UserRefreshEvent.class)
                .subscribe(new Consumer<UserSession.UserRefreshEvent>() {
                    @Override
                    public void accept(@NonNull UserSession.UserRefreshEvent event) throws Exception {
                        needPopulate = true;
                    }
                });
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        categoryId = arguments.getString("id");
    }

    /**
     * Passes null as the first argument and the category id from the arguments.
     */
    public final void loadPage(final int page) {
        GameApi.getInstance().getCardListDefault(null, categoryId, page, mActivity,
                new HttpCallback<JBeanCardList>() {
                    @Override
                    public void onOk(JBeanCardList jo) {
                        JBeanCardList.DataBean data = jo.getData();
                        // A response without data is reported as a failure using the server's code
                        // and message, and page is not advanced.
                        if (data == null) {
                            recyclerView.onNg(jo.getCode(), jo.getMsg());
                            return;
                        }

                        if (header != null) {
                            header.setVisibility(View.VISIBLE);
                        }
                        // The hot block is rebuilt only on page 1, so later pages leave the banner
                        // as it is.
                        if (page == 1) {
                            final List<BeanCard> bannerList = data.getHotData();
                            if (bannerList != null && !bannerList.isEmpty()) {
                                if (layoutHotGift != null) {
                                    layoutHotGift.setVisibility(View.VISIBLE);
                                }
                                if (convenientBanner != null) {
                                    // The banner height comes from the first hot card's scale.
                                    // Each page gets a new BannerHolder, the banner turns every
                                    // 5000 ms, and a click opens GameGiftDetailActivity for that
                                    // card's id.
                                    convenientBanner.setHeight(mActivity, bannerList.get(0).getScale())
                                            .setPages(new HolderCreator<BeanCard>() {
                                                @Override
                                                public BannerHolder createHolder() {
                                                    return new BannerHolder();
                                                }
                                            }, bannerList)
                                            .startTurning(5000L)
                                            .setOnItemClickListener(new OnItemClickListener<BeanCard>() {
                                                @Override
                                                public void onItemClick(int position, BeanCard bean) {
                                                    GameGiftDetailActivity.start(mActivity, bean.getId());
                                                }
                                            });
                                    // Stored on every page-1 load, so the listener added once
                                    // below always reads the newest list.
                                    hotGiftList = bannerList;
                                    if (!hotGiftListenerAdded) {
                                        hotGiftListenerAdded = true;
                                        convenientBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                                @Override
                                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                                }

                                                @Override
                                                public void onPageSelected(int position) {
                                                    // The title view is null-checked before the selected
                                                    // card's title is shown.
                                                    if (tvHotGiftTitle != null) {
                                                        // The position indexes into the latest
                                                        // page-1 list to pick that card's title.
                                                        String title = hotGiftList.get(position).getTitle();
                                                        tvHotGiftTitle.setText(title);
                                                    }
                                                }

                                                @Override
                                                public void onPageScrollStateChanged(int state) {

                                                }
                                            });
                                    }
                                }
                            } else {
                                // A null or empty hot list hides the hot block, while the header
                                // itself stays visible.
                                if (layoutHotGift != null) {
                                    layoutHotGift.setVisibility(View.GONE);
                                }
                            }
                        }

                        List<BeanCard> list = data.getList();
                        // page == 1 marks the first page for the adapter; later pages are passed
                        // with false.
                        adapter.addItems(list, page == 1);
                        // page advances only on success, so load-more retries the same page
                        // after a failure.
                        BtnCardListFragment.this.page++;
                        // An empty page reports false, which tells the recycler view no rows came
                        // back.
                        recyclerView.onOk(list.size() > 0, jo.getMsg());
                    }

                    @Override
                    public void onNg(int errorCode, String errorMsg) {
                        recyclerView.onNg(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        RxBus.unsubscribe(subscription);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before loading makes a successful refresh leave the counter at 2.
        page = 1;
        loadPage(1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the current counter value, which only a successful load advances, so a failed
        // page is requested again.
        loadPage(page);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        // The banner is null-checked before the visibility change is forwarded to it.
        if (convenientBanner != null) {
            convenientBanner.onShownChanged(isShown);
        }
    }

    /**
     * Builds one rounded, center-cropped image per banner page; createView must run before
     * bindView, because bindView loads the card's titlepic into the imageView field that
     * createView sets.
     */
    public class BannerHolder implements ViewHolder<BeanCard> {

        public RoundImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new RoundImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setRadius(6);
            return imageView;
        }

        @Override
        public void bindView(Context context, int position, BeanCard bean) {
            // A null card leaves the image view as it is.
            if (bean == null)
                return;

            ImageLoader.loadUrlDefault(mActivity, bean.getTitlepic(), imageView);
        }
    }

}
