/*
 * Shows one account-for-sale listing, its game, price, media, server rows, bargains, trade history
 * and status-driven action buttons, for either a buyer or the seller. Launch extras supply an
 * order, a trade or a bare trade id, and getTradeId resolves one id from them with the order
 * first. onCreate prepares the lists and calls loadTradeDetail, which binds the fetched trade and
 * then always calls loadStatus. loadStatus sets statusCode through applyStatus, and onClick reads
 * statusCode, isOwnTrade and isOwnOrder to choose which server call a button makes.
 * Status-changing calls finish the activity when they succeed.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.photoviewer.PhotoItem;
import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BargainAdapter;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.accountsale.AccountSaleDetailPicAdapter;
import com.a3733.gamebox.bean.BeanBargain;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeHistory;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanXiaoHaoTradeDetail;
import com.a3733.gamebox.download.DownloadButton;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ImageViewerActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.widget.JCVideoPlayerInner;
import com.a3733.gamebox.widget.dialog.BargainBottomDialog;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;
import com.a3733.gamebox.widget.dialog.TradeHistoryDialog;
import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import video.VideoPlayback;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import bus.RxBus;

import util.ActivityLauncher;
import util.ClickUtil;
import util.DensityUtil;
import util.DialogUtil;
import util.LoadingHelper;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import image.ImageLoader;

import app.util.GameTextStyler;
import common.CollectionUtils;
import app.util.NavigationHelper;
import app.util.GameInfoBinder;
import app.util.ShareHelper;

public class AccountSaleDetailActivity extends BaseActivity {

    /**
     * Extra keys for the three launch modes. When several are present, the order bean wins over
     * the trade bean, and the trade bean wins over the plain id.
     */
    public static final String TRADE_BEAN_KEY = "trade_bean";
    public static final String ORDER_BEAN_KEY = "order_bean";
    public static final String TRADE_ID_KEY = "trade_id";

    /**
     * Changes margins only when the view's layout params support them. For any other params type
     * it does nothing; when they do apply, requestLayout makes the new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * A null order shows a missing-parameter toast and starts nothing. Otherwise the order travels
     * as a Serializable extra that initData casts back.
     */
    public static void startByOrder(Context activity, BeanXiaoHaoOrder order) {
        if (order == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(activity, AccountSaleDetailActivity.class);
        intent.putExtra(ORDER_BEAN_KEY, order);
        ActivityLauncher.start(activity, intent);
    }

    public static void startByTrade(Context activity, BeanXiaoHaoTrade trade) {
        if (trade == null) {
            ToastUtil.showToast(activity, activity.getString(R.string.missing_parameter));
            return;
        }
        Intent intent = new Intent(activity, AccountSaleDetailActivity.class);
        intent.putExtra(TRADE_BEAN_KEY, trade);
        ActivityLauncher.start(activity, intent);
    }

    /**
     * Same as startByTrade, but launched from the fragment so the result comes back to it.
     * updateTradeStatus sets result code 4 on success before finishing.
     */
    public static void startByTradeForRequestCode(Fragment fragment, BeanXiaoHaoTrade trade, int requestCode) {
        Context activity = fragment.getContext();
        if (trade == null) {
            ToastUtil.showToast(activity, fragment.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(activity, AccountSaleDetailActivity.class);
        intent.putExtra(TRADE_BEAN_KEY, trade);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * No validation happens here. If the id is 0 or less and no bean is passed, getTradeId falls
     * through to -1, and that id is sent to the server.
     */
    public static void startByTradeId(Context context, int tradeId) {
        Intent intent = new Intent(context, AccountSaleDetailActivity.class);
        intent.putExtra(TRADE_ID_KEY, tradeId);
        ActivityLauncher.start(context, intent);
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_sale_detail;
    }

    /**
     * Missing extras leave order and trade null and tradeId at 0. getTradeId reads these three
     * fields to decide which source of the id to use.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        order = (BeanXiaoHaoOrder) intent.getSerializableExtra(ORDER_BEAN_KEY);
        trade = (BeanXiaoHaoTrade) intent.getSerializableExtra(TRADE_BEAN_KEY);
        tradeId = intent.getIntExtra(TRADE_ID_KEY, 0);
    }

    /**
     * Confirmation path for the order owner. It reads order, so it is only reached while
     * isOwnOrder is true, which getTradeId sets only when an order bean exists.
     */
    private void confirmDeleteOrder() {
        //删除订单确认框
        DialogUtil.showConfirm(mActivity, null,
                getString(R.string.it_cannot_be_restored_after_deletion),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除订单
                        String orderId = String.valueOf(order.getOrderId());
                        if (!isEmpty(orderId)) {
                            // Sends order state "2" through changeOrderStatus. On success the
                            // activity finishes without setting a result.
                            changeTradeState(orderId, "2");
                        }
                    }
                });

    }

    /**
     * Renders one inflated row per server entry. A null or empty list hides the whole container
     * instead of leaving an empty block.
     */
    private void fillServerViews(final LinearLayout container, List<JBeanXiaoHaoTradeDetail.ServerBean> serverList) {
        if (serverList == null || serverList.size() == 0) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // Clearing first keeps reloads, for example after a bargain is accepted, from stacking
            // a second copy of every server row.
            container.removeAllViews();
            for (int i = 0; i < serverList.size(); i++) {
                container.addView(createServerView(serverList.get(i)));
            }
        }
    }

    /**
     * Seller-side cancel flow. Only a positive confirm sends trade status "5" through
     * updateTradeStatus, which finishes with result code 4 on success.
     */
    private void showCancelSellDialog() {
        //取消出售弹窗
        new TradeCancelSellDialog(mActivity)
                .setUserCancelSell(new TradeCancelSellDialog.OnCancelSellListener() {
                    @Override
                    public void onConfirm(boolean confirm) {
                        if (confirm) {
                            //执行取消出售操作
                            String id = String.valueOf(trade.getId());
                            if (!isEmpty(id)) {
                                updateTradeStatus(id, String.valueOf(5));
                            }
                        }
                    }
                }).show();
    }

    /**
     * Used for order-level changes only. Failure leaves the page open and toasts the server
     * message. Success toasts the server's own message and finishes without a result code, unlike
     * updateTradeStatus.
     */
    private void changeTradeState(String orderId, String pageState) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changeOrderStatus(mActivity, orderId, pageState, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String message) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, message);
            }

            @Override
            public void onOk(JBeanBase o) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, o.getMsg());
                finish();
            }
        });

    }

    /**
     * Only request code 1001 triggers a full reload of detail, status, similar trades and
     * collection state. Any other returning result is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            //更新详情
            reloadDetail();
        }
    }

    private void initListener() {
        // 播放视频
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is half the display width in pixels. For example, on a
                // 1080-pixel-wide screen the video pauses once scrollY reaches 540 and may resume
                // when the user scrolls back above it.
                int height = mActivity.getResources().getDisplayMetrics().widthPixels;
                // hasVideo stays false until bindMedia finds a video URL, so scrolling before the
                // detail arrives, or on listings without video, never touches the player.
                if (hasVideo) {
                    controlMediaPlayback(scrollY >= height / 2);
                }
            }
        });
    }

    private void initView() {
        initArrowDrawable();
    }

    /**
     * Empty bargain state. It hides the "more" link as well, so the bargain list screen is only
     * reachable when at least one bargain was returned.
     */
    private void showBargainEmpty() {
        rvBargain.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
        tvEmpty.setText(R.string.come_and_bargain);
        tvBargainMore.setVisibility(View.GONE);
    }

    /**
     * Uses the order's snapshot when an order bean exists, even if a trade was bound later. An
     * order without a snapshot sends a null price. With neither bean, both values are null.
     */
    private void prepareBuy() {
        String trade_id, trade_price;
        if (order != null) {
            trade_id = String.valueOf(order.getSsId());
            BeanTradeSnapShot tradeSnapshot = order.getTradeSnapshot();
            trade_price = tradeSnapshot != null ? String.valueOf(tradeSnapshot.getPrice()) : null;
        } else if (trade != null) {
            trade_id = String.valueOf(trade.getSsId());
            trade_price = String.valueOf(trade.getPrice());
        } else {
            trade_id = null;
            trade_price = null;
        }
        createOrder(trade_id, trade_price);
    }

    /**
     * Set only by bindMedia. It gates the scroll-driven pause and resume.
     */
    boolean hasVideo;

    /**
     * true pauses a playing video, and false resumes a stopped one unless the user paused it
     * themselves. Each branch first checks that a current player and a media player exist. Any
     * exception is swallowed so a scroll callback cannot crash the screen.
     */
    private void controlMediaPlayback(boolean need) {
        try {
            if (need) {
                if (JCVideoPlayerManager.getCurrentJcvd() != null
                        && JCMediaManager.instance().mediaPlayer != null
                        && JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.pause();
                }
            } else if (!videoPlayer.isUserPause()) {
                // 播放视频
                if (JCVideoPlayerManager.getCurrentJcvd() != null
                        && JCMediaManager.instance().mediaPlayer != null
                        && !JCMediaManager.instance().mediaPlayer.isPlaying()) {
                    JCMediaManager.instance().mediaPlayer.start();
                }
            }
        } catch (Exception e) {
            //just eat it.
        }
    }

    /**
     * 显示议价底部框
     */
    private void showBargainDialog() {
        // The dialog is built with the current resolved trade id. A successful bargain reloads the
        // whole page so the new offer appears in the bargain list.
        BargainBottomDialog bargainDialog = new BargainBottomDialog(mActivity, String.valueOf(getTradeId()));
        bargainDialog.setCallback(new BargainBottomDialog.Callback() {
            @Override
            public void onSuccess() {
                //重新加载页面
                reloadDetail();
            }
        });
        bargainDialog.show();
    }

    /**
     * 填充议价信息
     */
    private void showBargains(List<BeanBargain> beanList) {
        // At most three bargains are shown inline. For example, five bargains pass subList(0, 3),
        // and the remaining two are only visible through tvBargainMore.
        if (!CollectionUtils.isEmpty(beanList)) {
            bargainAdapter.addItems(beanList.size() > 3 ? beanList.subList(0, 3) : beanList, true);
            showBargainList();
            return;
        }
        showBargainEmpty();
    }

    private void showBargainList() {
        llEmptyView.setVisibility(View.GONE);
        rvBargain.setVisibility(View.VISIBLE);
        tvBargainMore.setVisibility(View.VISIBLE);
    }

    /**
     * A response without a trade closes the page. Otherwise the fetched trade replaces the launch
     * bean, so later getTradeId calls use its id and owner unless an order bean exists.
     */
    private void bindTradeDetail(JBeanXiaoHaoTradeDetail.DataBean data) {
        BeanXiaoHaoTrade trade = data.getTrade();
        if (trade == null) {
            finish();
            return;
        }
        this.trade = trade;
        //判断是否为当前卖家
        String userId = UserSession.getInstance().getUserId();
        // With no logged-in user id, isOwnTrade keeps whatever getTradeId set earlier, which is
        // false for a fresh id-only launch.
        if (!isEmpty(userId)) {
            isOwnTrade = userId.equals(String.valueOf(this.trade.getMemId()));
        }
        String additionalInfo = trade.getDesc();
        String title = trade.getTitle();
        tvGameContent.setText(title);
        if (!TextUtils.isEmpty(additionalInfo)) {
            tvDesc.setText(additionalInfo);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        bindGame(trade.getGame());

        // 价格
        float price = this.trade.getPrice();
        int goldNum = this.trade.getGoldNumNormal();
        // Builds the price text and shrinks only the leading currency sign to 12sp. For example,
        // price 12.5 becomes "￥12.5", with the span covering character 0 only.
        SpannableString ss = new SpannableString("￥" + price);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp(12)),
                0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ss);

        int vipGoldNum = this.trade.getGoldNumVip();
        // vipGoldNum=0未开通svip 不显示（SVIP10）
        boolean vipHide = vipGoldNum == 0 || this.trade.getSpecifyMemId() != 0;
        // The SVIP suffix is dropped when the VIP amount is 0 or the trade targets a specific
        // member. For example, normal 10, VIP 15 and no target fill the format with 10 and
        // "（SVIP15）".
        String goldStr = String.format(getString(R.string.foldback_gold_coin_1), this.trade.getGoldNumNormal(),
                vipHide ? "" : "（SVIP" + this.trade.getGoldNumVip() + "）");
        tvGoldNum.setText(goldStr);
        // Visibility depends only on the normal gold amount. A trade with normal 0 hides the line
        // even when a VIP amount exists.
        tvGoldNum.setVisibility(goldNum != 0 ? View.VISIBLE : View.GONE);
        tvDesignatedUser.setVisibility(trade.getSpecifyMemId() != 0 ? View.VISIBLE : View.GONE);
        // 媒体
        bindMedia(trade.getImages());

        // 平台
        List<BeanPlatform> platformList = trade.getPlatforms();
        // The joined platform names are kept for TradeBuyToKnowDialog, which is created later when
        // a buyer taps buy.
        platformNames = joinPlatformNames(platformList);
        GameTextStyler.showPlatforms(mActivity, platformContainer, platformList);

        // 详细信息
        String content = data.getInfoDetail();
        // The detail text is server HTML rendered through Html.fromHtml. An empty or missing value
        // hides the block entirely.
        if (!isEmpty(content)) {
            tvInfo.setVisibility(View.VISIBLE);
            tvInfo.setLineSpacing(DensityUtil.dp2px(5), 1);
            tvInfo.setText(Html.fromHtml(content));
        } else {
            tvInfo.setVisibility(View.GONE);
        }

        //区服
        List<JBeanXiaoHaoTradeDetail.ServerBean> serverBeanList = data.getServers();
        fillServerViews(layoutContainer, serverBeanList);

        // 议价
        List<BeanBargain> beanList = data.getBargainList();
        showBargains(beanList);

        //显示交易历史
        bindTradeHistory(data);
    }

    /**
     * Takes the video URL from the order when one exists, otherwise from the bound trade. If both
     * are null, hasVideo keeps its previous value and the player is hidden only when that value is
     * false.
     */
    private void bindMedia(List<String> images) {
        String videoUrl = "";
        if (order != null) {
            videoUrl = order.getVideoUrl();
            hasVideo = !isEmpty(videoUrl);
        } else if (trade != null) {
            videoUrl = trade.getVideoUrl();
            hasVideo = !isEmpty(videoUrl);
        }
        if (hasVideo) {
            videoPlayer.setVisibility(View.VISIBLE);
            // The height is set after layout, because the view's width is 0 before it is measured.
            // For example, a 1000-pixel-wide player gets a height of 500.
            videoPlayer.post(new Runnable() {
                @Override
                public void run() {
                    //设置视频的高度
                    int videoHeight = videoPlayer.getWidth() / 2;
                    videoPlayer.getLayoutParams().height = videoHeight;
                    videoPlayer.requestLayout();
                }
            });
            // The same URL serves as the video source and as the thumbnail source. The second
            // argument 2 is passed to the player's setup unchanged.
            videoPlayer.setUp(videoUrl, 2);
            videoPlayer.setThumb(videoUrl);
        } else {
            videoPlayer.setVisibility(View.GONE);
        }

        // Images show in a three-column grid, and taps open the full-screen viewer at that
        // position. A null or empty list leaves rvPic without a layout manager or adapter.
        if (images != null && !images.isEmpty()) {
            //绑定图片
            GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
            rvPic.setLayoutManager(layoutManager);
            AccountSaleDetailPicAdapter adapter = new AccountSaleDetailPicAdapter(mActivity, images);
            adapter.setOnItemClickedListener(new AccountSaleDetailPicAdapter.OnItemClickedListener() {
                @Override
                public void onItemClicked(View v, int position) {
                    openImageViewer(v, position, images);
                }
            });
            rvPic.setAdapter(adapter);
            // 重新加载时不重复添加间距
            if (rvPic.getItemDecorationCount() == 0) {
                rvPic.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(5)));
            }
        }
    }

    /**
     * Stores the game and its id. gameId is what loadMoreConsumer needs, so a null game leaves it
     * empty on first load and the similar-trades request is skipped with a toast.
     */
    private void bindGame(BeanGame game) {
        this.game = game;
        if (this.game != null) {
            gameId = this.game.getId();
            // Fills the compact header row and the full game card from the same bean. Null
            // arguments skip the fields that a particular layout does not have.
            GameInfoBinder.bindGame(mActivity, this.game, ivGameIconMini, tvTitleMini,
                    null, null, null, null, null,
                    null, null);
            GameTextStyler.bindTitles(tvTitleMini, tvSubTitleMini, this.game);

            GameInfoBinder.bindGame(mActivity, this.game, ivGameIcon, tvTitle,
                    null, tvBriefContent, layoutTag, tvOtherInfo,
                    tvDiscount, ivTuijian, null);
            GameTextStyler.bindTitles(tvTitle, tvSubTitle, this.game);
            downloadButton.init(mActivity, this.game);
        }

    }

    /**
     * Keeps both history lists for TradeHistoryDialog. The link shows when at least one list is
     * non-empty, so totalCount only ever ranges from 0 to 2.
     */
    private void bindTradeHistory(JBeanXiaoHaoTradeDetail.DataBean data) {
        tradeHistoryList = data.getTradeList();
        jlTradeList = data.getJlList();

        int totalCount = 0;
        if (tradeHistoryList != null && tradeHistoryList.size() > 0) {
            totalCount++;
        }
        if (jlTradeList != null && jlTradeList.size() > 0) {
            totalCount++;
        }
        if (totalCount > 0) {
            tvTradeHistory.setVisibility(View.VISIBLE);
        } else {
            tvTradeHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the opposite of the current selected state, using collection type "5" and the
     * resolved trade id. The icon's state is then taken from the response status, where 1 means
     * selected, rather than flipped locally.
     */
    private void toggleCollection() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
        } else {
            GameApi.getInstance().setCollect(String.valueOf(5), String.valueOf(getTradeId()),
                    !ivCollection.isSelected(), mActivity, new HttpCallback<JBeanGameStars>() {
                        @Override
                        public void onOk(JBeanGameStars o) {
                            ivCollection.setSelected(o.getData().getStatus() == 1);
                            ToastUtil.showToast(mActivity, o.getMsg());
                        }

                        @Override
                        public void onNg(int code, String message) {
                            LoadingHelper.dismiss();
                        }
                    });
        }
    }

    /**
     * Passes the lists saved by the last bindTradeHistory. They are null if no detail has bound
     * yet, although the link is only visible after a bind.
     */
    private void showTradeHistory() {
        new TradeHistoryDialog(mActivity).getTradeHistory(tradeHistoryList, jlTradeList);
    }

    /**
     * Builds one PhotoItem per image with its on-screen rectangle, which the viewer can use as the
     * start bounds. Items scrolled out of view have no attached view and keep an empty Rect. The
     * cast works because rvPic uses a GridLayoutManager, which extends LinearLayoutManager.
     */
    private void openImageViewer(View v, int position, List<String> images) {
        ArrayList<PhotoItem> photoItemList = new ArrayList<>();
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvPic.getLayoutManager();
        if (layoutManager != null) {
            for (int i = 0; i < images.size(); i++) {
                View itemView = layoutManager.findViewByPosition(i);
                Rect rect = new Rect();
                if (itemView != null) {
                    itemView.getGlobalVisibleRect(rect);
                }
                PhotoItem photoItem = new PhotoItem();
                photoItem.setBounds(rect);
                photoItem.setImgUrl(images.get(i));
                photoItemList.add(photoItem);
            }
        }
        //显示图片
        ImageViewerActivity.start(mActivity, photoItemList, position);
    }

    /**
     * Status drives every action button, so the similar-trades and collection requests only start
     * after a status arrives. A response without status info leaves the action bar in its current
     * state.
     */
    private void loadStatus(int statusId) {
        GameApi.getInstance().getTradeStatus(mActivity, String.valueOf(statusId), new HttpCallback<JBeanXiaoHaoStatus>() {
            @Override
            public void onOk(JBeanXiaoHaoStatus o) {
                JBeanXiaoHaoStatus.DataBean data = o.getData();
                BeanStatus statusInfo;
                if (data != null && (statusInfo = data.getStatusInfo()) != null) {
                    llAction.setVisibility(View.VISIBLE);
                    // applyStatus runs after bindTradeDetail in the same chain, so isOwnTrade and
                    // trade reflect the fetched listing when the buttons are chosen.
                    applyStatus(statusInfo);
                    //加载猜你喜欢
                    loadMoreConsumer(statusId);
                    //加载收藏
                    loadCollectionStatus();
                }
            }

            @Override
            public void onNg(int code, String message) {
                ToastUtil.showToast(mActivity, message);
                // On failure the action bar becomes INVISIBLE rather than GONE, so it keeps its
                // space in the layout. The null check covers the case where the bound view is not
                // available.
                View llAction = AccountSaleDetailActivity.this.llAction;
                if (llAction != null) {
                    llAction.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    BuyXiaoHaoAdapter buyAdapter;
    BargainAdapter bargainAdapter;
    TradeBuyToKnowDialog buyToKnowDialog;
    String platformNames;

    /**
     * Stays 0 until a status response arrives. Neither button switch in onClick handles 0, so
     * early taps on the action buttons do nothing apart from the login check.
     */
    private int statusCode;
    /**
     * Set to true only in the listed-state branch of applyStatus, for a buyer who is not the
     * designated member. It blocks the buy dialog in onClick.
     */
    private boolean isDesignatedOther;

    /**
     * 创建订单
     *
     * @param trade_id    交易ssid
     * @param trade_price 交易价格
     */
    private void createOrder(String trade_id, String trade_price) {
        // Called from the buy-to-know dialog's confirm, so buyToKnowDialog is set by the time
        // either callback dismisses it. A missing pay URL leaves the page open with no message.
        LoadingHelper.show(mActivity);
        GameApi.getInstance().createXiaoHaoOrder(mActivity, trade_id, trade_price, new HttpCallback<JBeanXiaoHaoCreateOrder>() {
            @Override
            public void onOk(JBeanXiaoHaoCreateOrder o) {
                LoadingHelper.dismiss();
                buyToKnowDialog.dismiss();

                if (o != null) {
                    JBeanXiaoHaoCreateOrder.OrderBean orderBean = o.getData();
                    if (orderBean != null) {
                        String payUrl = orderBean.getPayUrl();
                        // A non-empty pay URL opens the payment web page and closes this detail
                        // page, so returning from payment does not land back here.
                        if (!isEmpty(payUrl)) {
                            //跳转到支付状态页面
                            WebViewActivity.startByXiaoHaoDetail(mActivity, payUrl, true);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onNg(int code, String message) {
                LoadingHelper.dismiss();
                buyToKnowDialog.dismiss();
            }
        });
    }

    /**
     * Tracks pause state across onPause and onResume. VideoPlayback.setVideoPause returns the new
     * value, which is stored back here.
     */
    public boolean videoPaused = false;

    @OnClick({R.id.ivBack, R.id.ivShare, R.id.ivKefu,
            R.id.tvTradeHistory, R.id.btnBuySell, R.id.btnDelete,
            R.id.tvMore, R.id.tvMoreConsumer, R.id.tvBargainMore,
            R.id.ivCollection, R.id.ivBargain, R.id.cardView})
    public void onClick(View v) {
        // Drops taps that come too quickly after the previous one, so double taps cannot send
        // duplicate status or order requests.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare: // 分享
                shareTrade();
                break;
            case R.id.ivKefu: // 客服
                ServiceCenterActivity.start(mActivity);
                break;
            case R.id.tvTradeHistory: //显示历史交易记录
                showTradeHistory();

                break;
            case R.id.btnBuySell: {//按钮显示售卖状态的
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                // Listed (3) for the owner offers a sold-out confirm that sends status "4".
                // Approved (2) or delisted (4) for the owner confirms relisting with status "3".
                // For a non-owner, only status 3 does anything: the buy flow, unless the listing
                // is reserved for another member.
                switch (statusCode) {
                    case 2://审核成功
                    case 4://下架
                        if (isOwnTrade) {
                            //如果是当前卖家
                            DialogUtil.showConfirm(mActivity, getString(R.string.are_you_sure_to_go_on_the_shelf), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //上架操作
                                    String id = String.valueOf(trade.getId());
                                    if (!isEmpty(id)) {
                                        updateTradeStatus(id, String.valueOf(3));
                                    }
                                }
                            });
                        }
                        break;
                    case 3://上架状态
                        if (isOwnTrade) {
                            //售出弹窗
                            new TradeSoldOutDialog(mActivity)
                                    .setUserSoldOut(new TradeSoldOutDialog.OnSoldOutListener() {
                                        @Override
                                        public void onConfirm(boolean confirm) {
                                            if (confirm) {
                                                String id = String.valueOf(trade.getId());
                                                if (!isEmpty(id)) {
                                                    //执行售出操作
                                                    updateTradeStatus(id, String.valueOf(4));
                                                }
                                            }
                                        }
                                    }).show();
                        } else {
                            if (isDesignatedOther) {
                                return;
                            }
                            //买前须知弹窗
                            buyToKnowDialog = new TradeBuyToKnowDialog(mActivity, platformNames);
                            // The confirm listener only builds the order. createOrder later
                            // dismisses this same dialog instance whether the order call succeeds
                            // or fails.
                            buyToKnowDialog.setUserConfirmListener(new TradeBuyToKnowDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(boolean confirm) {
                                    //确认购买
                                    if (confirm) {
                                        prepareBuy();
                                    }
                                }
                            }).show();
                        }
                        break;

                }
                break;
            }
            case R.id.btnDelete: //按钮显示取消的
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                // isOwnOrder is checked before isOwnTrade. For statuses 1 to 4, an order owner
                // deletes the order with state "2" and a trade owner cancels the sale with status
                // "5". For closed status 5, the order owner sends order state "100" and the trade
                // owner sends trade status "100".
                switch (statusCode) {
                    case 1: //审核失败
                    case 2: //审核成功
                    case 4://下架
                    case 3: //上架
                        if (isOwnOrder) {
                            confirmDeleteOrder();
                        } else if (isOwnTrade) {
                            //取消出售弹窗
                            showCancelSellDialog();
                        }
                        break;
                    case 5://关闭
                        if (isOwnOrder) {
                            confirmDeleteTrade();
                        } else if (isOwnTrade) {
                            confirmDeleteByBuyer();
                        }
                        break;
                }
                break;
            case R.id.cardView: {//点击查看游戏详情
                // Takes the game from the launch order or trade bean, not from this.game. A trade
                // fetched by id alone is still found because bindTradeDetail assigns this.trade.
                BeanGame game = null;
                if (order != null) {
                    game = order.getGame();
                } else if (trade != null) {
                    game = trade.getGame();
                }
                if (game != null) {
                    GameDetailActivity.start(mActivity, game, ivGameIcon);
                } else {
                    ToastUtil.showToast(mActivity, getString(R.string.parameter_is_null));
                }
                break;
            }
            case R.id.tvBargainMore:
                NavigationHelper.openBargainList(mActivity, String.valueOf(getTradeId()));
                break;
            case R.id.ivCollection: //收藏操作
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                toggleCollection();
                break;
            case R.id.ivBargain: //提交议价
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                submitBargain();
                break;
            case R.id.tvMore:
            case R.id.tvMoreConsumer: {
                //跳转到账号交易界面
                if (ActivityUtils.isActivityExistsInStack(AccountTransactionActivity.class)) {
                    // If the transaction list is already in the back stack, it is brought up and
                    // then told through RxBus which game to show. Otherwise a new instance is
                    // started with the game. Both paths pass this.game, which stays null until a
                    // detail with a game has bound.
                    AccountTransactionActivity.GameEvent event = new AccountTransactionActivity.GameEvent(game);
                    ActivityLauncher.start(mActivity, AccountTransactionActivity.class);
                    //发送event
                    RxBus.getInstance().post(event);
                } else {
                    AccountTransactionActivity.startByGameDetail(mActivity, game);
                }
                break;
            }
        }
    }

    /**
     * 游戏id
     */
    private String gameId;

    /**
     * Reads the order id, so it is only meaningful while order is set, which is true whenever
     * isOwnOrder is. It sends order state "100" through changeOrderStatus, and success finishes
     * without a result.
     */
    private void confirmDeleteTrade() {
        //删除订单
        DialogUtil.showConfirm(mActivity, null,
                getString(R.string.it_cannot_be_restored_after_deletion),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除订单
                        String id = String.valueOf(order.getOrderId());
                        if (!isEmpty(id)) {
                            changeTradeState(id, "100");
                        }
                    }
                });

    }

    /**
     * 删除交易
     */
    private void confirmDeleteByBuyer() {
        //删除交易
        DialogUtil.showConfirm(mActivity, null,
                getString(R.string.it_cannot_be_restored_after_deletion),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除操作
                        String id = String.valueOf(trade.getId());
                        // Sends trade status "100" for the trade id through updateTradeStatus.
                        // Because status is a fixed literal, the empty check only has an effect on
                        // the id.
                        String status = "100";
                        if (!isEmpty(id) && !isEmpty(status)) {
                            updateTradeStatus(id, status);
                        }
                    }
                });
    }

    private void shareTrade() {
        // Requests share data with share type "3" and the resolved trade id. A failure is silent
        // and no dialog opens.
        GameApi.getInstance().getShareInfo(mActivity, "3", String.valueOf(getTradeId()), new HttpCallback<JBeanShareInfo>() {
            @Override
            public void onOk(JBeanShareInfo checkInfo) {
                ShareHelper.showShareDialog(mActivity, checkInfo.getData().getShareInfo());
            }

            @Override
            public void onNg(int code, String message) {
            }
        });
    }


    /**
     * Joins non-null platform names with "/" and removes the trailing slash. For example, [A,
     * null, B] produces "A/B/" and then "A/B". A null or empty list returns "".
     */
    private String joinPlatformNames(List<BeanPlatform> platformList) {
        String platformNames;
        if (platformList == null || platformList.isEmpty()) {
            platformNames = "";
        } else {
            StringBuilder platform = new StringBuilder();
            BeanPlatform beanPlatform = null;
            for (int i = 0, size = platformList.size(); i < size; i++) {
                beanPlatform = platformList.get(i);
                if (beanPlatform != null) {
                    platform.append(beanPlatform.getName());
                    platform.append("/");
                }
            }
            platform.deleteCharAt(platform.length() - 1);
            platformNames = platform.toString();
        }
        return platformNames;
    }

    /**
     * Whenever both are present, order is checked first. That rule applies in getTradeId,
     * prepareBuy and bindMedia and when the game card is tapped.
     */
    private BeanXiaoHaoOrder order;
    private BeanXiaoHaoTrade trade;
    private BeanGame game;
    private List<BeanTradeHistory> tradeHistoryList;
    private List<BeanTradeHistory> jlTradeList;

    // 交易id
    private int tradeId;
    /**
     * Both flags are recomputed as a side effect of getTradeId, isOwnTrade is also recomputed in
     * bindTradeDetail, and otherwise they stay false. They choose the owner or buyer branches in
     * applyStatus and onClick.
     */
    private boolean isOwnTrade, isOwnOrder;

    /**
     * Returns a fresh rounded rectangle each time, so no drawable is shared between buttons.
     */
    private GradientDrawable createColorBackground(String colorStr) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The color string, including the one supplied by the server for some statuses, must be a
        // format Color.parseColor accepts, or the call throws IllegalArgumentException.
        gradientDrawable.setColor(Color.parseColor(colorStr));
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(8));
        return gradientDrawable;
    }

    /**
     * 重新加载
     */
    private void reloadDetail() {
        // Goes through getTradeId, so every reload also refreshes the ownership flags before the
        // requests start.
        loadTradeDetail(getTradeId());
    }

    private void initArrowDrawable() {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_arrow_right);
        // setCompoundDrawables draws with the drawable's existing bounds, so the 8dp square has to
        // be set before the drawable is attached or the arrow would not show.
        drawable.setBounds(0, 0, DensityUtil.dp2px(8), DensityUtil.dp2px(8));
        tvMoreConsumer.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 加载猜你喜欢
     */
    private void loadMoreConsumer(int tradeId) {
        // Needs gameId from bindGame. Without it, the request is skipped and a toast is shown. The
        // current trade id is passed as the last query argument next to the game id.
        if (isEmpty(gameId)) {
            ToastUtil.showToast(mActivity, getString(R.string.missing_game_id_parameter));
            return;
        }

        GameApi.getInstance().getTradeList(mActivity, 1, "0", "1", "0", "0", gameId, String.valueOf(tradeId), new HttpCallback<JBeanXiaoHaoTrade>() {
            @Override
            public void onOk(JBeanXiaoHaoTrade data) {
                JBeanXiaoHaoTrade.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    List<BeanXiaoHaoTrade> tradeList = dataBean.getList();
                    // At most three similar trades are shown. For example, two results fill the
                    // list and hide the "more" link, while three or more keep the link because
                    // further trades may exist.
                    if (!tradeList.isEmpty()) {
                        llMoreConsumer.setVisibility(View.VISIBLE);
                        buyAdapter.addItems(tradeList.size() > 3 ? tradeList.subList(0, 3) : tradeList,
                                true);
                        if (tradeList.size() < 3) {
                            tvMoreConsumer.setVisibility(View.GONE);
                        }
                    } else {
                        llMoreConsumer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNg(int code, String message) {
                ToastUtil.showToast(mActivity, message);
            }
        });
    }

    private void setupRecyclers() {
        // Both adapters are created before the first reload, because loadMoreConsumer and
        // showBargains write into them from network callbacks.
        buyAdapter = new BuyXiaoHaoAdapter(mActivity, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(buyAdapter);

        // The bargain adapter receives the trade id once, at creation, from the launch extras.
        // Accepting or rejecting a bargain reloads the page so the list and status reflect the
        // decision.
        bargainAdapter = new BargainAdapter(mActivity, String.valueOf(getTradeId()), false);
        bargainAdapter.setCallback(new BargainAdapter.Callback() {
            @Override
            public void onAccept(BeanBargain beanBargain) {
                reloadDetail();
            }

            @Override
            public void onReject(BeanBargain beanBargain) {
                reloadDetail();
            }
        });
        LinearLayoutManager layoutManagerBargain = new LinearLayoutManager(mActivity);
        layoutManagerBargain.setOrientation(RecyclerView.VERTICAL);
        rvBargain.setLayoutManager(layoutManagerBargain);
        rvBargain.setAdapter(bargainAdapter);
    }

    /**
     * Trade-level status changes. Success toasts the server message, sets result code 4 for a
     * caller that started this page for a result, and finishes. Failure keeps the page open.
     */
    private void updateTradeStatus(String id, String pageState) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changeTradeStatus(mActivity, id, pageState, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String message) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, message);
            }

            @Override
            public void onOk(JBeanBase o) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, o.getMsg());

                Intent intent = new Intent();
                mActivity.setResult(4, intent);
                finish();
            }
        });
    }

    private void loadTradeDetail(int tradeId) {
        // The status call is chained in both callbacks so it always follows the detail. On
        // success, bindTradeDetail has already updated trade and gameId before loadStatus reads
        // them.
        GameApi.getInstance().requestTradeDetail(mActivity, String.valueOf(tradeId), new HttpCallback<JBeanXiaoHaoTradeDetail>() {
            @Override
            public void onOk(JBeanXiaoHaoTradeDetail data) {
                JBeanXiaoHaoTradeDetail.DataBean dataBean = data.getData();
                if (dataBean != null) {
                    bindTradeDetail(dataBean);
                }
                loadStatus(getTradeId());
            }

            @Override
            public void onNg(int code, String message) {
                // When the detail fails, the status still loads, using the id resolved from the
                // launch extras, so the action buttons can appear without detail content.
                loadStatus(getTradeId());
            }
        });
    }

    /**
     * 获取交易ID
     */
    private int getTradeId() {
        // Resolves the id in priority order: the order snapshot's trade id, then the trade's id,
        // then a positive extra id, and otherwise -1. For example, an order without a snapshot
        // returns -1 even when tradeId was passed. Ownership flags are set here as a side effect
        // whenever a user id exists.
        String userId = UserSession.getInstance().getUserId();
        if (order != null) {
            if (!isEmpty(userId)) {
                isOwnOrder = userId.equals(String.valueOf(order.getMemId()));
            }
            BeanTradeSnapShot tradeSnapshot = order.getTradeSnapshot();
            return tradeSnapshot != null ? tradeSnapshot.getTradeId() : -1;
        } else if (trade != null) {
            if (!isEmpty(userId)) {
                isOwnTrade = userId.equals(String.valueOf(trade.getMemId()));
            }
            return trade.getId();
        } else if (tradeId > 0) {
            // Only the id-only launch reaches this branch, and only until bindTradeDetail assigns
            // a trade, after which the trade branch answers.
            return tradeId;
        }
        return -1;
    }

    private void loadCollectionStatus() {
        // Logged-out users skip the request, and the icon keeps its default state. A failure is
        // silent.
        if (UserSession.getInstance().isLoggedIn()) {
            GameApi.getInstance().getCollectStatus(String.valueOf(5), String.valueOf(getTradeId()), mActivity, new HttpCallback<JBeanGameStars>() {
                @Override
                public void onOk(JBeanGameStars o) {
                    if (o.getData().getCollectionStatus() == 1) {
                        ivCollection.setSelected(true);
                    } else {
                        ivCollection.setSelected(false);
                    }
                }

                @Override
                public void onNg(int code, String message) {

                }
            });
        }
    }

    /**
     * 显示区服金额
     */
    private View createServerView(JBeanXiaoHaoTradeDetail.ServerBean serverBean) {
        // Inflates a fresh row per server. The server value is filled into a localized format
        // string, and the money string is shown as given.
        View customView = View.inflate(mActivity, R.layout.item_pick_up_detail_server_child, null);
        TextView tvServer = customView.findViewById(R.id.tvServer);
        TextView tvPrice = customView.findViewById(R.id.tvPrice);
        String format = String.format(getString(R.string.regional_service_id_1), serverBean.getServer());
        tvServer.setText(format);
        tvPrice.setText(serverBean.getMoney());
        return customView;
    }

    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.layoutItem)
    FrameLayout layoutItem;
    @BindView(R.id.ivGameIconMini)
    ImageView ivGameIconMini;
    @BindView(R.id.tvTitleMini)
    TextView tvTitleMini;
    @BindView(R.id.tvSubTitleMini)
    TextView tvSubTitleMini;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.tvGameContent)
    TextView tvGameContent;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.videoPlayer)
    JCVideoPlayerInner videoPlayer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvBriefContent)
    TextView tvBriefContent;
    @BindView(R.id.layoutTag)
    LinearLayout layoutTag;
    @BindView(R.id.tvOtherInfo)
    TextView tvOtherInfo;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.ivTuijian)
    ImageView ivTuijian;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvGoldNum)
    TextView tvGoldNum;
    @BindView(R.id.tvDesignatedUser)
    TextView tvDesignatedUser;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.rvPic)
    RecyclerView rvPic;
    @BindView(R.id.rvBargain)
    RecyclerView rvBargain;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvBargainMore)
    TextView tvBargainMore;
    @BindView(R.id.llBargain)
    LinearLayout llBargain;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutBtn)
    LinearLayout layoutBtn;
    @BindView(R.id.downloadButton)
    DownloadButton downloadButton;
    @BindView(R.id.tvTradeHistory)
    TextView tvTradeHistory;
    @BindView(R.id.tvMoreConsumer)
    TextView tvMoreConsumer;
    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.ivBargain)
    TextView ivBargain;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;

    /**
     * Hex color constants used as button backgrounds in applyStatus through createColorBackground.
     */
    public static final String GAME_BEAN = "game_bean";
    public static final String COLOR_RED = "#FF2424";
    public static final String COLOR_GREEN = "#47A83A";
    public static final String COLOR_ORANGE = "#FE6600";
    public static final String COLOR_AMBER = "#FF9205";
    public static final String COLOR_BLUE = "#249BFF";
    public static final String COLOR_GRAY = "#A0A0A0";

    /**
     * Spacing for the three-column image grid. Every item gets the full spacing below it, and each
     * row's horizontal gaps are split so the three cells stay equal in width.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public GridSpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;

            // Maps adapter positions to column markers. Position 0 gives 1 (left), position 1
            // gives 2 (middle), and position 2 gives 0 (right), and the pattern repeats every
            // three items.
            int column = (parent.getChildAdapterPosition(view) + 1) % 3;

            if (column == 1) {
                // Integer math on pixels. For example, spacing 15 gives the left cell right=10,
                // the middle cell 5 on each side, and the right cell left=10, so each cell gives
                // up 10 pixels. With spacing 14 the values become 8 and 4.
                outRect.right = spacing / 3 * 2;
            } else if (column == 0) {
                outRect.left = spacing / 3 * 2;
            } else {
                outRect.right = spacing / 3;
                outRect.left = spacing / 3;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        //状态栏
        if (mTranslucentStatusBar) {
            // When the status bar is translucent, the root view is pushed down by the status bar
            // height so the content does not sit under it.
            rootView.setPadding(rootView.getPaddingLeft(),
                    DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        initView();
        // setupRecyclers must come before reloadDetail, because the detail and similar-trade
        // callbacks add items to the adapters it creates.
        setupRecyclers();
        reloadDetail();
        initListener();
    }

    @Override
    public void onDestroy() {
        // Stops and frees any video player still running when the page is destroyed, so playback
        // does not outlive the screen.
        super.onDestroy();
        //释放所有视频
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes false with the current flag and keeps the returned value, which onResume hands
        // back when it passes true.
        videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaused = VideoPlayback.setVideoPause(true, videoPaused);
    }

    private void applyStatus(BeanStatus beanStatus) {
        // The stored statusCode is what onClick switches on. Each case below sets button texts and
        // colors for the owner or non-owner view.
        statusCode = beanStatus.getCodeX();
        String statusColor = beanStatus.getColor();

        if (TextUtils.isEmpty(beanStatus.getImage())) {
            ivCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(this, beanStatus.getImage(), ivCheck);
        }
        // Statuses 5 (non-owner), 6, 0 and 9 take their background from the server color. Any
        // status without a case hides the action bar and the similar-trades block.
        switch (statusCode) {
            case 1:  //审核失败
                if (!isOwnTrade) {
                    btnBuySell.setText(R.string.audit_failed);
                    btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_RED));
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                }
                break;
            case 2: //审核成功
                if (!isOwnTrade) {
                    btnBuySell.setText(R.string.audit_successful);
                    btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_GREEN));
                    btnDelete.setVisibility(View.GONE);
                } else {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_AMBER));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                }
                break;
            case 3: //上架
                if (!isOwnTrade) {
                    // For a listing reserved for a member, only that member sees "buy now". Every
                    // other logged-in buyer sees a gray label and gets isDesignatedOther. In both
                    // cases the bargain entry is hidden.
                    if (trade != null && (trade.getSpecifyMemId() > 0)) {
                        BeanUser beanUser = UserSession.getInstance().getCurrentUser();
                        // When there is no current user object, this check is skipped and the else
                        // branch shows "buy now", although any tap still goes through the login
                        // check first.
                        if (beanUser != null && !beanUser.getUserId().equals(String.valueOf(trade.getSpecifyMemId()))) {
                            btnBuySell.setText(R.string.sold_to_designated_players_only);
                            btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                            isDesignatedOther = true;
                            ivBargain.setVisibility(View.GONE);
                        } else {
                            btnBuySell.setText(R.string.buy_now);
                            btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_ORANGE));
                            ivBargain.setVisibility(View.GONE);
                        }
                    } else {
                        btnBuySell.setText(R.string.buy_now);
                        btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_ORANGE));
                    }

                    btnDelete.setVisibility(View.GONE);
                    ivCollection.setVisibility(View.VISIBLE);
                } else {
                    btnBuySell.setText(R.string.off_the_shelf);
                    btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_AMBER));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                    ivCollection.setVisibility(View.GONE);
                    ivBargain.setVisibility(View.GONE);
                }

                break;
            case 4: //下架
                if (!isOwnTrade) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.removed_from_the_shelf);
                    btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                } else {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createColorBackground(COLOR_AMBER));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                }

                break;
            case 5: //关闭
                // For a closed listing, only its owner (order or trade) gets the delete button.
                // Everyone else sees a cancelled label in the server color.
                if (isOwnOrder || isOwnTrade) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.delete);
                    btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                } else {
                    btnBuySell.setText(R.string.trumpet_has_been_cancelled);
                    btnBuySell.setBackgroundDrawable(createColorBackground(statusColor));
                    btnDelete.setVisibility(View.GONE);
                }
                break;
            case 6:
                btnBuySell.setText(R.string.the_trumpet_is_trading);
                btnBuySell.setBackgroundDrawable(createColorBackground(statusColor));
                btnDelete.setVisibility(View.GONE);
                break;
            case 0: //待审核
            case 9:
                btnBuySell.setText(R.string.the_trumpet_is_under_review);
                btnBuySell.setBackgroundDrawable(createColorBackground(statusColor));
                btnDelete.setVisibility(View.GONE);
                break;
            case 7://已出售
                btnBuySell.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(createColorBackground(COLOR_GRAY));
                btnDelete.setText(R.string.role_sold);
                ivCollection.setVisibility(View.VISIBLE);
                break;
            default:
                llAction.setVisibility(View.INVISIBLE);
                llMoreConsumer.setVisibility(View.GONE);
                break;
        }
    }

    private void submitBargain() {
        LoadingHelper.show(mActivity);
        // The server decides whether bargaining is allowed before the dialog opens. A refusal only
        // dismisses the loading indicator, without a message.
        GameApi.getInstance().checkBargain(mActivity, String.valueOf(getTradeId()), new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String message) {
                LoadingHelper.dismiss();
            }

            @Override
            public void onOk(JBeanBase o) {
                LoadingHelper.dismiss();
                showBargainDialog();
            }
        });
    }
}
