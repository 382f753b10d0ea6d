/*
 * Shows one pick-up order, passed in as a serialized BeanXiaoHaoOrder, and offers actions on it
 * that depend on the order's status. start opens the screen with request code 1. initData reads
 * the order from the intent, and initView, called from onCreate, fills the views and wires the two
 * action buttons by status. Payment goes through requestPayUrl to a web page opened for result,
 * while cancel and delete go through dialogs to changeOrderStatus. A successful status change, or
 * a RESULT_OK from the pay page, sets RESULT_OK and closes the screen, so the opening fragment
 * receives the outcome.
 */
package com.a3733.gamebox.ui.pickup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melsavio.libraries.base.HMBaseActivity;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanPickUp;
import com.a3733.gamebox.bean.BeanPlatform;
import com.a3733.gamebox.bean.BeanStatus;
import com.a3733.gamebox.bean.BeanTradeSnapShot;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanXiaoHaoPayUrl;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.dialog.TradeCancelWaitToPayDialog;
import com.a3733.gamebox.widget.dialog.TradeLoginTipDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.DialogUtil;
import util.ActivityLauncher;
import util.TimeFormatter;
import util.ToastUtil;
import util.DensityUtil;
import util.ClickUtil;
import helper.NumberUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.GameTextStyler;

public class PickUpOrderDetailActivity extends HMBaseActivity {

    /**
     * Intent extra key under which start stores the order and initData reads it back.
     */
    public static final String EXTRA_ORDER_BEAN = "order_bean";
    /**
     * Order shown on this screen; it stays null when the extra is missing, and then initView binds
     * nothing.
     */
    public BeanXiaoHaoOrder order;

    @BindView(R.id.tvCurrentState)
    TextView tvCurrentState;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivGameIcon)
    ImageView ivGameIcon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvServerArea)
    TextView tvServerArea;
    @BindView(R.id.tvXiaoHaoID)
    TextView tvXiaoHaoID;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.tvTradeId)
    TextView tvTradeId;
    @BindView(R.id.tvTradeNo)
    TextView tvTradeNo;
    @BindView(R.id.tvCreatedAt)
    TextView tvCreatedAt;
    @BindView(R.id.tvPayTime)
    TextView tvPayTime;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.ll_orderItem)
    LinearLayout llOrderItem;
    @BindView(R.id.ll_tradeIdItem)
    LinearLayout llTradeIdItem;
    @BindView(R.id.ll_tradeNoItem)
    LinearLayout llTradeNoItem;
    @BindView(R.id.ll_creataAtItem)
    LinearLayout llCreataAtItem;
    @BindView(R.id.ll_payTimeItem)
    LinearLayout llPayTimeItem;
    @BindView(R.id.ll_payModeItem)
    LinearLayout llPayModeItem;
    @BindView(R.id.platformContainer)
    LinearLayout platformContainer;
    @BindView(R.id.tvTwoLevelPwd)
    TextView tvTwoLevelPwd;
    @BindView(R.id.ll_TwoLevelPwd)
    LinearLayout llTwoLevelPwd;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvAction)
    TextView tvAction;
    @BindView(R.id.tvChange)
    TextView tvChange;

    /**
     * A null order is refused with a toast instead of opening an empty screen. Otherwise the
     * screen is launched for result with request code 1, so a RESULT_OK set here reaches the
     * fragment.
     */
    public static void start(Fragment fragment, BeanXiaoHaoOrder bean) {
        if (bean == null) {
            ToastUtil.showToast(fragment.getContext(), fragment.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(fragment.getContext(), PickUpOrderDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_BEAN, bean);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_up_order_detail;
    }

    @Override
    public void initData() {
        // Must run before initView, which reads this field.
        order = (BeanXiaoHaoOrder) getIntent().getSerializableExtra(EXTRA_ORDER_BEAN);
    }

    // status 2 cancels an unpaid order, 100 deletes it
    public final void changeOrderStatus(String orderId, String status){
        // On success, shows the server message, sets RESULT_OK and finishes; on failure only a
        // toast is shown and the screen stays open.
        GameApi.getInstance().changePickUpOrderStatus(mActivity, orderId, status, new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String msg) {
                ToastUtil.showToast(mActivity, msg);
            }

            @Override
            public void onOk(JBeanBase bean) {
                ToastUtil.showToast(mActivity, bean.getMsg());
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public final void requestPayUrl(String orderId){
        // The third argument is passed as a fixed string. The web page opens only when the
        // response, its data and its pay URL are all present, so a successful reply without a URL
        // does nothing visible. The page is started with request code 1, so its RESULT_OK is
        // relayed by onActivityResult.
        GameApi.getInstance().getPayUrl(mActivity, orderId, "202",
                new HttpCallback<JBeanXiaoHaoPayUrl>() {
                    @Override
                    public void onOk(JBeanXiaoHaoPayUrl jBeanPayUrl) {
                        if(jBeanPayUrl != null){
                            JBeanXiaoHaoPayUrl.DataBean dataBean = jBeanPayUrl.getData();
                            if(dataBean != null) {
                                String currenPayUrl = dataBean.getPayUrl();
                                if(!isEmpty(currenPayUrl)){
                                    WebViewActivity.startByOrder(mActivity, currenPayUrl, 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNg(int code, String msg) {
                        ToastUtil.showToast(mActivity, msg);
                    }
                });
    }

    /**
     * Styles a button by code: 1 to 5 set both the text colour and a matching background shape, 6
     * sets only the grey text colour, and any other code leaves styling untouched. An empty text
     * leaves visibility and text as the layout had them. For example, the status 0 case passes 2
     * for the pay button and 5 for cancel.
     */
    public final void setActionButton(TextView tvChange, String text, int action){
        if (!TextUtils.isEmpty(text)) {
            tvChange.setVisibility(View.VISIBLE);
            tvChange.setText(text);
        }
        switch (action){
            case 1 :
                tvChange.setTextColor(mActivity.getResources().getColor(R.color.trade_red));
                tvChange.setBackgroundResource(R.drawable.shape_trade_red);
                break;
            case 2 :
                tvChange.setTextColor(mActivity.getResources().getColor(R.color.trade_yellow));
                tvChange.setBackgroundResource(R.drawable.shape_trade_yellow);
                break;
            case 3 :
                tvChange.setTextColor(mActivity.getResources().getColor(R.color.trade_blue));
                tvChange.setBackgroundResource(R.drawable.shape_trade_blue);
                break;
            case 4 :
                tvChange.setTextColor(mActivity.getResources().getColor(R.color.trade_green));
                tvChange.setBackgroundResource(R.drawable.shape_trade_green);
                break;
            case 5 :
                tvChange.setTextColor(mActivity.getResources().getColor(R.color.trade_grey888));
                tvChange.setBackgroundResource(R.drawable.shape_trade_grey);
                break;
            case 6 :
                tvChange.setTextColor(mActivity.getResources().getColor(R.color.trade_grey888));
                break;
            default:
                break;
        }
    }

    public final void initView() {
        // Everything below depends on order being set; with no order the views keep their layout
        // defaults and no click handlers are attached.
        if(null != order) {
            BeanStatus beanStatus = order.getStatusInfo();
            if(null != beanStatus) {
                String color = beanStatus.getColor();
                String str = beanStatus.getStr();
                tvCurrentState.setTextColor(Color.parseColor(color));
                tvCurrentState.setText(str);
            }
            String rmb = order.getRmb();
            // Only the currency sign is shrunk to 12dp, because the span covers index 0 to 1. For
            // rmb "6.00" the text is "￥6.00", and only "￥" is resized while the digits keep the
            // view's size.
            SpannableString spannableString = new SpannableString("￥" + rmb );
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPrice.setText(spannableString);
            BeanGame game = order.getGame();
            if(null != game) {
                String icon = game.getTitlepic();
                if (icon != null) {
                    ImageLoader.loadRounded(mActivity, icon, ivGameIcon, 6, R.drawable.shape_place_holder);
                }

                GameTextStyler.bindTitles(tvTitle, tvSubTitle, game);
            }
            if (!TextUtils.isEmpty(order.getGameArea())) {
                tvServerArea.setText(String.format(getString(R.string.regional_service_2), order.getGameArea()));
            }
            // The trumpet ID line is always written, unlike the server area, which is set only
            // when non-empty.
            tvXiaoHaoID.setText(String.format(getString(R.string.trumpet_id_lowercase), order.getXhId()));

            List<BeanPlatform> platformList = order.getPlatforms();
            GameTextStyler.showPlatforms(mActivity, platformContainer, platformList);

            BeanTradeSnapShot srotSnapshot = order.getTradeSnapshot();
            // Both default to empty, so without a trade snapshot the trade ID and secondary
            // password rows are hidden below.
            String tradeId = "", secret = "";
            if(null != srotSnapshot){
                tradeId = String.valueOf(srotSnapshot.getTradeId());
                secret = srotSnapshot.getSecret();
            }
            String orderId = order.getOrderId();
            String tradeNo = order.getTradeNo();
            long createTime = order.getCreateTime();
            long payTime = order.getPayTime();
            String payTypeStr = order.getPayModeStr();

            // Each detail row is hidden when its value is empty and filled otherwise.
            if(isEmpty(orderId)) llOrderItem.setVisibility(View.GONE);
            else tvOrderId.setText(orderId);

            if(isEmpty(tradeId)) llTradeIdItem.setVisibility(View.GONE);
            else tvTradeId.setText(tradeId);

            if(isEmpty(tradeNo)) llTradeNoItem.setVisibility(View.GONE);
            else tvTradeNo.setText(tradeNo);

            String timeString = TimeFormatter.format(createTime, TimeFormatter.DEFAULT_FORMAT);
            if(isEmpty(timeString)) llCreataAtItem.setVisibility(View.GONE);
            else tvCreatedAt.setText(timeString);

            // A pay time of 0 hides the row; only a nonzero time is formatted.
            if(payTime == 0) llPayTimeItem.setVisibility(View.GONE);
            else {
                String payTimeString = TimeFormatter.format(payTime, TimeFormatter.DEFAULT_FORMAT);
                if (!isEmpty(payTimeString)) tvPayTime.setText(payTimeString);
            }

            if(isEmpty(payTypeStr)) llPayModeItem.setVisibility(View.GONE);
            else tvPayType.setText(String.format("%s%s", payTypeStr, getString(R.string.payment)));

            if(isEmpty(secret)) llTwoLevelPwd.setVisibility(View.GONE);
            else tvTwoLevelPwd.setText(secret);

            int status = order.getStatus();
            long hours = order.getCountdown()/60;

            // Status 0 shows pay and cancel, 1 shows login help and delete, and 2 shows only
            // delete; the edit button is hidden in each of these. Any other status leaves all
            // three buttons as the layout defines them.
            switch (status){
                case 0 :
                    tvEdit.setVisibility(View.GONE);
                    setActionButton(tvAction, getString(R.string.payment), 2);
                    setActionButton(tvChange, getString(R.string.cancel), 5);
                    break;
                case 1 :
                    tvEdit.setVisibility(View.GONE);
                    setActionButton(tvAction, getString(R.string.how_to_login), 2);
                    setActionButton(tvChange, getString(R.string.delete), 5);
                    break;
                case 2 :
                    tvEdit.setVisibility(View.GONE);
                    tvAction.setVisibility(View.GONE);
                    setActionButton(tvChange, getString(R.string.delete), 5);
                    break;
            }

            // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
            // cannot request two pay URLs. The status and orderId used by the handler are the
            // values read during this bind.
            RxView.clicks(tvAction)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            switch (status){
                                case 0:
                                    if (!isEmpty(orderId)) {
                                        requestPayUrl(orderId);
                                    }
                                    break;
                                case 1 :
                                    new TradeLoginTipDialog(mActivity).show();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

            // The second button is handled by OrderChangeClickConsumer, which receives the same
            // status and order ID and is throttled the same way.
            RxView.clicks(tvChange)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(new OrderChangeClickConsumer(this, status, orderId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 covers the pay web page opened by requestPayUrl. A RESULT_OK from it is
        // passed on to this screen's caller before finishing, and other results leave the screen
        // open.
        if (requestCode == 1 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.ivBack, R.id.llPickUp})
    public void onClick(View view) {
        // Drops taps that ClickUtil judges too quick in succession.
        if (ClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPickUp:
                BeanPickUp bean = new BeanPickUp();
                // The order's recycle ID is converted with NumberUtil.toInt to build the bean that
                // opens the pick-up detail.
                bean.setId(NumberUtil.toInt(order.getRecycleId()));
                PickUpDetailActivity.start(mActivity, bean);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLauncher.setStatusBarTransparent(mActivity, true);

        // initView needs the bound views and the order, so it is called only after super.onCreate
        // returns.
        initView();
    }

    /**
     * Click handler for the second button, written as a static class that holds the activity,
     * status and order ID explicitly. Status 0 asks whether to cancel the unpaid order, and status
     * 1 or 2 asks to confirm a deletion that cannot be restored.
     */
    private static class OrderChangeClickConsumer implements Consumer<Object> {
        private final PickUpOrderDetailActivity activity;
        private final int status;
        private final String orderId;

        private OrderChangeClickConsumer(PickUpOrderDetailActivity activity, int status, String orderId) {
            this.activity = activity;
            this.status = status;
            this.orderId = orderId;
        }

        @Override
        public void accept(Object o) throws Exception {
            switch (status){
                case 0:
                    TradeCancelWaitToPayDialog dialog = new TradeCancelWaitToPayDialog(activity.mActivity);
                    dialog.setUserCancelWaitToPay(new CancelWaitToPayListener(this))
                            .show();
                    break;
                case 1 :
                case 2 :
                    DialogUtil.showConfirm(activity.mActivity, null,
                            activity.getString(R.string.it_cannot_be_restored_after_deletion),
                            new DeleteConfirmListener(this));
                default:
                    break;
            }
        }

        /**
         * Choosing cancel sends status 2 through changeOrderStatus; declining sends the user on to
         * payment through requestPayUrl.
         */
        private static class CancelWaitToPayListener implements TradeCancelWaitToPayDialog.UserCancelWaitToPayListener{
            final OrderChangeClickConsumer consumer;

            public CancelWaitToPayListener(OrderChangeClickConsumer consumer) {
                this.consumer = consumer;
            }

            @Override
            public void onChoose(boolean isCancelWaitToPay) {
                if(isCancelWaitToPay){
                    consumer.activity.changeOrderStatus(consumer.orderId, String.valueOf(2));
                }else{
                    consumer.activity.requestPayUrl(consumer.orderId);
                }
            }
        }

        /**
         * Deletes with status 100 whatever the which argument is.
         */
        private static class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener{
            final OrderChangeClickConsumer consumer;

            public DeleteConfirmListener(OrderChangeClickConsumer consumer) {
                this.consumer = consumer;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                consumer.activity.changeOrderStatus(consumer.orderId, String.valueOf(100));
            }
        }
    }
}
