/*
 * Shows one game's detail page: screenshots with an optional leading video, intro, tags, welfare,
 * rebate, VIP price, reservation perks, liked games and hot comments, all filled from the detail
 * bean passed in through the arguments. readArguments builds the adapters, onViewCreated attaches
 * them and calls bindData, which runs the setup methods in turn. The flags isVideoTabVisible and
 * isVideoShown are shared by the scroll listeners, onLayoutChange and onShownChanged, and the
 * video plays fully only when both hold. Comment counts and trade totals travel over RxBus as
 * GameDetailActivity.CommentInfo events; the subscription is made when the fragment is shown and
 * released in onDestroyView.
 */
package com.a3733.gamebox.ui.game;

import common.CollectionUtils;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoItem;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.MyNestedScrollView;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.adapter.GameScreenshotsAdapter;
import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.index.BtnBtGameListActivity;
import com.a3733.gamebox.ui.index.BtnGMListActivity;
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.ExpandableLayout2;
import com.a3733.gamebox.widget.GameDetailWelfareView;
import com.a3733.gamebox.widget.GameInformationLayoutNew;
import com.a3733.gamebox.widget.GameVideoLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.IndexConfig;
import app.account.PreferenceStore;
import app.api.HttpCallback;
import app.api.ApiEndpoints;
import api.GameApi;
import image.ImageLoader;

import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;
import util.DensityUtil;

import comment.CommentViewHelper;

/**
 * The isMod argument swaps the welfare and rebate block for a statement panel; the game-info and
 * rebate blocks also depend on IndexConfig switches.
 */
public class GameDetailFragment extends BaseFragment {

    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;
    @BindView(R.id.layout1)
    MyNestedScrollView scrollView;
    @BindView(R.id.tvGameRecommend)
    TextView tvGameRecommend;
    @BindView(R.id.gameVideoLayout)
    GameVideoLayout gameVideoLayout;
    @BindView(R.id.vipPriceLayout)
    VipPriceLayout vipPriceLayout;
    @BindView(R.id.elJieshao)
    ExpandableLayout2 elJieshao;
    @BindView(R.id.elFanli)
    ExpandableLayout elFanli;
    @BindView(R.id.elFuli)
    GameDetailWelfareView elFuli;
    @BindView(R.id.elSubscribe)
    ExpandableLayout elSubscribe;
    @BindView(R.id.ll_fuli_fanli_Layout)
    LinearLayout ll_fuli_fanli_Layout;
    @BindView(R.id.llModGameStatementLayout)
    LinearLayout llModGameStatementLayout;
    @BindView(R.id.tvModGameStatement)
    TextView tvModGameStatement;


    @BindView(R.id.rlComments)
    RelativeLayout rlComments;
    @BindView(R.id.tvCommentsMore)
    TextView tvCommentsMore;
    @BindView(R.id.gameCommentsRecycler)
    HMRecyclerView gameCommentsRecycler;
    @BindView(R.id.gameInfoView)
    GameInformationLayoutNew gameInfoView;

    /**
     * Read from the arguments under MOD_EXTRA_KEY, defaulting to false; setupModStatement uses it
     * to pick which panel is shown.
     */
    public boolean isMod;
    public JBeanGameDetail.DataBean gameDetail;
    public GameScreenshotsAdapter screenshotsAdapter;
    public GameHorizontalAdapter likedAdapter;
    /**
     * Stays null until setupComments runs from bindData, so the RxBus consumer checks it before
     * calling updateComments.
     */
    public CommentDialogAdapter commentAdapter;
    /**
     * Holds the CommentInfo subscription made in onShownChanged; it is released there before each
     * resubscribe and again in onDestroyView.
     */
    public Disposable eventDisposable;

    /**
     * True while the video item at the left edge of rvImages is more than two thirds on screen
     * horizontally; set by the rvImages scroll listener.
     */
    public boolean isVideoTabVisible;
    /**
     * True while the screenshot strip is judged visible vertically; set by the page scroll
     * listener, the posted layout check, onLayoutChange and onShownChanged.
     */
    public boolean isVideoShown;
    /**
     * Window position of the activity's bottom bar, filled only by the runnable posted in
     * onViewCreated and reused later, so it stays {0, 0} until that runnable has run.
     */
    public int[] bottomBarLocation = new int[2];
    public int[] imagesLocation = new int[2];

    /**
     * Last offset passed to onLayoutChange, used to skip repeat calls with the same value.
     */
    public float lastLayoutOffset;

    public static final String MOD_EXTRA_KEY = "is_mod";

    /**
     * Stores the detail bean under "item" and the mod flag under MOD_EXTRA_KEY; readArguments
     * reads both keys back.
     */
    public static GameDetailFragment newInstance(JBeanGameDetail.DataBean gameDetail, boolean isMod) {
        GameDetailFragment fragment = new GameDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", gameDetail);
        bundle.putBoolean(MOD_EXTRA_KEY, isMod);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail;
    }

    @Override
    public void readArguments() {
        // onViewCreated attaches the adapters built here, so they must exist before the view is
        // created.
        gameDetail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");


        screenshotsAdapter = new GameScreenshotsAdapter(mActivity);
        screenshotsAdapter.setOnItemClickedListener(new GameScreenshotsAdapter.OnItemClickedListener() {
            @Override
            public void onItemClicked(View view, int position) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvImages.getLayoutManager();

                ArrayList<PhotoItem> list = (ArrayList<PhotoItem>) screenshotsAdapter.getItems();

                // When the adapter has a video it sits at position 0, so photo i in the list is
                // adapter position i + 1. Example: a video plus 3 photos means positions 1 to 3
                // map to list indices 0 to 2.
                int vPos = screenshotsAdapter.hasVideo() ? 1 : 0;
                int endPos = vPos + list.size();
                for (int i = vPos; i < endPos; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    Rect bounds = new Rect();
                    // Items scrolled off screen have no view, so their photo keeps an empty Rect
                    // as its bounds.
                    if (itemView != null) {
                        layoutManager.findViewByPosition(i).getGlobalVisibleRect(bounds);
                    }
                    list.get(i - vPos).setBounds(bounds);
                }
                // The viewer receives the list with each photo's on-screen bounds set.
                ImageViewerActivity.start(mActivity, list, position);
            }
        });

        likedAdapter = new GameHorizontalAdapter(mActivity);

        isMod = getArguments().getBoolean(MOD_EXTRA_KEY, false);
    }

    @Override
    public void onViewCreated(View v, ViewGroup container, Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvImages.setLayoutManager(layoutManager);
        rvImages.setAdapter(screenshotsAdapter);
        // Nested scrolling is off so that vertical drags go to the page's scroll view and not to
        // the horizontal strip.
        rvImages.setNestedScrollingEnabled(false);
        rvImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Picks the child at the strip's left edge, halfway down. The video counts as
                // visible while less than a third of its width is off the left. Example: width 900
                // gives a limit of -300, so left -250 counts and left -350 does not.
                View view = recyclerView.findChildViewUnder(1, recyclerView.getHeight() / 2);
                if (view != null && "video".equals(view.getTag())) {
                    isVideoTabVisible = view.getLeft() > -(view.getWidth() / 3);
                    // The adapter is told only while the page also shows the strip, so a
                    // horizontal scroll can't start the video while the strip is scrolled out
                    // vertically.
                    if (isVideoShown && isShown()) {
                        screenshotsAdapter.setVideoTotalyShow(isVideoTabVisible);
                    }
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The strip counts as shown until the page has scrolled past a third of its
                // height. Example: top 0 and height 600 means any scrollY up to 200 counts.
                isVideoShown = scrollY <= rvImages.getTop() + rvImages.getHeight() / 3;
                if (isVideoTabVisible && isShown()) {
                    screenshotsAdapter.setVideoTotalyShow(isVideoShown);
                }
            }
        });

        // A two-row grid that scrolls horizontally, so liked games are laid out in column pairs.
        rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.HORIZONTAL, false));
        rvRecommend.setAdapter(likedAdapter);

        bindData(gameDetail);

        // Posted so the positions are read after layout. If the whole strip height fits between
        // its top and the bottom bar's top, the video is marked as shown at once. The null and
        // finishing checks cover a view or activity that has gone before the post runs.
        rvImages.post(new Runnable() {
            @Override
            public void run() {
                if (rvImages == null) return;
                if (ActivityLauncher.isFinishing(mActivity)) return;
                View bottomBar = mActivity.findViewById(R.id.bottomBar);
                if (bottomBar == null) return;
                bottomBar.getLocationInWindow(bottomBarLocation);
                rvImages.getLocationInWindow(imagesLocation);
                if (bottomBarLocation[1] - imagesLocation[1] >= rvImages.getHeight()) {
                    isVideoShown = true;
                    screenshotsAdapter.setVideoTotalyShow(isVideoShown);
                }
            }
        });
    }

    public final void updateComments(JBeanCommentList.DataBean data) {
        // A zero total hides the section without touching the adapter. Otherwise the hot items are
        // added and the section stays visible only if the adapter then holds any item.
        if (data == null) return;
        int sum = data.getCmtSum();
        if (sum == 0) {
            rlComments.setVisibility(View.GONE);
        } else {
            commentAdapter.addHotItems(data, 1);

            int size = commentAdapter.getItems().size();
            if (size > 0) {
                rlComments.setVisibility(View.VISIBLE);
            } else {
                rlComments.setVisibility(View.GONE);
            }
        }
    }

    public final void updateSubscribeSection(BeanGame gameInfo) {
        String subscribeWelfare = gameInfo.getSubscribeWelfare();

        // The perk text is shown only when it is non-empty and the game's state is "2"; anything
        // else hides the section.
        if (!isEmpty(subscribeWelfare) && "2".equals(gameInfo.getState())) {
            StringBuilder sb = new StringBuilder(gameInfo.getSubscribeWelfare());
            elSubscribe.setBackGroundColor(0xf6f6f6);
            elSubscribe.setMarginTop(false);
            elSubscribe.setTitle(getString(R.string.exclusive_benefits_for_reserved_users));
            elSubscribe.setText(sb.toString());
        } else {
            elSubscribe.setVisibility(View.GONE);
        }
    }

    public final void initVideo() {
        gameVideoLayout.init(mActivity, gameDetail);
    }

    /**
     * The position and size parameters are not read here; each card gets the same size.
     */
    public final View createRecommendView(final JBeanPlayerRecommendList.DataBean.DataList item, int position, int size) {
        View v = View.inflate(mActivity, R.layout.item_player_recommend_horizontal, null);

        final ImageView ivUserAvatar = v.findViewById(R.id.ivUserAvatar);
        final TextView tvUserNickname = v.findViewById(R.id.tvUserNickname);
        final EmojiTextView tvContent = v.findViewById(R.id.tvContent);

        if (item.getUser() != null) {
            tvUserNickname.setText(item.getUser().getNickname());
            ImageLoader.loadSmallThumbnail(mActivity, item.getUser().getAvatar(), ivUserAvatar);
        }
        tvContent.setText(CommentViewHelper.buildEmojiSpannable(mActivity, item.getContent()));

        // Card width is the screen width less 120dp. Example: a 1080px screen at density 3 gives
        // 1080 - 360 = 720px; height is fixed at 130dp, with 8dp side margins and 19dp top and
        // bottom margins.
        int marginLR = 60;
        int parentWidth = mActivity.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(2 * marginLR);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                parentWidth, DensityUtil.dp2px(130));
        lp.leftMargin = DensityUtil.dp2px(8);
        lp.rightMargin = DensityUtil.dp2px(8);
        lp.topMargin = DensityUtil.dp2px(19);
        lp.bottomMargin = DensityUtil.dp2px(19);
        v.setLayoutParams(lp);

        // Clicks closer than one second apart are dropped, so a double tap opens the detail page
        // once.
        RxView.clicks(v).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RecommendDetailActivity.start(mActivity,
                                item.getId(), item.getUser(), gameDetail.getDetail());
                    }
                });
        return v;
    }

    public final void requestXiaoHaoTrade() {
        // Does nothing without a detail bean. It also skips the request when the config hides
        // trades or the class id is "40" or "43".
        if (gameDetail == null || gameDetail.getDetail() == null) return;
        BeanGame gameInfo = gameDetail.getDetail();
        if (!IndexConfig.getInstance().isHideXhTrade()
                && !"40".equals(gameInfo.getClassid())
                && !"43".equals(gameInfo.getClassid())) {
            GameApi.getInstance().getTradeList(mActivity, 1, String.valueOf(0),
                    "0", "0", "0", gameInfo.getId(), "", new HttpCallback<JBeanXiaoHaoTrade>() {
                @Override
                public void onOk(JBeanXiaoHaoTrade result) {
                    // A successful response with data posts its count as a CommentInfo event;
                    // failures are ignored.
                    JBeanXiaoHaoTrade.DataBean data = result.getData();
                    if (data != null) {
                        RxBus.getInstance().post(new GameDetailActivity.CommentInfo(true, data.getCount()));
                    }
                }

                @Override
                public void onNg(int code, String errMsg) {
                }
            });

        }
    }

    public final void updateGameInfo(BeanGame bean) {
        // The info block shows only when the config allows it and a bean is given; otherwise it is
        // hidden.
        if (IndexConfig.getInstance().isShowGameInfo()) {
            if (bean == null) {
                gameInfoView.setVisibility(View.GONE);
                return;
            } else {
                gameInfoView.setVisibility(View.VISIBLE);
            }
            gameInfoView.initData(bean);
        } else {
            gameInfoView.setVisibility(View.GONE);
        }
    }

    public final void bindData(JBeanGameDetail.DataBean bean) {
        // Without an inner detail bean nothing is bound, which also leaves commentAdapter null.
        final BeanGame gameInfo = bean.getDetail();
        if (gameInfo == null) return;

        screenshotsAdapter.setData(gameInfo);

        setupIntro(gameInfo);
        setupModStatement(gameInfo);
        setupWelfare(gameInfo);

        updateSubscribeSection(gameInfo);
        setupRebate(gameInfo);
        setupVipPrice(gameInfo);
        initVideo();
        // Reads the detail from the field instead of the parameter; onViewCreated passes that same
        // field as the parameter.
        updateGameInfo(gameDetail.getDetail());

        setupTags(gameInfo);

        tvGameRecommend.setText(PreferenceStore.getInstance().isCustomRecommend() ? "推荐游戏" : "更多游戏");
        // The liked list comes from the outer bean and is added to the adapter in one call.
        likedAdapter.addItems(gameDetail.getLiked(), true);

        // Runs last, so commentAdapter exists only once every other section has been set up.
        setupComments(gameInfo);
    }

    public final void setupRebate(BeanGame gameInfo) {
        elFanli.setMarginTop(false);
        elFanli.setShowBottomLine(false);

        // Class id "40" or the config's hide-rebate switch removes the whole rebate section before
        // any text is set.
        if ("40".equals(gameInfo.getClassid()) || IndexConfig.getInstance().isHideRebate()) {
            elFanli.setVisibility(View.GONE);
            return;
        }

        elFanli.setBackGroundColor(0xf6f6f6);
        elFanli.setTitle(getString(R.string.daily_recharge_rebate_activities));
        elFanli.setNoteText(getString(R.string.reminder2), 0xffffb310, 12);
        Spanned activity = gameInfo.getActivity();

        elFanli.setText(activity);
        elFanli.setHintText(getString(R.string.view_all_rebate_activities), getString(R.string.put_away_all_rebate_activities));

        elFanli.showRightBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) return;

                // Games that allow rebates open the rebate check page for this game; others open
                // the general rebate page.
                if (gameDetail.getDetail().isCanRebate()) {
                    CheckRebateActivity.start(mActivity, gameDetail.getDetail());
                } else {
                    ActivityLauncher.start(mActivity, FanliMainActivity.class);
                }
            }
        });
    }

    public final void setupComments(BeanGame gameInfo) {
        // A new adapter replaces any earlier one, so comments already added to the old adapter are
        // not kept.
        commentAdapter = new CommentDialogAdapter(mActivity, gameInfo);
        gameCommentsRecycler.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(gameCommentsRecycler);
        commentAdapter.setEnableFooter(false);

        RxView.clicks(tvCommentsMore).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Tapping "more" only posts a CommentInfo event; the host activity is left
                        // to act on it.
                        RxBus.getInstance().post(new GameDetailActivity.CommentInfo(true));
                    }
                });
    }

    public final void setupWelfare(BeanGame gameInfo) {
        String classid = gameInfo.getClassid();
        String smalltext = gameInfo.getSmalltext();

        // Online welfare text shows only if it is non-empty and the class id is not "40", "70" or
        // "41".
        boolean condition = !isEmpty(smalltext) &&
                !"40".equals(classid) && !"70".equals(classid) && !"41".equals(classid);

        if (condition) {
            StringBuilder sb = new StringBuilder(smalltext);
            elFuli.setTitle(getString(R.string.online_benefits));
            elFuli.setText(sb.toString());
            elFuli.setHintText(getString(R.string.open2), getString(R.string.retract));
        } else {
            elFuli.setVisibility(View.GONE);
        }
    }

    public final void setupIntro(BeanGame gameInfo) {
        elJieshao.setMarginTop(false);
        elJieshao.setShowBottomLine(false);
        elJieshao.setBackGroundColor(getResources().getColor(R.color.white));

        // Class id "40" shows the intro without its title; other games get the introduction
        // heading.
        if ("40".equals(gameDetail.getDetail().getClassid())) {
            elJieshao.setShowTitle(false);
        } else {
            elJieshao.setTitle(getString(R.string.game_introduction));
        }

        elJieshao.setText(gameInfo.getNewstext());
        elJieshao.setHintText(getString(R.string.open2), getString(R.string.retract));
        elJieshao.setHintTextColor(getResources().getColor(R.color.colorPrimary));
        elJieshao.setArrowColor(getResources().getColor(R.color.colorPrimary));
    }

    public final void setupModStatement(BeanGame gameInfo) {
        // Mod games hide the welfare and rebate block and show the statement text; other games get
        // the reverse.
        if (isMod) {
            ll_fuli_fanli_Layout.setVisibility(View.GONE);
            llModGameStatementLayout.setVisibility(View.VISIBLE);
            String modStatement = gameInfo.getModGameStatement();
            tvModGameStatement.setText(modStatement);
        } else {
            ll_fuli_fanli_Layout.setVisibility(View.VISIBLE);
            llModGameStatementLayout.setVisibility(View.GONE);
        }
    }

    public final void setupVipPrice(BeanGame gameInfo) {
        // Uses the same hide rule as setupRebate, so the VIP price and the rebate section are
        // shown or hidden together.
        if ("40".equals(gameInfo.getClassid()) || IndexConfig.getInstance().isHideRebate()) {
            vipPriceLayout.setVisibility(View.GONE);
            return;
        }

        vipPriceLayout.init(gameInfo.getVipContent(), gameInfo.getVipPrice());
    }

    public final void setupTags(final BeanGame gameInfo) {
        final List<String> tags = gameInfo.getType();
        // The tag row is shown or hidden from the list as it stands here, before the accelerated
        // tag may be added below.
        if (CollectionUtils.isEmpty(tags)) {
            elJieshao.hideLayoutTag();
        } else {
            elJieshao.showLayoutTag();
        }
        // getCount and getView read the tags list each time they are called, so they see whatever
        // it holds at that moment.
        elJieshao.getTagGroup().setTagAdapter(new TagGroup.TagAdapter2() {
            public int padding = DensityUtil.dp2px(8.0F);

            @Override
            public int getCount() {
                return tags.size();
            }

            @Override
            public View getView(final String categoryId, final int position) {
                final String tag = tags.get(position);
                RadiusTextView tv = new RadiusTextView(mActivity);
                tv.setTextColor(getResources().getColor(R.color.color_797979));
                tv.setBackgroundResource(R.drawable.shape_grayf5_radius5);
                tv.setText(tag);
                tv.setTextSize(12);
                // Vertical padding is a third of the side padding: 8dp sides, about 2.7dp top and
                // bottom.
                tv.setPadding(padding, padding / 3, padding, padding / 3);

                RxView.clicks(tv).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {

                            @Override
                            public void accept(Object o) throws Exception {
                                // Routing order: the accelerated tag opens the speed-up list,
                                // class id "43" opens the GM list, and any other tag opens the
                                // category list filtered by its title.
                                if (getString(R.string.accelerated_version).equals(tag)) {
                                    BtnSpeedupGameListActivity.start(mActivity);
                                } else if ("43".equals(gameDetail.getDetail().getClassid())) {
                                    ActivityLauncher.start(mActivity, BtnGMListActivity.class);
                                } else {
                                    BeanGameCate gameCateInfo = new BeanGameCate();
                                    gameCateInfo.setTitle(tag);

                                    BeanGame gameInfo = gameDetail.getDetail();

                                    // Games with a non-empty H5 url are listed under "10003";
                                    // others use their own class id.
                                    BtnBtGameListActivity.start(mActivity, isEmpty(gameInfo.getH5Url())
                                            ? gameInfo.getClassid() : "10003", categoryId, gameCateInfo);
                                }
                            }
                        });

                return tv;
            }
        });

        // Games that can speed up get the accelerated tag appended to the same list the adapter
        // reads.
        if (gameDetail.getDetail().isCanSpeedup()) {
            tags.add(getString(R.string.accelerated_version));
        }
    }

    public void clearFullScreen() {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.clearFullScreen();
        }
    }

    /**
     * When the page becomes visible it also jumps back to the top, which puts the strip back in
     * view.
     */
    public void noticeOnShowChange(boolean isUserVisibleHint) {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.onShowChange(isUserVisibleHint);
        }

        if (isUserVisibleHint) {
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Fast repeat clicks are ignored; the feedback page gets the game id and class id as
     * parameters.
     */
    @OnClick({R.id.btnFeedback})
    public void onClick(View v) {
        if (ClickUtil.isFastClick()) return;

        if (gameDetail == null) return;

        if (v.getId() == R.id.btnFeedback) {
            Map<String, String> params = new HashMap<>();
            params.put("gameId", gameDetail.getDetail().getId());
            params.put("classid", gameDetail.getDetail().getClassid());
            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getFeedbackUrl(), params);
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing the adapter and the event subscription here keeps the video and RxBus
        // callbacks from outliving the view.
        super.onDestroyView();
        if (screenshotsAdapter != null) {
            screenshotsAdapter.release();
        }
        RxBus.unsubscribe(eventDisposable);
    }

    /**
     * Recomputed only while the page sits at its top and the offset has changed. The strip counts
     * as shown when the space above the bottom bar is at least its height divided by 1.3. Example:
     * height 390 needs 300px.
     */
    public void onLayoutChange(float offset) {
        if (scrollView == null) return;
        if (scrollView.getScrollY() > 0) return;
        if (lastLayoutOffset == offset) return;
        lastLayoutOffset = offset;

        rvImages.getLocationInWindow(imagesLocation);
        isVideoShown = bottomBarLocation[1] - imagesLocation[1] >= rvImages.getHeight() / 1.3;
        if (isVideoTabVisible) {
            screenshotsAdapter.setVideoTotalyShow(isVideoShown);
        }
    }

    @Override
    public void onShownChanged(boolean isShownNew, boolean isShownOld) {
        super.onShownChanged(isShownNew, isShownOld);

        // The subscription and the trade request start when the fragment is first shown (isShownOld
        // carries the first-shown flag), and again after its pager dropped it; each time the
        // previous subscription is released before a new one is made.
        if (isShownOld) {
            RxBus.unsubscribe(eventDisposable);
            eventDisposable = RxBus.getInstance()
                    .toObservable(GameDetailActivity.CommentInfo.class)
                    .subscribe(new Consumer<GameDetailActivity.CommentInfo>() {
                        @Override
                        public void accept(GameDetailActivity.CommentInfo info) throws Exception {
                            if (info != null && info.getComment() != null &&
                                    gameDetail.getDetail() != null && commentAdapter != null &&
                                    gameDetail.getDetail().getId().equals(info.getTag())) {
                                updateComments(info.getComment());
                            }
                        }
                    });
            requestXiaoHaoTrade();
        }

        if (isShownNew) {
            rvImages.getLocationInWindow(imagesLocation);
            // Same 1.3 rule as onLayoutChange, but it is overruled when the strip's top sits above
            // 120dp in the window.
            isVideoShown = bottomBarLocation[1] - imagesLocation[1] >= rvImages.getHeight() / 1.3;
            if (isVideoShown && imagesLocation[1] < DensityUtil.dp2px(120)) {
                isVideoShown = false;
            }
            // The video starts only if both flags hold; a hidden fragment passes false on to the
            // adapter instead.
            if (isVideoTabVisible && isVideoShown) {
                screenshotsAdapter.setVideoTotalyShow(true);
            }
        } else if (screenshotsAdapter != null) {
            screenshotsAdapter.onShowChange(isShownNew);
        }
    }

}
