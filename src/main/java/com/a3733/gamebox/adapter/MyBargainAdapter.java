/*
 * Lists the user's bargains. Each row shows a sale's title, its price, the offered amount and the
 * offer's status text, and a tap opens the sale's detail screen by its trade id. The constructor
 * also keeps the owning Fragment and a childType value alongside the activity.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import androidx.fragment.app.Fragment;

import com.a3733.gamebox.bean.BeanMyBargain;
import com.a3733.gamebox.ui.xiaohao.AccountSaleDetailActivity;

/**
 * The user's bargains (offers made, or offers on the user's sales, by child type): the sale, its price, the offer and its state; a tap opens the sale.
 */
public class MyBargainAdapter extends HMBaseAdapter<BeanMyBargain> {

    /**
     * The fragment and childType are stored as given and kept for the adapter's lifetime. Neither
     * is checked for null here.
     */
    public MyBargainAdapter(Activity activity, Fragment fragment, int childType) {
        super(activity);
        this.fragment = fragment;
        this.childType = childType;
    }

    public final Fragment fragment;
    public final int childType;

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_my_bargain));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvAmount)
        TextView tvAmount;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanMyBargain item = getItem(position);
            tvTitle.setText(item.getTitle());
            // Price and amount are shown exactly as the bean's strings. No formatting or currency
            // is added here.
            tvPrice.setText(item.getPrice());
            tvAmount.setText(item.getAmount());
            // The status label comes ready-made from the bean, so this row has no status mapping
            // of its own.
            tvStatus.setText(item.getStatusStr());
            itemView.setOnClickListener(v -> {
                // The sale is opened by trade id alone, so the detail screen loads the sale
                // itself.
                AccountSaleDetailActivity.startByTradeId(mActivity, item.getTradeId());
            });
        }
    }
}
