/*
 * Shows the details of one game, passed in through the fragment arguments: features,
 * announcements, screenshots and video, introduction, built-in plugins, mod statement, info,
 * recommended and liked games, category tags, comments and update text. readArguments creates the
 * screenshot and horizontal adapters and reads the game. onViewCreated then attaches them to their
 * lists and calls bindGameDetail, which fills each section in turn. The flags videoCentered and
 * imagesShown are shared by the screenshot scroll listener, the page scroll listener,
 * onLayoutChange and onShownChanged, and together they decide when
 * screenshotsAdapter.setVideoTotalyShow is called. On the first show, the fragment subscribes to
 * CommentInfo events on RxBus to refresh comments for this game, and requests the trade count.
 */
package com.a3733.gamebox.ui.game;

import common.CollectionUtils;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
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

import app.api.ApiEndpoints;
import api.GameApi;
import app.api.HttpCallback;
import app.account.IndexConfig;
import app.account.PreferenceStore;
import image.ImageLoader;

import cn.melsavio.libraries.photoviewer.PhotoItem;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.MyNestedScrollView;
import cn.melsavio.libraries.widget.TagGroup;

import com.a3733.cwbgamebox.adapter.GameDetailOnlyWelfareAdapter;
import com.a3733.cwbgamebox.adapter.UpAnnouncementAdapter;
import com.a3733.cwbgamebox.adapter.UpPlugsAdapter;
import com.a3733.cwbgamebox.ui.gamedetail.UpCompanyGamesActivity;
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailPicsActivity;
import com.a3733.cwbgamebox.ui.home.SecondClassifyActivity;
import com.a3733.cwbgamebox.widget.RecycleViewItemDecoration;
import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.CwbGameReCommendAdapter;
import com.a3733.gamebox.adapter.CwbGameScreenshotsAdapter;
import com.a3733.gamebox.adapter.GameHorizontalAdapter;
import com.a3733.gamebox.adapter.video.CommentDialogAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.DetailTypeBean;
import com.a3733.gamebox.bean.JBeanGameDetail;
import com.a3733.gamebox.bean.JBeanPlayerRecommendList;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.cy.JBeanCommentList;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.fanli.CheckRebateActivity;
import com.a3733.gamebox.ui.fanli.FanliMainActivity;
import com.a3733.gamebox.ui.index.BtnGMListActivity;
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;
import com.a3733.gamebox.ui.player.RecommendDetailActivity;
import com.a3733.gamebox.ui.up.dialog.RequestUpdateDialog;
import com.a3733.gamebox.widget.EmojiTextView;
import com.a3733.gamebox.widget.ExpandableLayout;
import com.a3733.gamebox.widget.ExpandableLayout2;
import com.a3733.gamebox.widget.GameDetailWelfareView;
import com.a3733.gamebox.widget.GameInformationLayoutNew;
import com.a3733.gamebox.widget.GameVideoLayout;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.VipPriceLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;
import util.DensityUtil;

import comment.CommentViewHelper;

/**
 * The view fields below are injected by ButterKnife from fragment_cwb_game_detail. The public
 * fields after them hold the adapters and the visibility state read by the scroll, layout and show
 * callbacks.
 */
public class CwbGameDetailFragment extends BaseFragment {

    /**
     * Outer page scroller. Its scrollY gates onLayoutChange and decides imagesShown, and
     * noticeOnShowChange resets it to the top.
     */
    @BindView(R.id.layout1)
    MyNestedScrollView scrollView;

    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    /**
     * Filled by bindUpdateContent with either the update notes or the online-benefit text, under a
     * matching title.
     */
    @BindView(R.id.elFuli)
    GameDetailWelfareView elFuli;
    @BindView(R.id.elFanli)
    ExpandableLayout elFanli;

    /**
     * Shown instead of ll_fuli_fanli_Layout when isMod is true; bindModStatement switches the two.
     */
    @BindView(R.id.llModGameStatementLayout)
    LinearLayout llModGameStatementLayout;
    @BindView(R.id.tvModGameStatement)
    TextView tvModGameStatement;

    /**
     * Filled or hidden by bindSubscribeWelfare.
     */
    @BindView(R.id.elSubscribe)
    ExpandableLayout elSubscribe;

    @BindView(R.id.elJieshao)
    ExpandableLayout2 elJieshao;

    @BindView(R.id.vipPriceLayout)
    VipPriceLayout vipPriceLayout;

    @BindView(R.id.gameInfoView)
    GameInformationLayoutNew gameInfoView;

    @BindView(R.id.tvUpInfoDesc)
    TextView tvUpInfoDesc;

    /**
     * Horizontal screenshot and video strip. Its window position, compared with the activity's
     * bottomBar, decides imagesShown.
     */
    @BindView(R.id.rvImages)
    RecyclerView rvImages;

    @BindView(R.id.rlComments)
    RelativeLayout rlComments;
    @BindView(R.id.tvCommentsMore)
    TextView tvCommentsMore;

    @BindView(R.id.gameVideoLayout)
    GameVideoLayout gameVideoLayout;

    @BindView(R.id.tagGroup)
    TagGroup tagGroup;

    @BindView(R.id.rvRecommendGame)
    RecyclerView rvRecommendGame;

    /**
     * Receives a new CommentDialogAdapter each time bindComments runs.
     */
    @BindView(R.id.gameCommentsRecycler)
    HMRecyclerView gameCommentsRecycler;

    @BindView(R.id.ll_fuli_fanli_Layout)
    LinearLayout ll_fuli_fanli_Layout;

    @BindView(R.id.llOtherGamesLayout)
    LinearLayout llOtherGamesLayout;

    @BindView(R.id.llPlugs)
    LinearLayout llPlugs;

    @BindView(R.id.rvAnnouncement)
    RecyclerView rvAnnouncement;

    @BindView(R.id.rvPlugs)
    RecyclerView rvPlugs;

    @BindView(R.id.llCharacteristic)
    LinearLayout llCharacteristic;

    @BindView(R.id.tvCharacteristic)
    TextView tvCharacteristic;

    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;

    @BindView(R.id.tvGameRecommend)
    TextView tvGameRecommend;

    /**
     * Game read from the "item" argument. The click handlers, checkTrade and the RxBus subscriber
     * all read it later.
     */
    public JBeanGameDetail.DataBean gameDetail;

    /**
     * Created in readArguments, so it exists before onViewCreated attaches it to rvImages. It is
     * released in onDestroyView.
     */
    public CwbGameScreenshotsAdapter screenshotsAdapter;

    /**
     * Feeds rvRecommend with the liked-games list set in bindGameDetail.
     */
    public GameHorizontalAdapter horizontalAdapter;

    public UpAnnouncementAdapter announcementAdapter;

    public GameDetailOnlyWelfareAdapter welfareAdapter;

    public UpPlugsAdapter plugsAdapter;

    /**
     * Null until bindComments runs; updateCommentsView dereferences it.
     */
    public CommentDialogAdapter commentAdapter;
    /**
     * Window x,y of the activity's bottomBar, filled once by the runnable posted in onViewCreated.
     * If that runnable returns early, it stays {0,0}, and later checks still compare against index
     * 1.
     */
    public int[] bottomBarLocation = new int[2];
    public int[] imagesLocation = new int[2];
    /**
     * True while the child tagged "video" at the strip's left edge still has at least two thirds
     * of its width on screen.
     */
    public boolean videoCentered;
    /**
     * Whether the screenshot strip is treated as visible on the page. Each callback recomputes it
     * with its own threshold.
     */
    public boolean imagesShown;
    /**
     * Last offset seen by onLayoutChange, used to skip repeats. Because it starts at 0, a first
     * offset of 0 is ignored.
     */
    public float lastLayoutOffset;
    public CwbGameReCommendAdapter recommendAdapter;


    public static final String ARG_IS_MOD = "is_mod";

    /**
     * Read from ARG_IS_MOD, default false. It picks the mod statement over the welfare and rebate
     * block.
     */
    public boolean isMod;

    /**
     * RxBus subscription made on the first show and passed to RxBus.unsubscribe in onDestroyView.
     */
    public Disposable showSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cwb_game_detail;
    }

    /**
     * Packs the game as a Serializable under "item" and the flag under ARG_IS_MOD. readArguments
     * reads both back under the same keys.
     */
    public static CwbGameDetailFragment newInstance(JBeanGameDetail.DataBean o, boolean isHelp) {
        CwbGameDetailFragment view = new CwbGameDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable("item", o);
        b.putBoolean(ARG_IS_MOD,isHelp);
        view.setArguments(b);
        return view;
    }

    /**
     * Wires every list before bindGameDetail fills them. It relies on readArguments having already
     * created screenshotsAdapter and horizontalAdapter.
     */
    @Override
    public void onViewCreated(View view, ViewGroup container, Bundle savedInstanceState) {
        announcementAdapter = new UpAnnouncementAdapter(mActivity);
        announcementAdapter.setEnableFooter(false);
        rvAnnouncement.setLayoutManager(new LinearLayoutManager(mActivity));
        rvAnnouncement.setNestedScrollingEnabled(false);
        rvAnnouncement.setAdapter(announcementAdapter);

        plugsAdapter = new UpPlugsAdapter(mActivity);
        plugsAdapter.setEnableFooter(false);
        for (int i = 0; i < rvPlugs.getItemDecorationCount(); i++) {
            rvPlugs.removeItemDecorationAt(i);
        }
        rvPlugs.addItemDecoration(new RecycleViewItemDecoration(DensityUtil.dp2px(10), 0, true));
        rvPlugs.setLayoutManager(new LinearLayoutManager(mActivity));
        rvPlugs.setNestedScrollingEnabled(false);
        rvPlugs.setAdapter(plugsAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImages.setLayoutManager(llm);
        // screenshotsAdapter comes from readArguments. Attaching it here is what lets
        // bindGameDetail's setData show in the strip.
        rvImages.setAdapter(screenshotsAdapter);
        rvImages.setNestedScrollingEnabled(false);
        rvImages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Takes the child at x=1, halfway down the strip, so the check is about whatever
                // item sits at the left edge.
                View childView = recyclerView.findChildViewUnder(1, recyclerView.getHeight() / 2);
                if (childView != null && "video".equals(childView.getTag())) {
                    // With width 300: left -90 gives -90 > -100, so centered; left -120 gives
                    // false. The video counts as centered until more than a third has scrolled off
                    // to the left.
                    videoCentered = childView.getLeft() > -(childView.getWidth() / 3);
                    // Only pushes the state when the strip is also visible on the page and the
                    // fragment is shown, so scrolling the strip while hidden changes no playback
                    // view.
                    if (imagesShown && isShown()) {
                        screenshotsAdapter.setVideoTotalyShow(videoCentered);
                    }
                }
            }
        });
        // Two rows that scroll horizontally, so items fill column by column.
        rvRecommendGame.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.HORIZONTAL, false));
        recommendAdapter = new CwbGameReCommendAdapter(mActivity);
        recommendAdapter.setEnableFooter(false);

        rvRecommendGame.setAdapter(recommendAdapter);


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The strip counts as shown until the page scrolls past its top plus a third of
                // its height. With top 600 and height 300, imagesShown stays true while scrollY is
                // 700 or less.
                imagesShown = scrollY <= rvImages.getTop() + rvImages.getHeight() / 3;
                // Passes imagesShown, both true and false, so scrolling the page away from a
                // centered video turns it off again.
                if (videoCentered && isShown()) {
                    screenshotsAdapter.setVideoTotalyShow(imagesShown);
                }
            }
        });
        rvRecommend.setLayoutManager(new GridLayoutManager(mActivity, 2, RecyclerView.HORIZONTAL, false));

        rvRecommend.setAdapter(horizontalAdapter);
        // Runs after every adapter is attached, because each bind step fills one of them.
        bindGameDetail(gameDetail);
        // Posted so it runs after layout, when getLocationInWindow and getHeight give laid-out
        // values.
        rvImages.post(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after the view is gone or the activity is finishing; it
                // then leaves the location arrays untouched.
                if (rvImages == null || ActivityLauncher.isFinishing(mActivity)) {
                    return;
                }
                // The bar belongs to the hosting activity, so it is looked up there, not in this
                // fragment's view.
                View bottomBar = mActivity.findViewById(R.id.bottomBar);
                if (bottomBar == null) {
                    return;
                }

                bottomBar.getLocationInWindow(bottomBarLocation);
                rvImages.getLocationInWindow(imagesLocation);

                // Bar at y 1800, strip at y 1200, height 500: 600 ≥ 500, so the whole strip fits
                // above the bar and the video is shown at once.
                if (bottomBarLocation[1] - imagesLocation[1] >= rvImages.getHeight()) {
                    imagesShown = true;
                    screenshotsAdapter.setVideoTotalyShow(true);
                }
            }
        });
    }

    /**
     * Expects the arguments set by newInstance. It also builds the adapters here, before any view
     * exists, so onViewCreated can attach them.
     */
    @Override
    public void readArguments() {
        gameDetail = (JBeanGameDetail.DataBean) getArguments().getSerializable("item");

        screenshotsAdapter = new CwbGameScreenshotsAdapter(mActivity);
        screenshotsAdapter.setOnItemClickedListener(new CwbGameScreenshotsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Cast holds because onViewCreated installs a LinearLayoutManager on rvImages.
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvImages.getLayoutManager();
                ArrayList<PhotoItem> mItems = (ArrayList<PhotoItem>) screenshotsAdapter.getItems();
                int first = 0;
                // first is 0, so the loop visits every item, and i - first equals i.
                int end = mItems.size() + first;
                for (int i = first; i < end; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    Rect bounds = new Rect();
                    // Off-screen items have no view and keep an empty Rect. Visible ones get their
                    // on-screen bounds, passed with the list to ImageViewerActivity.
                    if (itemView != null) {
                        layoutManager.findViewByPosition(i).getGlobalVisibleRect(bounds);
                    }
                    mItems.get(i - first).setBounds(bounds);
                }
                ImageViewerActivity.start(mActivity, mItems, position);
            }

            @Override
            public void onFooterClick() {
                // The footer opens the full picture list for this game by id.
                UpGameDetailPicsActivity.Companion.start(mActivity,
                        gameDetail.getDetail().getId(), gameDetail.getDetail());
            }
        });
        horizontalAdapter = new GameHorizontalAdapter(mActivity);
        isMod=getArguments().getBoolean(ARG_IS_MOD,false);
    }


    /**
     * Returns before any section is bound when the game has no detail. The order matters only in
     * that each step fills views already wired by onViewCreated. The info and recommendation steps
     * read the gameDetail field, which is the same object when called from onViewCreated.
     */
    public final void bindGameDetail(JBeanGameDetail.DataBean gameDetail) {

        //基础信息
        BeanGame detail = gameDetail.getDetail();
        Gson gson = new Gson();
        if (detail == null)
            return;
        //特色
        bindCharacteristic(detail);
        //通告
        bindTagInformation(gameDetail);

        //游戏截图
        screenshotsAdapter.setData(detail);

        //游戏介绍
        bindIntroduction(detail);

        //内置插件
        bindBuiltInPlugins(gameDetail);

        // Runs before the info section so the welfare/rebate block and the mod statement block are
        // switched first.
        bindModStatement(detail);

        //游戏视频
        initVideoLayout();

        //游戏信息
        bindGameInfo(this.gameDetail.getDetail());

        //推荐游戏
        bindRecommendGames(this.gameDetail);

        //分类
        bindCategoryTags(detail);

        // Both headings read the same preference, so they always switch together.
        tvGameRecommend.setText(PreferenceStore.getInstance().isCustomRecommend() ? "推荐游戏" : "更多游戏");
        tvRecommend.setText(PreferenceStore.getInstance().isCustomRecommend() ? "游戏推荐" : "更多游戏");

        horizontalAdapter.addItems(this.gameDetail.getLiked(), true);

        //评论
        bindComments(detail);

        //更新内容
        bindUpdateContent(detail);

        //求更新
        RxView.clicks(tvUpdate).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object v) throws Exception {
                        // throttleFirst keeps only the first tap in each 500 ms. The dialog opens
                        // only when the game has a non-empty title.
                        if (detail != null && !TextUtils.isEmpty(detail.getTitle())) {
                            new RequestUpdateDialog(mActivity, detail.getTitle()).show();
                        }
                    }
                });

        //更多游戏
        RxView.clicks(llOtherGamesLayout).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (detail != null) {
                            // Opens the list of games from the same company, by game id and
                            // company name.
                            UpCompanyGamesActivity.Companion.start(mActivity, detail.getId(), detail.getCompanyName());
                        }
                    }
                });
    }

    /**
     * Skips the request when trading is hidden in the index config or the class id is "40" or
     * "43". Otherwise it asks for page 1 of trades for this game id and posts the returned count
     * on RxBus as a CommentInfo.
     */
    public final void checkTrade() {
        if (gameDetail == null) return;
        BeanGame game = gameDetail.getDetail();
        boolean hideXhTrade = IndexConfig.getInstance().isHideXhTrade();
        if (!hideXhTrade && !"40".equals(game.getClassid())
                && !"43".equals(game.getClassid())) {
            GameApi.getInstance().getTradeList(mActivity, 1, String.valueOf(0), "0", "0",
                    "0", game.getId(), "",
                    new HttpCallback<JBeanXiaoHaoTrade>() {
                        @Override
                        public void onOk(JBeanXiaoHaoTrade jBeanXiaoHaoTrade) {
                            JBeanXiaoHaoTrade.DataBean data = jBeanXiaoHaoTrade.getData();
                            if (data != null) {
                                RxBus.getInstance().post(new GameDetailActivity.CommentInfo(true, data.getCount()));
                            }
                        }

                        // Failures are ignored, so no count is posted.
                        @Override
                        public void onNg(int code, String msg) {
                        }
                    });
        }
    }

    /**
     * Called by the RxBus subscriber with a comment list for this game. A total of 0 hides the
     * block; otherwise the block is shown only if adding the hot items leaves the adapter
     * non-empty. It needs commentAdapter from bindComments.
     */
    public final void updateCommentsView(JBeanCommentList.DataBean item) {
        if (item == null)
            return;
        if (item.getCmtSum() == 0) {
            rlComments.setVisibility(View.GONE);
        } else {
            commentAdapter.addHotItems(item, 1);
            if (commentAdapter.getItems().size() > 0) {
                rlComments.setVisibility(View.VISIBLE);
            } else {
                rlComments.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one recommendation card. Nickname and avatar are set only when a user is present.
     * Width is the screen minus 120dp, with a fixed 130dp height, 8dp side margins and 19dp
     * vertical margins. On a 1080px screen at density 3, the card is 1080 - 360 = 720px wide.
     */
    public final View createRecommendItem(JBeanPlayerRecommendList.DataBean.DataList item, int i, int n) {
        View view = View.inflate(mActivity, R.layout.item_player_recommend_horizontal, null);
        ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
        TextView tvUserNickname = view.findViewById(R.id.tvUserNickname);
        EmojiTextView tvContent = view.findViewById(R.id.tvContent);
        if (item.getUser() != null) {
            tvUserNickname.setText(item.getUser().getNickname());
            ImageLoader.loadSmallThumbnail(mActivity, item.getUser().getAvatar(), ivUserAvatar);
        }
        tvContent.setText(CommentViewHelper.buildEmojiSpannable(mActivity, item.getContent()));

        int margin = 8;
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        int itemWidth = screenWidth - DensityUtil.dp2px(120);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, DensityUtil.dp2px(130));
        params.leftMargin = DensityUtil.dp2px(margin);
        params.rightMargin = DensityUtil.dp2px(margin);
        params.topMargin = DensityUtil.dp2px(19);
        params.bottomMargin = DensityUtil.dp2px(19);
        view.setLayoutParams(params);

        // Taps within 1 s of the last one are dropped. The card opens the recommendation detail
        // with this game's detail.
        RxView.clicks(view).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RecommendDetailActivity.start(mActivity, item.getId(), item.getUser(), gameDetail.getDetail());
                    }
                });

        return view;
    }


    /**
     * Announcements are shown only when the list is non-empty, and only then passed to the
     * adapter.
     */
    public final void bindTagInformation(JBeanGameDetail.DataBean gameDetail) {
        List<JBeanGameDetail.TagInformationBean> tagInformation = gameDetail.getTagInformation();
        rvAnnouncement.setVisibility(CollectionUtils.isEmpty(tagInformation) ? View.GONE : View.VISIBLE);
        if (!CollectionUtils.isEmpty(tagInformation)) {
            announcementAdapter.addItems(tagInformation, true);
        }
    }

    /**
     * Characteristic text is parsed as HTML. An empty value hides the whole section.
     */
    public final void bindCharacteristic(BeanGame detail) {
        if (detail == null)
            return;
        String characteristic = detail.getCharacteristic();
        llCharacteristic.setVisibility(isEmpty(characteristic) ? View.GONE : View.VISIBLE);
        if (!isEmpty(characteristic)) {
            tvCharacteristic.setText(Html.fromHtml(characteristic));
        }
    }

    /**
     * Built-in plugins follow the same rule: hidden when empty, otherwise the list is handed to
     * plugsAdapter.
     */
    public final void bindBuiltInPlugins(JBeanGameDetail.DataBean gameDetail) {
        List<JBeanGameDetail.BuiltInPlugins> builtInPlugins = gameDetail.getBuiltInPlugins();
        llPlugs.setVisibility(CollectionUtils.isEmpty(builtInPlugins) ? View.GONE : View.VISIBLE);
        if (!CollectionUtils.isEmpty(builtInPlugins)) {
            plugsAdapter.addItems(builtInPlugins, true);
        }
    }

    /**
     * Shows the info view filled from info, then the upload description line when getUpInfo is
     * present, then refreshes the update text.
     */
    public final void bindGameInfo(BeanGame info) {
        if (info == null) {
            gameInfoView.setVisibility(View.GONE);
        } else {
            gameInfoView.setVisibility(View.VISIBLE);
            gameInfoView.initData(info);
        }

        if (info.getUpInfo() == null) {
            tvUpInfoDesc.setVisibility(View.GONE);
        } else {
            tvUpInfoDesc.setVisibility(View.VISIBLE);
            tvUpInfoDesc.setText(info.getUpInfo().getDesc());
        }

        bindUpdateContent(info);
    }

    public final void bindRecommendGames(JBeanGameDetail.DataBean gameDetail) {
        recommendAdapter.addItems(gameDetail.getRecommendGameList(), true);
    }

    /**
     * The video layout receives the whole DataBean, not only its detail.
     */
    public final void initVideoLayout() {
        gameVideoLayout.init(mActivity, gameDetail);
    }

    /**
     * The class id is read from the gameDetail field, but the text comes from the detail
     * parameter. For class id "40" the title is hidden instead of set.
     */
    public final void bindIntroduction(BeanGame detail) {
        elJieshao.setMarginTop(false);
        elJieshao.setShowBottomLine(false);
        elJieshao.setBackGroundColor(getResources().getColor(R.color.white));
        if ("40".equals(gameDetail.getDetail().getClassid())) {
            elJieshao.setShowTitle(false);
        } else {
            elJieshao.setTitle(getString(R.string.game_introduction));
        }
        elJieshao.setText(detail.getNewstext());
        elJieshao.setHintText(getString(R.string.open2), getString(R.string.retract));
        elJieshao.setHintTextColor(getResources().getColor(R.color.green_normal));
        elJieshao.setArrowColor(getResources().getColor(R.color.green_normal));
    }

    /**
     * Uses the update notes under the update-content title when present. Otherwise it uses
     * smalltext under the online-benefits title. An empty update string therefore always falls
     * back to the benefits text.
     */
    public final void bindUpdateContent(BeanGame info) {
        StringBuilder sbFuli = new StringBuilder();
        if (!TextUtils.isEmpty(info.getUpdateContent())) {
            elFuli.setTitle(getString(R.string.update_content));
            sbFuli.append(info.getUpdateContent());
        } else {
            elFuli.setTitle(getString(R.string.online_benefits));
            sbFuli.append(info.getSmalltext());
        }
        elFuli.setText(sbFuli.toString());
        elFuli.setHintText(getString(R.string.open2), getString(R.string.retract));
    }

    /**
     * The rebate section is shown unless the class id is "40" or rebates are hidden in the index
     * config.
     */
    public final void bindRebate(BeanGame detail) {
        elFanli.setMarginTop(false);
        elFanli.setShowBottomLine(false);

        if (!"40".equals(detail.getClassid()) && !IndexConfig.getInstance().isHideRebate()) {
            elFanli.setBackGroundColor(0xF6F6F6);
            elFanli.setTitle(getString(R.string.daily_recharge_rebate_activities));
            // The note uses ARGB 0xFFFFB310 at size 12.
            elFanli.setNoteText(getString(R.string.reminder2), 0xFFFFB310, 12);
            Spanned activity = detail.getActivity();
            elFanli.setText(activity);
            elFanli.setHintText(getString(R.string.view_all_rebate_activities), getString(R.string.put_away_all_rebate_activities));
            elFanli.showRightBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    // Games that allow a rebate open the rebate check for this game; others open
                    // the general rebate screen.
                    if (gameDetail.getDetail().isCanRebate()) {
                        CheckRebateActivity.start(mActivity, gameDetail.getDetail());
                    } else {
                        ActivityLauncher.start(mActivity, FanliMainActivity.class);
                    }
                }
            });
        } else {
            elFanli.setVisibility(View.GONE);
        }

    }

    /**
     * Each call replaces commentAdapter. The more button only posts CommentInfo(true) on RxBus,
     * leaving the action to whoever listens.
     */
    public final void bindComments(BeanGame detail) {
        commentAdapter = new CommentDialogAdapter(mActivity, detail);
        gameCommentsRecycler.setAdapter(commentAdapter);
        commentAdapter.setRecyclerView(gameCommentsRecycler);
        commentAdapter.setEnableFooter(false);
        RxView.clicks(tvCommentsMore).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object al) throws Exception {
                        RxBus.getInstance().post(new GameDetailActivity.CommentInfo(true));
                    }
                });
    }

    /**
     * Exactly one of the two blocks is visible after this runs: mod games show their statement,
     * others show the welfare and rebate block.
     */
    public final void bindModStatement(BeanGame detail) {
        if (isMod){
            ll_fuli_fanli_Layout.setVisibility(View.GONE);
            llModGameStatementLayout.setVisibility(View.VISIBLE);
            String statement=detail.getModGameStatement();
            tvModGameStatement.setText(statement);
        }else {
            ll_fuli_fanli_Layout.setVisibility(View.VISIBLE);
            llModGameStatementLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An empty list hides the tag group, but the adapter is still set. getCount returns 0 when the
     * list is null, so getView is not asked for items.
     */
    public final void bindCategoryTags(BeanGame detail) {
        //游戏分类
        List<DetailTypeBean> otherCate = detail.getOtherCate();
        if (CollectionUtils.isEmpty(otherCate)) {
            tagGroup.setVisibility(View.GONE);
        } else {
            tagGroup.setVisibility(View.VISIBLE);
        }
        tagGroup.setTagAdapter(new TagGroup.TagAdapter2() {
            // hPadding (4dp) is applied to top and bottom in getView, and vPadding (9dp) to left
            // and right.
            public int hPadding = DensityUtil.dp2px(4);
            public int vPadding = DensityUtil.dp2px(9);

            @Override
            public int getCount() {
                return otherCate == null ? 0 : otherCate.size();
            }

            @SuppressLint("CheckResult")
            @Override
            public View getView(String tag, int position) {
                DetailTypeBean typeBean = otherCate.get(position);
                RadiusTextView tv = new RadiusTextView(mActivity);
                tv.setTextColor(getResources().getColor(R.color.green_normal));
                tv.setBackgroundResource(R.drawable.shape_green_radius5);
                tv.setText(typeBean.getTitle());
                tv.setTextSize(12);
                tv.setPadding(vPadding, hPadding, vPadding, hPadding);

                RxView.clicks(tv).throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                // Routing order: a tag titled with the accelerated-version string
                                // opens the speed-up list; otherwise class id "43" opens the GM
                                // list; anything else opens the second-level category by big id
                                // and id.
                                if (getString(R.string.accelerated_version).equals(typeBean.getTitle())) {
                                    BtnSpeedupGameListActivity.start(mActivity);
                                } else if ("43".equals(gameDetail.getDetail().getClassid())) {
                                    ActivityLauncher.start(mActivity, BtnGMListActivity.class);
                                } else {
                                    BeanGameCate gameCate = new BeanGameCate();
                                    gameCate.setTitle(typeBean.getTitle());
                                    SecondClassifyActivity.start(mActivity, typeBean.getBig_id(), typeBean.getId());
                                }
                            }
                        });
                return tv;
            }
        });
    }


    /**
     * Hidden when the class id is "40" or rebates are hidden in config. Otherwise the VIP content
     * and price are passed to the layout.
     */
    public final void bindVipPrice(BeanGame detail) {
        if ("40".equals(detail.getClassid()) || IndexConfig.getInstance().isHideRebate()) {
            vipPriceLayout.setVisibility(View.GONE);
        } else {
            vipPriceLayout.init(detail.getVipContent(), detail.getVipPrice());
        }
    }


    /**
     * Null check because the adapter exists only after readArguments.
     */
    public void clearFullScreen() {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.clearFullScreen();
        }
    }

    /**
     * Forwards the visibility change to the screenshot adapter. Becoming shown also scrolls the
     * page back to the top.
     */
    public void noticeOnShowChange(boolean isShown) {
        if (screenshotsAdapter != null) {
            screenshotsAdapter.onShowChange(isShown);
        }

        if (isShown) {
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    public final void bindSubscribeWelfare(BeanGame detail) {
        // Requires a non-empty welfare text and the state "2" at the same time.
        if (isEmpty(detail.getSubscribeWelfare()) || !"2".equals(detail.getState())) {
            elSubscribe.setVisibility(View.GONE); // 未预约不显示
        } else {
            StringBuilder sbFuli = new StringBuilder();
            sbFuli.append(detail.getSubscribeWelfare());

            elSubscribe.setBackGroundColor(0xF6F6F6);
            elSubscribe.setMarginTop(false);
            elSubscribe.setTitle(getString(R.string.exclusive_benefits_for_reserved_users));
            elSubscribe.setText(sbFuli.toString());
        }
    }

    /**
     * Fast repeat clicks and a missing game are ignored. Feedback opens the web page with this
     * game's id and class id as parameters.
     */
    @OnClick(R.id.btnFeedback)
    public void onClick(View view) {
        if (ClickUtil.isFastClick()) return;
        if (gameDetail == null) return;
        if (view.getId() == R.id.btnFeedback) {
            Map<String, String> map = new HashMap<>();
            map.put("gameId", gameDetail.getDetail().getId());
            map.put("classid", gameDetail.getDetail().getClassid());
            WebViewActivity.start(mActivity, ApiEndpoints.WebPageUrls.getFeedbackUrl(), map);
        }
    }

    /**
     * Releases the screenshot adapter and ends the comment subscription from onShownChanged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (screenshotsAdapter != null) {
            screenshotsAdapter.release();
        }
        RxBus.unsubscribe(showSubscription);
    }

    /**
     * Acts only while the page is at the top and the offset has changed. It re-reads the strip
     * position but reuses the bar position saved earlier. The strip counts as shown when the gap
     * is at least height/1.3: bar y 1800, strip y 1450, height 390 gives 350 ≥ 300, so shown.
     */
    public void onLayoutChange(float offset) {
        if (scrollView == null || scrollView.getScrollY() > 0) return;

        if (lastLayoutOffset == offset) return;
        lastLayoutOffset = offset;
        rvImages.getLocationInWindow(imagesLocation);

        imagesShown = bottomBarLocation[1] - imagesLocation[1] >= rvImages.getHeight() / 1.3;
        if (videoCentered) {
            screenshotsAdapter.setVideoTotalyShow(imagesShown);
        }
    }

    /**
     * The first show subscribes to CommentInfo events and starts checkTrade. While shown, it can
     * only turn the video on; hiding forwards false to the adapter.
     */
    @Override
    public void onShownChanged(boolean shown, boolean firstShown) {
        super.onShownChanged(shown, firstShown);
        if (firstShown) {
            showSubscription = RxBus.getInstance().toObservable(GameDetailActivity.CommentInfo.class)
                    .subscribe(new Consumer<GameDetailActivity.CommentInfo>() {
                        @Override
                        public void accept(GameDetailActivity.CommentInfo al) throws Exception {
                            if (al != null && al.getComment() != null) {
                                String id = gameDetail.getDetail().getId();
                                // Events for other games are dropped by comparing their tag with
                                // this game's id.
                                if (id.equals(al.getTag())) {
                                    updateCommentsView(al.getComment());
                                }
                            }
                        }
                    });
            checkTrade();
        }

        if (shown) {
            rvImages.getLocationInWindow(imagesLocation);

            imagesShown = bottomBarLocation[1] - imagesLocation[1] >= rvImages.getHeight() / 1.3;
            // A strip whose top is within 120dp of the window top is treated as not shown. At
            // density 3 that means y below 360px, even when the gap test passed.
            if (imagesShown && imagesLocation[1] < DensityUtil.dp2px(120)) {
                imagesShown = false;
            }
            if (videoCentered && imagesShown) {
                screenshotsAdapter.setVideoTotalyShow(true);
            }
        } else {
            if (screenshotsAdapter != null) {
                screenshotsAdapter.onShowChange(shown);
            }
        }
    }

}
