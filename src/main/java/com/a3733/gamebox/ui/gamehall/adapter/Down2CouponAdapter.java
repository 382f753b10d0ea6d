/*
 * Binds a fixed list of coupons to rows that show each coupon's money and title. The list is held
 * by reference, and the count always reads its current size.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;

import java.util.List;

/**
 * The coupons the daily login of the download activity gives: each its amount and title.
 */
public class Down2CouponAdapter extends RecyclerView.Adapter<Down2CouponAdapter.ViewHolder> {

    /**
     * Not copied, so if the caller changes this list it must notify the adapter.
     */
    public final List<JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean> items;
    public final Activity activity;

    public Down2CouponAdapter(List<JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, as RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_down2_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanHomeDownAct2Info.DataBean.ListBean.LoginTaskBean.InfoBean.CouponBean coupon = items.get(position);
        // Money and title are shown as the bean returns them, with no formatting.
        holder.tvMoney.setText(coupon.getMoney());
        holder.tvTitle.setText(coupon.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvMoney;
        public final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tvMoney);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
