package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.user.MyOrderDetailActivity;

import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * The user's orders: what was bought, its price, when, and where it stands (to pay, completed,
 * closed, being refunded, refunded, by the detail screen's rules). A tap opens the order.
 */
public class OrderMyAdapter extends HMBaseAdapter<JBeanMyOrder.BeanMyOrderList> {

    public final Fragment fragment;

    public OrderMyAdapter(Activity activity, Fragment fragment) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent, R.layout.item_my_order));
    }

    public static int statusText(JBeanMyOrder.BeanMyOrderList order) {
        if (order.getRefundStatus() == MyOrderDetailActivity.ORDER_REFUNDING) {
            return R.string.refund_in_progress;
        }
        if (order.getRefundStatus() == MyOrderDetailActivity.ORDER_REFUND_SUCC) {
            return R.string.refund_successful;
        }
        if (order.getClosed() == 1) {
            return R.string.transaction_closure;
        }
        switch (order.getStatus()) {
            case MyOrderDetailActivity.ORDER_WAIT_PAY:
                return R.string.order_to_be_paid;
            case MyOrderDetailActivity.ORDER_PAY:
                return R.string.order_completed;
            default:
                return R.string.transaction_closure;
        }
    }

    public class Holder extends HMBaseViewHolder {
        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvSubtitle;
        public final TextView tvStatus;
        public final TextView tvAmount;
        public final TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubtitle = itemView.findViewById(R.id.tvSubtitle);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvTime = itemView.findViewById(R.id.tvTime);
        }

        @Override
        public void onBind(int position) {
            JBeanMyOrder.BeanMyOrderList order = getItem(position);
            ImageLoader.loadUrlDefault(mActivity, order.getTitlepic() == null ? "" : order.getTitlepic(), ivIcon);
            tvTitle.setText(order.getTitle());
            tvSubtitle.setText(order.getSubtitle());
            tvStatus.setText(statusText(order));
            tvAmount.setText(order.getAmount());
            tvTime.setText(TimeFormatter.format(order.getCreateTime(), TimeFormatter.DEFAULT_FORMAT));
            itemView.setOnClickListener(v -> MyOrderDetailActivity.start(mActivity, order));
        }
    }
}
