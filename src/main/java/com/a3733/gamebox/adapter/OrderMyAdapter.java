/*
 * Lists the user's orders, each row showing a rounded picture, title, subtitle, the amount in the
 * rmb price format and the creation time. onCreate inflates item_order_my. onBind fills every view
 * from the order at its position and sets a tap that passes the whole order object to
 * MyOrderDetailActivity. The fragment from the constructor is kept in a public final field that
 * the row code never reads.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;

import androidx.fragment.app.Fragment;

import com.a3733.gamebox.bean.JBeanMyOrder;
import com.a3733.gamebox.ui.user.MyOrderDetailActivity;
import image.ImageLoader;
import util.TimeFormatter;

/**
 * The user's orders (recharges and purchases): the item's picture, title and subtitle, the amount paid and when; a tap opens the order's detail (pay, cancel).
 */
public class OrderMyAdapter extends HMBaseAdapter<JBeanMyOrder.BeanMyOrderList> {

    public OrderMyAdapter(Activity activity, Fragment fragment) {
        super(activity);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_order_my));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSubtitle)
        TextView tvSubtitle;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            JBeanMyOrder.BeanMyOrderList item = getItem(position);
            ImageLoader.loadRounded(mActivity, item.getTitlepic(), ivPic, 8f, R.drawable.shape_place_holder);
            tvTitle.setText(item.getTitle());
            tvSubtitle.setText(item.getSubtitle());
            // The amount is the argument of the rmb_price string resource, so its currency sign
            // and layout come from that format.
            tvAmount.setText(mActivity.getString(R.string.rmb_price, item.getAmount()));
            // The create time uses DEFAULT_FORMAT, not the date-only format the news list uses,
            // and it is formatted with no check for a zero time.
            tvTime.setText(TimeFormatter.format(item.getCreateTime(), TimeFormatter.DEFAULT_FORMAT));
            itemView.setOnClickListener(v -> MyOrderDetailActivity.start(mActivity, item));
        }
    }
}
