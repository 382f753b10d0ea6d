/*
 * Shows the detail page of one small-account listing, opened with either an order bean or a trade
 * bean in the intent; when both are present, the order is used. onCreate builds the image pager
 * and the list adapters, fills the views from the order snapshot or the trade, then asks the
 * server for the trade status. The status reply drives applyStatus, which labels and colours the
 * two bottom buttons, and it also starts the favourite-state lookup. resolveTradeId sets the
 * ownership flags as a side effect, and applyStatus and the click handlers read those flags.
 * Button clicks switch on the stored status code and open dialogs that send a new trade or order
 * status. A video in the image pager pauses when the user scrolls down or pages away from the
 * first page.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.widget.MyNestedScrollView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.BuyXiaoHaoAdapter;
import com.a3733.gamebox.adapter.pageradapter.TradeImageViewPagerAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.BeanXiaoHaoTrade;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanGameStars;
import com.a3733.gamebox.bean.JBeanShareInfo;
import com.a3733.gamebox.bean.JBeanXiaoHaoCreateOrder;
import com.a3733.gamebox.bean.JBeanXiaoHaoStatus;
import com.a3733.gamebox.bean.JBeanXiaoHaoTrade;
import com.a3733.gamebox.ui.BaseActivity;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.xiaohao.trade.GameTradeMainActivity;
import com.a3733.gamebox.widget.RadiusTextView;
import com.a3733.gamebox.widget.dialog.TradeBuyToKnowDialog;
import com.a3733.gamebox.widget.dialog.TradeCancelSellDialog;
import com.a3733.gamebox.widget.dialog.TradeSoldOutDialog;
import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import video.VideoPlayback;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.List;

import image.ImageLoader;

import com.blankj.utilcode.util.ActivityUtils;
import bus.RxBus;

import util.DialogUtil;
import util.ActivityLauncher;
import util.LoadingHelper;
import util.TimeFormatter;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.account.UserSession;

import app.util.ShareHelper;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * Screen for one listing or order. The content comes only from the intent extras, and the bottom
 * action bar appears only after the status request succeeds.
 */
public class TransactionXiaoHaoDetailActivity extends BaseActivity {

    /**
     * Intent key for the trade bean. It is written by startByTrade and startByTradeForRequestCode
     * and read back in initData.
     */
    public static final String TRADE_BEAN = "trade_bean";
    /**
     * Intent key for the order bean. It is written by startByOrder and read back in initData.
     */
    public static final String ORDER_BEAN = "order_bean";
    public static final String GAME_BEAN = "game_bean";
    public static final String COLOR_BLUE = "#249BFF";//蓝
    /**
     * Button colours are passed to createBackground, which runs them through Color.parseColor, so
     * they must stay in #RRGGBB form.
     */
    public static final String COLOR_AMBER = "#FF9000";//琥珀色
    public static final String COLOR_GREY = "#A0A0A0";//灰色
    public static final String COLOR_RED = "#FF2424";//红色
    public static final String COLOR_ORANGE = "#FF9205";//橙色
    public static final String COLOR_GREEN = "#47A83A";//绿色
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivKefu)
    ImageView ivKefu;
    @BindView(R.id.scrollView)
    MyNestedScrollView scrollView;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.ivImgPic)
    ImageView ivImgPic;
    @BindView(R.id.tvGameTitle)
    TextView tvGameTitle;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.tvRecharge)
    TextView tvRecharge;
    @BindView(R.id.ivCollection)
    TextView ivCollection;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvGoldNum)
    RadiusTextView tvGoldNum;
    @BindView(R.id.tvXhDays)
    TextView tvXhDays;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.tvGameArea)
    TextView tvGameArea;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.tvGameContent)
    TextView tvGameContent;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.llMoreConsumer)
    LinearLayout llMoreConsumer;
    @BindView(R.id.tvMoreConsumer)
    TextView tvMoreConsumer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.btnBuySell)
    TextView btnBuySell;
    @BindView(R.id.btnDelete)
    TextView btnDelete;
    @BindView(R.id.flViewPagerLayout)
    FrameLayout flViewPagerLayout;
    /**
     * At most one of trade and order drives the page. Every branch in this class checks order
     * first, so an intent carrying both shows the order.
     */
    private BeanXiaoHaoTrade trade;
    private BeanXiaoHaoOrder order;
    /**
     * Taken from the bean's game in initView. loadMoreConsumer refuses to run while it is empty.
     */
    private String gameId;
    private @Nullable
    BeanGame game = null;
    private BuyXiaoHaoAdapter buyAdapter;
    private TradeBuyToKnowDialog buyToKnowDialog;
    /**
     * Slash-joined platform names built in initView. They are handed to the buy-notice dialog.
     */
    private String platformNames;
    private TradeImageViewPagerAdapter imagePagerAdapter;
    /**
     * Set by changeIndicator. onPageSelected reads it, and only while a video exists, to keep the
     * dots hidden on the first page.
     */
    private boolean indicatorHidden;
    /**
     * True when the order or trade has a non-empty video URL. It gates the video pausing on scroll
     * and on page change.
     */
    private boolean hasVideo;
    /**
     * The owner flags are written only by resolveTradeId. Both stay false while no user id is
     * available.
     */
    private boolean isOrderOwner;
    private boolean isTradeOwner;
    /**
     * Last status code from applyStatus, used by the button click switch. It is 0 until the first
     * status reply arrives, and the buy/sell switch has no case for 0.
     */
    private int statusCode;

    /**
     * A null order shows a missing-parameter toast and starts nothing. Otherwise the bean travels
     * as an extra that initData reads back with getSerializableExtra.
     */
    public static void startByOrder(Context context, BeanXiaoHaoOrder order) {
        if (order == null) {
            ToastUtil.showToast(context, "缺少参数");
            return;
        }

        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra(ORDER_BEAN, order);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Same as startByOrder, but the page is filled from a trade bean.
     */
    public static void startByTrade(Context context, BeanXiaoHaoTrade trade) {
        if (trade == null) {
            ToastUtil.showToast(context, "缺少参数");
            return;
        }

        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra(TRADE_BEAN, trade);
        ActivityLauncher.start(context, intent);
    }

    /**
     * Launches from a fragment so it gets a result. changeTradeStatus sets result code 4 before
     * finishing, and the caller can use that code to refresh its list.
     */
    public static void startByTradeForRequestCode(Fragment fragment, BeanXiaoHaoTrade trade, int requestCode) {
        Context context = fragment.getContext();
        if (trade == null) {
            ToastUtil.showToast(context, "缺少参数");
            return;
        }

        Intent intent = new Intent(context, TransactionXiaoHaoDetailActivity.class);
        intent.putExtra(TRADE_BEAN, trade);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Changes margins only when the view's layout params support margins; any other params are
     * left untouched. requestLayout makes the new margins take effect on the next layout pass.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_xiao_hao_detail;
    }

    /**
     * Only reads the two extras; either one may come back null. If both are null, initView fills
     * no content and resolveTradeId returns -1.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        order = (BeanXiaoHaoOrder) intent.getSerializableExtra(ORDER_BEAN);
        trade = (BeanXiaoHaoTrade) intent.getSerializableExtra(TRADE_BEAN);
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        DialogUtil.showConfirm(mActivity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String oid = String.valueOf(order.getOrderId());
                if (isEmpty(oid)) {
                    return;
                }

                // "2" is the order status used here. removeOrder sends "100" for the cancelled
                // (code 5) case instead.
                changeOrderStatus(oid, "2");
            }
        });
    }

    /**
     * 取消出售
     */
    private void cancelSell() {
        TradeCancelSellDialog cancelSellDialog = new TradeCancelSellDialog(mActivity);
        cancelSellDialog.setUserCancelSell(new TradeCancelSellDialog.OnCancelSellListener() {
            @Override
            public void onConfirm(boolean cancel) {
                if (cancel) {
                    String id = String.valueOf(trade.getId());
                    if (isEmpty(id)) {
                        return;
                    }
                    changeTradeStatus(id, String.valueOf(5));
                }
            }
        }).show();
    }

    /**
     * 修改订单状态
     *
     * @param orderId 订单id
     * @param status  状态
     */
    private void changeOrderStatus(String orderId, String status) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changeOrderStatus(mActivity, orderId, status, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, result.getMsg());
                finish();
            }
        });
    }

    /**
     * 修改交易状态
     *
     * @param tradeId 交易id
     * @param status  状态
     */
    private void changeTradeStatus(String tradeId, String status) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().changeTradeStatus(mActivity, tradeId, status, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void onOk(JBeanBase result) {
                LoadingHelper.dismiss();
                ToastUtil.showToast(mActivity, result.getMsg());
                Intent data = new Intent();
                mActivity.setResult(4, data);
                finish();
            }
        });
    }

    /**
     * 创建订单
     *
     * @param price 价格
     */
    private void createOrder(String ssId, String price) {
        LoadingHelper.show(mActivity);
        GameApi.getInstance().createXiaoHaoOrder(mActivity, ssId, price, new HttpCallback<JBeanXiaoHaoCreateOrder>() {
            @Override
            public void onOk(JBeanXiaoHaoCreateOrder result) {
                LoadingHelper.dismiss();
                buyToKnowDialog.dismiss();
                if (result != null) {
                    JBeanXiaoHaoCreateOrder.OrderBean data = result.getData();
                    if (data != null) {
                        String payUrl = data.getPayUrl();
                        if (!isEmpty(payUrl)) {
                            WebViewActivity.startByXiaoHaoDetail(mActivity, payUrl, true);
                            finish();
                        }
                    }
                }
            }

            // A failed order creation only closes the loading indicator and the dialog; no error
            // text is shown.
            @Override
            public void onNg(int code, String msg) {
                LoadingHelper.dismiss();
                buyToKnowDialog.dismiss();
            }
        });
    }

    /**
     * 加载状态
     *
     * @param tradeId 交易id
     */
    private void loadTradeStatus(int tradeId) {
        GameApi.getInstance().getTradeStatus(mActivity, String.valueOf(tradeId), new HttpCallback<JBeanXiaoHaoStatus>() {
            @Override
            public void onOk(JBeanXiaoHaoStatus result) {
                JBeanXiaoHaoStatus.DataBean data = result.getData();
                if (data != null) {
                    BeanStatus beanStatus = data.getStatusInfo();
                    if (beanStatus != null) {
                        // The action bar is shown before the buttons are styled. The scroll view's
                        // bottom margin is then set to the bar's current height so the bar does
                        // not cover the end of the content.
                        llAction.setVisibility(View.VISIBLE);
                        applyStatus(beanStatus);
                        setMargins(scrollView, 0, 0, 0, llAction.getHeight());
                        // The favourite state is fetched only after a successful status reply, so
                        // a failed status request leaves the favourite button in its layout
                        // default.
                        loadCollectStatus();
                    }
                }
            }

            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);
                if (llAction != null) {
                    // INVISIBLE hides the action bar but keeps its space in the layout.
                    llAction.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void removeOrder() {
        DialogUtil.showConfirm(mActivity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String oid = String.valueOf(order.getOrderId());
                if (isEmpty(oid)) {
                    return;
                }

                changeOrderStatus(oid, "100");
            }
        });
    }

    /**
     * 删除小号
     */
    private void removeTrade() {
        DialogUtil.showConfirm(mActivity, null, getString(R.string.it_cannot_be_restored_after_deletion), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int status) {
                String id = String.valueOf(trade.getId());
                if (isEmpty(id) || isEmpty("100")) {
                    return;
                }

                changeTradeStatus(id, "100");
            }
        });
    }

    /**
     * Public hook that records whether the pager dots should hide and applies it right away.
     * onPageSelected later re-applies the flag, but only while the first page is showing and a
     * video exists.
     */
    public void changeIndicator(boolean hidden) {
        indicatorHidden = hidden;
        if (indicator != null) {
            indicator.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Pauses the video once the scroll offset reaches half the display width, and resumes it below
     * that. For example, on a 1080 px wide display, scrollY 540 pauses and 539 resumes. A resume
     * is skipped when the user paused the video.
     */
    private void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int screenHeight = mActivity.getResources().getDisplayMetrics().widthPixels;
                if (hasVideo) {
                    controlVideo(scrollY >= screenHeight / 2);
                }
            }
        });
    }

    private void initView() {
        // The customer-service icon and the similar-listings block start hidden in both branches.
        ivKefu.setVisibility(View.INVISIBLE);
        llMoreConsumer.setVisibility(View.GONE);

        if (null != order) {
            int xhId = order.getXhId();
            BeanTradeSnapShot snapShot = order.getTradeSnapshot();
            // An order with no snapshot closes the page at once, because every displayed field
            // below comes from the snapshot.
            if (null == snapShot) {
                finish();
                return;
            }

            String desc = snapShot.getDesc();
            String gameArea = snapShot.getGameArea();
            String gameTitle = snapShot.getTitle();
            String twoLevelPwd = snapShot.getSecret();

            // The secondary password row is shown only when the snapshot carries a non-empty
            // value.
            if (isEmpty(twoLevelPwd)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(twoLevelPwd);
            }

            tvXiaoHaoID.setText(String.format(getString(R.string.trumpet_id2), xhId));
            tvGameArea.setText(String.format(getString(R.string.regional_service), gameArea));
            tvGameContent.setText(gameTitle);
            // The description row is hidden when the description is null or empty, instead of
            // showing blank text.
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            // The game is also kept in a field, because the more-listings links pass it on.
            game = order.getGame();
            if (null != game) {
                gameId = game.getId();

                String imgPic = game.getTitlepic();
                String title = game.getTitle();

                tvGameTitle.setText(title);

                // Only a null URL skips the cover load; an empty string still goes to the loader
                // with the placeholder.
                if (null != imgPic) {
                    ImageLoader.loadRounded(mActivity, imgPic, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                }
            }

            //上架时间
            long showTime = snapShot.getShowTime();
            String price = snapShot.getPrice();
            int goldNum = order.getGoldNum();
            String paySum = snapShot.getPaySum();
            String date = TimeFormatter.format(showTime, TimeFormatter.DEFAULT_FORMAT);

            // In the order branch the price is already a string, so it is prefixed as is. The
            // trade branch formats a float instead.
            tvPrice.setText("￥" + price);
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            // A rebate of 0 gold hides the gold badge. For example, goldNum 30 fills the template
            // and shows the badge.
            tvGoldNum.setVisibility(goldNum != 0 ? View.VISIBLE : View.GONE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            // An order whose show time is 0 displays the not-on-shelf text instead of a formatted
            // epoch date. The trade branch has no such check.
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder), showTime == 0 ? getString(R.string.not_on_the_shelf) : date));

            List<String> images = snapShot.getImages();
            setupImages(images);

            List<BeanPlatform> platforms = order.getPlatforms();
            // Used later by the buy-notice dialog; an empty or null list gives "".
            platformNames = joinPlatformNames(platforms);
        } else if (null != trade) {
            int xhId = trade.getXhId();//小号id
            String desc = trade.getDesc();//描述
            String gameArea = trade.getGameArea();//游戏大区
            String gameTitle = trade.getTitle();//游戏内容
            String twoLevelPwd = trade.getSecret();//二级密码为空则隐藏

            //二级密码为空则隐藏  否则添加
            if (isEmpty(twoLevelPwd)) {
                tvTwoLevelPwd.setVisibility(View.GONE);
            } else {
                tvTwoLevelPwd.setVisibility(View.VISIBLE);
                tvTwoLevelPwd.setText(twoLevelPwd);
            }

            tvXiaoHaoID.setText(String.format(getString(R.string.trumpet_id2), xhId));
            tvGameArea.setText(String.format(getString(R.string.regional_service), gameArea));
            tvGameContent.setText(gameTitle);
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            } else {
                tvDesc.setVisibility(View.GONE);
            }

            game = trade.getGame();
            if (null != game) {
                gameId = game.getId();

                String imgPic = game.getTitlepic();
                String title = game.getTitle();

                tvGameTitle.setText(title);

                if (null != imgPic) {
                    ImageLoader.loadRounded(mActivity, imgPic, ivImgPic, 6.0F, R.drawable.shape_place_holder);
                }
            }

            //上架时间
            long showTime = trade.getShowTime();
            // The trade price is a float, and %s prints it through Float.toString. For example,
            // 12.5f shows "￥12.5" and 12f shows "￥12.0".
            float price = trade.getPrice();//出售金额 ：number
            int goldNum = trade.getGoldNum();//返利金币： number
            String paySum = trade.getPaySum();//充值总额：string
            String date = TimeFormatter.format(showTime, TimeFormatter.DEFAULT_FORMAT);

            tvPrice.setText(String.format("￥%s", price));
            tvGoldNum.setText(String.format(getString(R.string.return_gold_coins), goldNum));
            tvGoldNum.setVisibility(goldNum != 0 ? View.VISIBLE : View.GONE);
            tvRecharge.setText(String.format(getString(R.string.total_value), paySum));
            tvShowTime.setText(String.format(getString(R.string.shelf_time_placeholder), date));

            int xhDays = trade.getXhDays();//小号年龄：number
            // Only the trade branch shows the account age, and only when it is not 0. The view
            // keeps its layout visibility otherwise.
            if (xhDays != 0) {
                tvXhDays.setText(String.format(getString(R.string.the_trumpet_has_been_created2), xhDays));
                tvXhDays.setVisibility(View.VISIBLE);
            }

            // The discount label reads the game bean. A missing game or an empty discount makes it
            // INVISIBLE, which keeps the row's spacing.
            String discount = null != game ? game.getDiscount() : null;
            if (isEmpty(discount)) {
                tvDiscount.setVisibility(View.INVISIBLE);
            } else {
                tvDiscount.setText(discount);
                tvDiscount.setVisibility(View.VISIBLE);
            }

            List<String> images = trade.getImages();
            setupImages(images);

            List<BeanPlatform> platforms = trade.getPlatforms();
            platformNames = joinPlatformNames(platforms);
        }

        // Runs for both branches, and even when neither bean is present.
        setupArrowDrawables();
    }

    /**
     * Requests share data with type "3" and the resolved trade id, then opens the share dialog
     * with whatever comes back. Failures are silent.
     */
    private void share() {
        GameApi.getInstance().getShareInfo(mActivity, "3", String.valueOf(resolveTradeId()), new HttpCallback<JBeanShareInfo>() {
            @Override
            public void onOk(JBeanShareInfo result) {
                ShareHelper.showShareDialog(mActivity, result.getData().getShareInfo());
            }

            @Override
            public void onNg(int code, String msg) {
            }
        });
    }

    /**
     * Skipped entirely for guests, so the favourite button keeps its layout state. The request
     * uses type "5" with the trade id, and status 1 marks the button selected.
     */
    private void loadCollectStatus() {
        if (UserSession.getInstance().isLoggedIn()) {
            int tradeId = resolveTradeId();

            GameApi.getInstance().getCollectStatus(String.valueOf(5), String.valueOf(tradeId), mActivity, new HttpCallback<JBeanGameStars>() {
                @Override
                public void onOk(JBeanGameStars result) {
                    ivCollection.setSelected(result.getData().getCollectionStatus() == 1);
                }

                @Override
                public void onNg(int code, String msg) {
                }
            });
        }
    }

    /**
     * Returns the trade id for the current bean and, as a side effect, records whether the
     * logged-in user owns it. The ids are compared as strings; for example, user id "1024" and
     * memId 1024 match. An order only ever sets isOrderOwner, and a trade only sets isTradeOwner.
     * With no user id, the flags keep their previous values.
     */
    private int resolveTradeId() {
        String memId = UserSession.getInstance().getUserId();
        int tradeId = -1;
        if (order != null) {
            if (!isEmpty(memId)) {
                isOrderOwner = memId.equals(String.valueOf(order.getMemId()));
            }
            BeanTradeSnapShot snapShot = order.getTradeSnapshot();
            // An order's trade id lives in its snapshot, and -1 is returned when the snapshot is
            // missing.
            tradeId = snapShot != null ? snapShot.getTradeId() : -1;
        } else if (trade != null) {
            if (!isEmpty(memId)) {
                isTradeOwner = memId.equals(String.valueOf(trade.getMemId()));
            }
            tradeId = trade.getId();
        }
        return tradeId;
    }

    /**
     * Fetches page 1 of listings for this game, with fixed filter values and the given id as the
     * last argument. At most three results are shown: with five results, items 0 to 2 are added.
     */
    private void loadMoreConsumer(int id) {
        if (isEmpty(gameId)) {
            ToastUtil.showToast(mActivity, getString(R.string.missing_game_id_parameter));
            return;
        }

        GameApi.getInstance().getTradeList(mActivity, 1, "0",
                "1", "0", "0", gameId, String.valueOf(id), new HttpCallback<JBeanXiaoHaoTrade>() {
                    @Override
                    public void onOk(JBeanXiaoHaoTrade result) {
                        JBeanXiaoHaoTrade.DataBean data = result.getData();
                        if (null != data) {
                            List<BeanXiaoHaoTrade> xhList = data.getList();
                            if (!xhList.isEmpty()) {
                                llMoreConsumer.setVisibility(View.VISIBLE);
                                boolean hasMore = xhList.size() > 3;
                                buyAdapter.addItems(hasMore ? xhList.subList(0, 3) : xhList, true);

                                // With fewer than three results, the see-more link is hidden and
                                // the list gets its own bottom margin. That margin is the action
                                // bar height plus 10 dp when the bar is showing, and 60 dp
                                // otherwise. Exactly three keeps the link.
                                if (xhList.size() < 3) {
                                    tvMoreConsumer.setVisibility(View.GONE);
                                    setMargins(recyclerView, 0, 0, 0, llAction.isShown() ? llAction.getHeight() + DensityUtil.dp2px(10.0F) : DensityUtil.dp2px(60.0F));
                                }

                            } else {
                                llMoreConsumer.setVisibility(View.GONE);
                            }

                            // When the block is hidden, the bottom gap moves to the game card.
                            // Either way, the scroll view's own bottom margin is reset to 0
                            // afterwards.
                            if (llMoreConsumer.getVisibility() == View.GONE) {
                                setMargins(cardView, DensityUtil.dp2px(10.0F), 0, DensityUtil.dp2px(10.0F), llAction.isShown() ? llAction.getHeight() + DensityUtil.dp2px(10.0F) : DensityUtil.dp2px(60.0F));
                            }

                            setMargins(scrollView, 0, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        ToastUtil.showToast(mActivity, msg);
                    }
                });
    }

    /**
     * Stores the status code for the click handlers and restyles the buttons. Branches that hide a
     * button only set GONE, so a button hidden here is not shown again by this method. The status
     * icon appears only when the server sends an image URL.
     */
    private void applyStatus(BeanStatus beanStatus) {
        statusCode = beanStatus.getCodeX();
        String color = beanStatus.getColor();

        String image = beanStatus.getImage();

        if (TextUtils.isEmpty(image)) {
            ivCheck.setVisibility(View.GONE);
        } else {
            ivCheck.setVisibility(View.VISIBLE);
            ImageLoader.loadUrlDefault(this, image, ivCheck);
        }

        switch (statusCode) {
            // Code 1: the owner can only cancel the sale, while other users see a red
            // failed-review label.
            case 1: {
                if (isTradeOwner) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                } else {
                    btnBuySell.setText(R.string.audit_failed);
                    btnBuySell.setBackgroundDrawable(createBackground(COLOR_RED));
                    btnDelete.setVisibility(View.GONE);
                }
            }
            break;
            // Code 2: the owner gets a put-on-shelf button (handled as status 3 in onClick) plus
            // cancel, while other users see a green label.
            case 2: {
                //通过审核
                if (isTradeOwner) {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createBackground(COLOR_ORANGE));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                } else {
                    btnBuySell.setText(R.string.audit_successful);
                    btnBuySell.setBackgroundDrawable(createBackground(COLOR_GREEN));
                    btnDelete.setVisibility(View.GONE);
                }
            }
            break;
            // Code 3: the owner can take the listing down (status 4) or cancel it. Other users get
            // the buy button, and the favourite button is made visible.
            case 3: {
                //出售中
                if (isTradeOwner) {
                    btnBuySell.setText(R.string.off_the_shelf);
                    btnBuySell.setBackgroundDrawable(createBackground(COLOR_ORANGE));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                } else {
                    btnBuySell.setText(R.string.buy_now);
                    btnBuySell.setBackgroundDrawable(createBackground(COLOR_AMBER));
                    btnDelete.setVisibility(View.GONE);
                    ivCollection.setVisibility(View.VISIBLE);
                }
            }
            break;
            // Code 4: the owner can put the listing back on the shelf. For other users, the delete
            // button becomes a grey label saying the listing was removed.
            case 4: {
                //已下架
                if (isTradeOwner) {
                    btnBuySell.setText(R.string.grounding);
                    btnBuySell.setBackgroundDrawable(createBackground(COLOR_ORANGE));
                    btnDelete.setText(R.string.cancel_a_sale);
                    btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                } else {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.removed_from_the_shelf);
                    btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                }
            }
            break;
            // Code 5 is the only case that also checks isOrderOwner. The owner gets a delete
            // button, and other users get a label in the server-supplied colour, which must parse
            // as a colour string.
            case 5: {
                //已取消
                if (isOrderOwner || isTradeOwner) {
                    btnBuySell.setVisibility(View.GONE);
                    btnDelete.setText(R.string.delete);
                    btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                } else {
                    btnBuySell.setText(R.string.trumpet_has_been_cancelled);
                    btnBuySell.setBackgroundDrawable(createBackground(color));
                    btnDelete.setVisibility(View.GONE);
                }
            }
            break;
            // Codes 0 and 9 share the under-review label. It is coloured with the server's colour
            // for every viewer.
            case 0://待审核
            case 9: {
                btnBuySell.setText(R.string.the_trumpet_is_under_review);
                btnBuySell.setBackgroundDrawable(createBackground(color));
                btnDelete.setVisibility(View.GONE);
            }
            break;
            case 6: {
                //交易中
                btnBuySell.setText(R.string.the_trumpet_is_trading);
                btnBuySell.setBackgroundDrawable(createBackground(color));
                btnDelete.setVisibility(View.GONE);
            }
            break;
            // Code 7 turns the delete button into a grey sold label for everyone and shows the
            // favourite button.
            case 7: {
                //售卖成功
                btnBuySell.setVisibility(View.GONE);
                btnDelete.setBackgroundDrawable(createBackground(COLOR_GREY));
                btnDelete.setText(R.string.role_sold);
                ivCollection.setVisibility(View.VISIBLE);
            }
            break;
            // Unknown codes hide the whole action bar, keeping its space, and also hide the
            // similar-listings block.
            default: {
                llAction.setVisibility(View.INVISIBLE);
                llMoreConsumer.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * Must run before initView, because setupImages hands data to this adapter.
     */
    private void initPagerAdapter() {
        imagePagerAdapter = new TradeImageViewPagerAdapter();
    }

    /**
     * The adapter is filled by loadMoreConsumer, at most three items at a time.
     */
    private void initRecyclerView() {
        buyAdapter = new BuyXiaoHaoAdapter(mActivity, false);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(buyAdapter);
    }

    /**
     * 设置图片/视频轮播及指示器
     */
    private void setupImages(List<String> images) {
        // The media area is hidden when there are no images, even if a video URL exists.
        flViewPagerLayout.setVisibility(images == null || images.isEmpty() ? View.GONE : View.VISIBLE);
        if (images != null && !images.isEmpty()) {
            //加载第一张图片，重新设置flViewPagerLayout的尺寸
            String picUrl = images.get(0);
            loadCoverImage(picUrl);
        }

        String videoUrl = "";

        if (null != order) {
            videoUrl = order.getVideoUrl();
            hasVideo = !isEmpty(videoUrl);

            // The adapter receives the whole bean and builds its pages from it, including the
            // video page.
            imagePagerAdapter.setOrderData(mActivity, order);
        } else if (null != trade) {
            videoUrl = trade.getVideoUrl();
            hasVideo = !isEmpty(videoUrl);

            imagePagerAdapter.setTradeData(mActivity, trade);
        }

        // The offscreen limit equals the image count, so that many pages stay alive on each side.
        if (images != null)
            viewPager.setOffscreenPageLimit(images.size());

        viewPager.setAdapter(imagePagerAdapter);

        //indicator
        if (images != null && !images.isEmpty()) {
            // One dot is drawn per image, plus one for the video. For example, three images and a
            // video give four dots, with the first one green.
            indicator.removeAllViews();
            int size = images.size();
            if (!TextUtils.isEmpty(videoUrl)) {
                size += 1;
            }

            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(mActivity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(15.0F), DensityUtil.dp2px(15.0F));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundResource(i == 0 ? R.mipmap.ic_green : R.mipmap.ic_white);
                imageView.setLayoutParams(layoutParams);
                indicator.addView(imageView);
            }
        }

        // This listener is added each time setupImages runs, which is once per initView.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Logs every scroll frame at error level.
                Log.e("--->", "i:" + position + ",v:" + positionOffset + ",i1:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                // The selected page's dot turns green and all others white; this relies on the dot
                // count matching the page count.
                int count = indicator.getChildCount();
                for (int j = 0; j < count; j++) {
                    View view = indicator.getChildAt(j);
                    view.setBackgroundResource(j == i ? R.mipmap.ic_green : R.mipmap.ic_white);
                }

                if (hasVideo) {
                    // Any page other than 0 pauses the video, and returning to page 0 resumes it.
                    // The dots hide on page 0 only if changeIndicator asked for that.
                    controlVideo(viewPager.getCurrentItem() != 0);
                    indicator.setVisibility(indicatorHidden && viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 从详情页创建订单
     */
    private void createOrderFromDetail() {
        String ssId = null;
        String price = null;

        if (null != order) {
            ssId = String.valueOf(order.getSsId());
            BeanTradeSnapShot snapshot = order.getTradeSnapshot();
            if (null != snapshot) {
                price = String.valueOf(snapshot.getPrice());
            }
        } else if (null != trade) {
            ssId = String.valueOf(trade.getSsId());
            price = String.valueOf(trade.getPrice());//出售金额 ：number
        }

        createOrder(ssId, price);
    }

    /**
     * 暂停或者播放视频
     *
     * @param isPlaying true 暂停，false 继续播放
     */
    private void controlVideo(boolean isPlaying) {
        if (isPlaying) {
            try {
                if (JCVideoPlayerManager.getCurrentJcvd() != null && JCMediaManager.instance().mediaPlayer != null
                        && JCMediaManager.instance().mediaPlayer.isPlaying())
                    JCMediaManager.instance().mediaPlayer.pause();
            } catch (Exception e) {
            }
        } else {
            if (imagePagerAdapter.getVideoPlayer() != null && imagePagerAdapter.getVideoPlayer().isUserPause())
                return;
            try {
                if (JCVideoPlayerManager.getCurrentJcvd() != null
                        && JCMediaManager.instance().mediaPlayer != null && !JCMediaManager.instance().mediaPlayer.isPlaying())
                    JCMediaManager.instance().mediaPlayer.start();
            } catch (Exception e) {
            }
        }

    }

    /**
     * Builds a new drawable on each call, a rectangle with 5 dp corners, so no two buttons share
     * mutable state. For example, "#FF9000" gives an amber background; a string Color.parseColor
     * cannot read throws.
     */
    private GradientDrawable createBackground(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(5.0F));
        return gradientDrawable;
    }

    /**
     * Hides the status icon for codes 0, 1 and 9 and shows it for every other code; code 2, for
     * example, shows it.
     */
    private void setCheckVisibility(int codeX) {
        ivCheck.setVisibility(codeX == 0 || codeX == 1 || codeX == 9 ? View.GONE : View.VISIBLE);
    }

    /**
     * resolveTradeId runs first so that the ownership flags are set before the status reply
     * reaches applyStatus.
     */
    private void refreshTradeStatus() {
        loadTradeStatus(resolveTradeId());
    }

    /**
     * Loads the first image as a bitmap only to size the pager frame. The frame width is set to
     * the display width, and the height comes from one of two fixed ratios.
     */
    private void loadCoverImage(String imgUrl) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        Glide.with(mActivity)
                .asBitmap()
                .load(imgUrl)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;//整个窗口的宽
                        //图片的长宽比例
                        double whScale = (double) resource.getWidth() / resource.getHeight();
                        imagePagerAdapter.setViewLandMode(whScale < 1d);
                        //按宽高比计算flViewPagerLayout的高度
                        double bitmapHeight = screenWidth / (whScale < 1d ? 0.79 : 1.40d);
                        flViewPagerLayout.getLayoutParams().width = screenWidth;
                        flViewPagerLayout.getLayoutParams().height = (int) bitmapHeight;
                        //重新设置flViewPagerLayout的尺寸
                        flViewPagerLayout.requestLayout();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            refreshTradeStatus();
        }
    }


    // ---------------start   视频全屏处理------------------------------------
    @Override
    public void onBackPressed() {
        // While the video is fullscreen in sensor landscape, Back first returns to portrait and
        // clears the translucent navigation flag. If the fullscreen player view exists, it is
        // removed and the player handles Back, without closing the page. Otherwise the normal Back
        // runs after the orientation change.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ViewGroup vp = (ViewGroup) (findViewById(Window.ID_ANDROID_CONTENT));
            View oldF = findViewById(JCVideoPlayer.FULLSCREEN_ID);
            if (oldF != null) {
                vp.removeView(oldF);
                JCVideoPlayer.backPress();
                return;
            }
        }
        super.onBackPressed();
    }
    // --------------end  视频全屏处理-----------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are read right after the super call, so they must be bound by then.
        super.onCreate(savedInstanceState);
        ActivityLauncher.setLightStatusBar(mActivity, true);
        // With a translucent status bar, the root gets top padding equal to the status bar height
        // so the content starts below it.
        if (mTranslucentStatusBar) {
            // 顶部留出状态栏高度
            rootView.setPadding(rootView.getPaddingLeft(), DensityUtil.getStatusBarHeight(getResources()),
                    rootView.getPaddingRight(), rootView.getPaddingBottom());
        }
        // The order matters: the two adapters before initView, which feeds them, and
        // refreshTradeStatus before initListener.
        initPagerAdapter();
        initRecyclerView();
        initView();
        refreshTradeStatus();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player so no video keeps playing after the page is gone.
        JCVideoPlayer.releaseAllVideos();
    }

    // ---------------start   视频暂停后处理------------------------------------
    boolean videoPaused = false;

    @Override
    public void onPause() {
        super.onPause();
        videoPaused = VideoPlayback.setVideoPause(false, videoPaused);
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPaused = VideoPlayback.setVideoPause(true, videoPaused);
    }
    // --------------end  视频暂停后处理-----------------------------------------

    private void setupArrowDrawables() {
        // setCompoundDrawables uses the drawable's current bounds, so an 8 dp square is set first.
        // The same drawable instance is given to both links.
        Drawable arrowDrawable = getResources().getDrawable(R.mipmap.ic_arrow_right);
        arrowDrawable.setBounds(0, 0, DensityUtil.dp2px(8.0F), DensityUtil.dp2px(8.0F));
        tvMore.setCompoundDrawables(null, null, arrowDrawable, null);
        tvMoreConsumer.setCompoundDrawables(null, null, arrowDrawable, null);
    }

    /**
     * Guests are sent to login instead. Otherwise the request asks for the opposite of the current
     * favourite state. The button then follows the server's returned status, where 1 means
     * selected, rather than the requested value.
     */
    private void toggleCollect() {
        if (!UserSession.getInstance().isLoggedIn()) {
            LoginActivity.startForResult(mActivity);
            return;
        }

        int tradeId = resolveTradeId();

        GameApi.getInstance().setCollect(String.valueOf(5), String.valueOf(tradeId), !ivCollection.isSelected(), mActivity, new HttpCallback<JBeanGameStars>() {
            @Override
            public void onOk(JBeanGameStars result) {
                ivCollection.setSelected(result.getData().getStatus() == 1);
                ToastUtil.showToast(mActivity, result.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed toggle only dismisses the loading indicator and leaves the favourite
                // state unchanged.
                LoadingHelper.dismiss();
            }
        });
    }

    /**
     * Joins the non-null platform names with "/" and trims the trailing separator. For example,
     * names A and B give "A/B". A null or empty list returns "".
     */
    private String joinPlatformNames(List<BeanPlatform> platforms) {
        if (null != platforms && !platforms.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            int count = platforms.size();
            for (int i = 0; i < count; i++) {
                BeanPlatform plat = platforms.get(i);
                if (plat != null) {
                    builder.append(plat.getName()).append("/");
                }
            }
            builder.deleteCharAt(builder.length() - 1);
            return builder.toString();
        }
        return "";
    }

    @OnClick({R.id.ivQuestion, R.id.ivBack, R.id.ivShare, R.id.ivKefu, R.id.ivCollection,
            R.id.tvMore, R.id.tvMoreConsumer, R.id.btnBuySell, R.id.btnDelete, R.id.cardView})
    public void onClick(View v) {
        // Fast repeated taps are ignored before any case runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivQuestion: {
                DialogUtil.showMessage(mActivity, getString(R.string.total_recharge_of_all_current_small_area_services));
            }
            break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivShare: {
                share();
            }
            break;
            case R.id.ivCollection: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }
                toggleCollect();
            }
            break;
            case R.id.ivKefu: {
                ServiceCenterActivity.start(mActivity);
            }
            break;
            case R.id.tvMoreConsumer:
            // If the trade list screen is already in the stack, it is brought to the front and
            // told about this game through RxBus. Otherwise it is started fresh for the game. The
            // game may be null.
            case R.id.tvMore: {
                if (ActivityUtils.isActivityExistsInStack(GameTradeMainActivity.class)) {
                    ActivityLauncher.bringToFront(mActivity, GameTradeMainActivity.class);
                    RxBus.getInstance().post(new GameTradeMainActivity.GameEvent(game));
                } else {
                    GameTradeMainActivity.startByGameDetail(mActivity, game);
                }
            }
            break;
            case R.id.cardView: {
                // Reads the game from the bean again instead of using the field, and opens its
                // detail page with the cover view. If there is no game, a toast is shown.
                BeanGame game = null;
                if (null != order) {
                    game = order.getGame();
                } else if (null != trade) {
                    game = trade.getGame();
                }
                if (null != game) {
                    GameDetailActivity.start(mActivity, game, ivImgPic);
                } else {
                    ToastUtil.showToast(mActivity, getString(R.string.parameter_is_null));
                }
            }
            break;
            case R.id.btnBuySell: {
                // Every buy/sell action needs login. With any status other than 2, 3 or 4, the tap
                // does nothing.
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }

                switch (statusCode) {
                    case 3: {
                        // On-sale owner: the take-down dialog sends trade status 4 when confirmed.
                        if (isTradeOwner) {
                            TradeSoldOutDialog soldOutDialog = new TradeSoldOutDialog(mActivity);
                            soldOutDialog.setUserSoldOut(new TradeSoldOutDialog.OnSoldOutListener() {
                                @Override
                                public void onConfirm(boolean soldOut) {
                                    if (soldOut) {
                                        String id = String.valueOf(trade.getId());
                                        if (isEmpty(id)) {
                                            return;
                                        }
                                        changeTradeStatus(id, String.valueOf(4));
                                    }
                                }
                            }).show();
                        } else {
                            // On-sale non-owner: the notice dialog lists the platforms, and
                            // confirming creates the order. The dialog is kept in a field so
                            // createOrder can dismiss it.
                            buyToKnowDialog = new TradeBuyToKnowDialog(mActivity, platformNames);
                            buyToKnowDialog.setUserConfirmListener(new TradeBuyToKnowDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm(boolean confirm) {
                                    if (confirm) {
                                        createOrderFromDetail();
                                    }
                                }
                            }).show();
                        }
                    }
                    break;
                    case 2:
                    case 4: {
                        // For code 2 or 4, only the owner can act. The confirmation sends status
                        // 3, which puts the listing on sale.
                        if (isTradeOwner) {
                            DialogUtil.showConfirm(mActivity, getString(R.string.are_you_sure_to_go_on_the_shelf), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int status) {
                                    String id = String.valueOf(trade.getId());
                                    if (isEmpty(id)) {
                                        return;
                                    }
                                    changeTradeStatus(id, String.valueOf(3));
                                }
                            });
                        }
                    }
                    break;
                }
            }
            break;
            case R.id.btnDelete: {
                if (!UserSession.getInstance().isLoggedIn()) {
                    LoginActivity.startForResult(mActivity);
                    return;
                }

                // For codes 1 to 4, an order owner deletes the order and a trade owner cancels the
                // sale. Code 5 uses the removal calls instead. Other codes, and viewers who own
                // nothing, do nothing.
                switch (statusCode) {
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        if (isOrderOwner) {
                            deleteOrder();
                        } else if (isTradeOwner) {
                            cancelSell();
                        }
                    }
                    break;
                    case 5: {
                        if (isOrderOwner) {
                            removeOrder();
                        } else if (isTradeOwner) {
                            removeTrade();
                        }
                    }
                    break;
                }
            }
            break;
        }
    }
}
