/*
 * Shows one purchase order and lets the user pay it, cancel it, ask customer service for a refund,
 * or open its game. onCreate renders the order once: initView fills the fixed fields, then
 * updateStatusViews picks labels and visibility from the closed flag, the payment status and the
 * refund status. initListener then wires throttled click handlers, which read the order through
 * getOrder() when clicked rather than at setup. Cancelling goes from a confirmation dialog to a
 * closeOrder request; on success the order is changed in memory and the whole view is rendered
 * again. start() must have set currentOrder before onCreate runs, or the screen stays unfilled.
 */
package com.a3733.gamebox.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.melsavio.libraries.base.HMBaseActivity;
import cn.melsavio.libraries.util.CommonPopupWindowUtils;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanBase;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.widget.dialog.CommonDialog;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import util.ActivityLauncher;
import util.TimeFormatter;
import util.ToastUtil;

import api.GameApi;
import app.api.HttpCallback;

import app.util.CustomerServiceHelper;

/**
 * Shows one order's details. The order comes from the static currentOrder, which start() sets.
 * Each screen puts the order it was created with back there when it resumes, so it reads and acts
 * on the order it shows.
 */
public class MyOrderDetailActivity extends HMBaseActivity {
    public static final String EXTRA_ORDER_BEAN = "order_bean";
    /**
     * Values of getRefundStatus(). updateStatusViews acts only on REFUNDING and SUCC, so 0 or any
     * other value keeps the layout chosen by the payment status.
     */
    public static final int ORDER_REFUND_NO = 0;        // 未退款
    public static final int ORDER_REFUNDING = 1;        // 正在退款
    public static final int ORDER_REFUND_SUCC = 2;      // 退款成功

    /**
     * Values of getStatus(). Any other status, ORDER_DELETE included, falls to the default branch
     * of updateStatusViews and is shown as a closed transaction.
     */
    public static final int ORDER_WAIT_PAY = 1;         // 待付款
    public static final int ORDER_PAY = 2;              // 已付款

    public static final int ORDER_DELETE = 3;           // 已删除


    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvMore)
    TextView tvMore;

    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;

    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.tvOrderNoTip)
    TextView tvOrderNoTip;

    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    @BindView(R.id.tvOrderTimeCreateTip)
    TextView tvOrderTimeCreateTip;

    @BindView(R.id.tvOrderTimeCreate)
    TextView tvOrderTimeCreate;

    @BindView(R.id.tvPayTypeTip)
    TextView tvPayTypeTip;

    @BindView(R.id.tvPayType)
    TextView tvPayType;

    @BindView(R.id.tvStatus)
    TextView tvStatus;

    @BindView(R.id.tvPayPriceTip)
    TextView tvPayPriceTip;

    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;

    @BindView(R.id.tvRefundPriceTip)
    TextView tvRefundPriceTip;

    @BindView(R.id.tvRefundPrice)
    TextView tvRefundPrice;

    @BindView(R.id.tvTimeTip)
    TextView tvTimeTip;

    @BindView(R.id.tvUpdateTime)
    TextView tvUpdateTime;

    @BindView(R.id.llBtn)
    LinearLayout llBtn;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvPay)
    TextView tvPay;

    @BindView(R.id.tvRefundTimeTip)
    TextView tvRefundTimeTip;

    @BindView(R.id.tvRefundTime)
    TextView tvRefundTime;

    /**
     * Static, so one value is shared by every instance of this screen; rendering and all click
     * handlers read it, never the intent.
     */
    public static JBeanMyOrder.BeanMyOrderList currentOrder;

    /**
     * Built on the first showMorePopup call and reused after that; the item listeners close it
     * through this field.
     */
    public CommonPopupWindowUtils morePopup;

    /**
     * The order that was current when this instance was created; it is null if start() was never
     * called or currentOrder was null.
     */
    private JBeanMyOrder.BeanMyOrderList shownOrder;


    public static void start(Context context, JBeanMyOrder.BeanMyOrderList bean) {
        // A null bean only shows a toast and launches nothing, and currentOrder keeps whatever
        // order it held before.
        if (bean == null) {
            ToastUtil.showToast(context, context.getString(R.string.missing_parameter));
            return;
        }

        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        // the order is handed over through a static field, not through the intent
        currentOrder = bean;
        ActivityLauncher.start(context, intent);
    }

    /**
     * Returns the shared static, so a handler acts on whatever order is current at click time;
     * onResume keeps that equal to this screen's order.
     */
    public static JBeanMyOrder.BeanMyOrderList getOrder() {
        return currentOrder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initData() {
    }

    /**
     * Failure shows the server message. On success the server message is always shown, but the
     * order is changed only when the code is 1.
     */
    public final void cancelOrder(JBeanMyOrder.BeanMyOrderList order) {
        GameApi.getInstance().closeOrder(mActivity, order.getOrderId(), new HttpCallback<JBeanBase>() {
            @Override
            public void onNg(int code, String message) {
                ToastUtil.showToast(mActivity, message);
            }

            @Override
            public void onOk(JBeanBase base) {
                ToastUtil.showToast(mActivity, base.getMsg());
                if (base.getCode() == 1) {
                    // Setting closed to 1 sends updateStatusViews into its closed branch, which
                    // hides the pay and cancel buttons and shows the cancellation time. That time
                    // is the local clock at the moment the response arrived.
                    order.setClosed(1);
                    long currentTime = System.currentTimeMillis();
                    order.setUpdateTime(currentTime);
                    // initView renders currentOrder, not the parameter; these are the same object
                    // when the cancel came from this screen's button, which passes getOrder().
                    initView();
                }
            }
        });
    }

    public final void showCancelDialog(final JBeanMyOrder.BeanMyOrderList order) {
        // The no button does nothing of its own, so choosing it just leaves the order open.
        final CommonDialog dialog = new CommonDialog(mActivity, true);
        dialog.setMsg(getString(R.string.confirm_to_cancel_the_order));
        dialog.setPositiveBtn(getString(R.string.yse), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(order);
            }
        });

        dialog.setCancelBtn(getString(R.string.no), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        dialog.show();
    }

    /**
     * 更多
     */
    public final void setMorePopupClickListeners(final JBeanMyOrder.BeanMyOrderList order, View view) {
        TextView tvDel = view.findViewById(R.id.tvOrderDel);
        TextView tvRefund = view.findViewById(R.id.tvOrderRefund);

        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopup.dismiss();
            }
        });

        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopup.dismiss();
                CustomerServiceHelper.openService(mActivity);
            }
        });
    }

    /**
     * Switches the layout to refund mode. It greys the paid amount (opaque ARGB grey), relabels
     * the order number as a refund number and shows getUpdateTime() as the refund time. It must
     * run after the status branch, because it hides the creation time and the time row that the
     * branch may have just made visible.
     */
    public final void showRefundInfo() {
        tvRefundPriceTip.setVisibility(View.VISIBLE);
        tvRefundPrice.setVisibility(View.VISIBLE);
        tvPayPriceTip.setTextColor(0xffaaaaaa);
        tvPayPrice.setTextColor(0xffaaaaaa);
        tvOrderNoTip.setText(R.string.refund_num);
        tvRefundTimeTip.setVisibility(View.VISIBLE);
        tvRefundTime.setVisibility(View.VISIBLE);
        tvRefundTime.setText(TimeFormatter.format(currentOrder.getUpdateTime(), TimeFormatter.DEFAULT_FORMAT));

        tvOrderTimeCreateTip.setVisibility(View.GONE);
        tvOrderTimeCreate.setVisibility(View.GONE);
        tvTimeTip.setVisibility(View.GONE);
        tvUpdateTime.setVisibility(View.GONE);
    }

    /**
     * Example: closed=0, status=2, refundStatus=2. The switch first shows "completed" with the pay
     * type and the more button. The refund block then replaces the status text with "refund
     * successful", shows the refund amount and hides the time row.
     */
    public final void updateStatusViews() {
        // The closed flag wins over the payment status: a closed order is shown as a closed
        // transaction whatever its status is.
        if (currentOrder.getClosed() == 1) { // 已关闭
            tvStatus.setText(R.string.transaction_closure);
            tvPayPriceTip.setText(R.string.actual_payment);
            tvPayPrice.setText(currentOrder.getAmount());
            llBtn.setVisibility(View.GONE);

            tvTimeTip.setVisibility(View.VISIBLE);
            tvTimeTip.setText(R.string.cancellation_time);
            tvUpdateTime.setVisibility(View.VISIBLE);
            tvUpdateTime.setText(TimeFormatter.format(currentOrder.getUpdateTime(), TimeFormatter.DEFAULT_FORMAT));
        } else {
            switch (currentOrder.getStatus()) {
                case ORDER_WAIT_PAY:
                    tvStatus.setText(R.string.order_to_be_paid);
                    tvPayPriceTip.setText(R.string.payment_required);
                    tvPayPrice.setText(currentOrder.getAmount());
                    llBtn.setVisibility(View.VISIBLE);
                    break;

                case ORDER_PAY:
                    tvStatus.setText(R.string.order_completed);
                    tvPayPriceTip.setText(R.string.actual_payment);
                    tvPayPrice.setText(currentOrder.getAmount());
                    llBtn.setVisibility(View.GONE);

                    tvTimeTip.setVisibility(View.VISIBLE);
                    tvTimeTip.setText(R.string.order_time);
                    tvUpdateTime.setVisibility(View.VISIBLE);
                    // A pay time of 0 leaves the time text as it was, so only the label is shown.
                    if (currentOrder.getPayTime() != 0) {
                        tvUpdateTime.setText(TimeFormatter.format(currentOrder.getPayTime(), TimeFormatter.DEFAULT_FORMAT));
                    }

                    tvPayTypeTip.setVisibility(View.VISIBLE);
                    tvPayType.setVisibility(View.VISIBLE);
                    tvPayType.setText(currentOrder.getPayway());
                    tvMore.setVisibility(View.VISIBLE);
                    break;

                // Shows the same closed-transaction layout as the closed-flag branch.
                default:
                    tvStatus.setText(R.string.transaction_closure);
                    tvPayPriceTip.setText(R.string.actual_payment);
                    tvPayPrice.setText(currentOrder.getAmount());
                    llBtn.setVisibility(View.GONE);

                    tvTimeTip.setVisibility(View.VISIBLE);
                    tvTimeTip.setText(R.string.cancellation_time);
                    tvUpdateTime.setVisibility(View.VISIBLE);
                    tvUpdateTime.setText(TimeFormatter.format(currentOrder.getUpdateTime(), TimeFormatter.DEFAULT_FORMAT));
                    break;
            }
        }


        // Runs after the status switch, so the refund status text overrides the status text set
        // there.
        if (currentOrder.getRefundStatus() == ORDER_REFUNDING) {
            tvStatus.setText(R.string.refund_in_progress);
            tvRefundPriceTip.setText(R.string.refund_amount_requested);
            // While a refund is pending, the requested amount shown is the full order amount;
            // after it succeeds, getRefundAmount() is shown instead.
            tvRefundPrice.setText(currentOrder.getAmount());
            showRefundInfo();
        } else if (currentOrder.getRefundStatus() == ORDER_REFUND_SUCC) {
            tvStatus.setText(R.string.refund_successful);
            tvRefundPriceTip.setText(R.string.refund_amount);
            tvRefundPrice.setText(currentOrder.getRefundAmount());
            showRefundInfo();
        }

    }

    /**
     * The popup and its listeners are created only on the first call; later calls reuse them.
     * Every call shows the refund item with the customer-service label and hides the delete item,
     * so delete never appears from this screen.
     */
    public final void showMorePopup(final JBeanMyOrder.BeanMyOrderList order, TextView v) {
        if (morePopup == null) {
            morePopup = new CommonPopupWindowUtils.Builder(mActivity)
                    .setView(R.layout.popup_order_more)
                    .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundLevel(1.0f)
                    .setViewOnClickListener(new CommonPopupWindowUtils.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            setMorePopupClickListeners(order, view);
                        }
                    })
                    .setOutsideTouchable(true)
                    .create();
        }

        TextView tvOrderRefund = morePopup.getContentView().findViewById(R.id.tvOrderRefund);
        tvOrderRefund.setText(R.string.contact_customer_service_for_refund);
        tvOrderRefund.setVisibility(View.VISIBLE);
        morePopup.getContentView().findViewById(R.id.tvOrderDel).setVisibility(View.GONE);
        morePopup.showAsDropDown(v);
    }

    /**
     * throttleFirst passes the first click in each window and drops the rest. The window is 1000
     * ms for back, more, pay and cancel, and 500 ms for the game avatar and name.
     */
    public final void initListener() {
        RxView.clicks(ivBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        RxView.clicks(tvMore).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showMorePopup(getOrder(), tvMore);
            }
        });

        RxView.clicks(tvPay).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (getOrder() == null) {
                    return;
                }
                String url = getOrder().getPayUrl();
                // An empty pay URL makes the click do nothing; otherwise payment opens in a web
                // view.
                if (!isEmpty(url)) {
                    WebViewActivity.startByOrder(mActivity, url, 1);
                }
            }
        });

        RxView.clicks(tvCancel).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (getOrder() == null) {
                    return;
                }
                String orderId = getOrder().getOrderId();
                // The dialog is shown only when the order has an id, because cancelOrder sends
                // that id to the server.
                if (!isEmpty(orderId)) {
                    showCancelDialog(getOrder());
                }
            }
        });

        RxView.clicks(ivAvatar).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The avatar and the name both open the game's detail screen using the order's
                // game id and class id.
                GameDetailActivity.start(mActivity, getOrder().getGameId(), getOrder().getClassId());
            }
        });


        RxView.clicks(tvName).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                GameDetailActivity.start(mActivity, getOrder().getGameId(), getOrder().getClassId());
            }
        });
    }

    public final void initView() {
        // With no current order, every field keeps its layout default.
        if (currentOrder != null) {
            tvName.setText(currentOrder.getTitle());
            tvTitle.setText(currentOrder.getSubtitle());
            ImageLoader.loadRoundedWithStyle(mActivity, currentOrder.getTitlepic(), ivAvatar, 8f, R.drawable.shape_place_holder, 95);
            tvOriginalPrice.setText(currentOrder.getOriginalPrice());
            // The tip line is the total_price_discount string, formatted with the original price
            // and the discount price.
            tvTips.setText(String.format(getString(R.string.total_price_discount),
                    currentOrder.getOriginalPrice(), currentOrder.getDiscountPrice()));
            tvOrderNo.setText(currentOrder.getOrderId());
            tvOrderTimeCreate.setText(TimeFormatter.format(currentOrder.getCreateTime(), TimeFormatter.DEFAULT_FORMAT));
            updateStatusViews();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent before anything is rendered.
        ActivityLauncher.setStatusBarTransparent(mActivity, true);
        // Captured before anything else can replace the shared order, so onResume can restore it.
        shownOrder = currentOrder;
        initView();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A detail screen opened meanwhile may have replaced currentOrder.
        if (shownOrder != null) {
            currentOrder = shownOrder;
        }
    }

}
