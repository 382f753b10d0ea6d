/*
 * Binds invite reward levels to rows with an image, a level name and a button. The button's label
 * depends on whether the reward was received. Taps go to an optional listener with the row's
 * current position, and the listener decides what to do.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct2Info;

import java.util.List;

import image.ImageLoader;

/**
 * The invite rewards of the download activity: each level's picture and name, and its button
 * (receive, or the code once received), whose tap goes to the listener with the place.
 */
public class Down2InviteAdapter extends RecyclerView.Adapter<Down2InviteAdapter.ViewHolder> {

    /**
     * Tells the host which row's button was tapped, by position in items.
     */
    public interface OnItemBtnClickListener {
        void onItemBtnClick(int position);
    }

    public final List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> items;
    public final Activity activity;
    /**
     * May stay null, and then button taps do nothing.
     */
    public OnItemBtnClickListener onItemBtnClickListener;

    public Down2InviteAdapter(List<JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener) {
        this.onItemBtnClickListener = onItemBtnClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_down2_invite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        JBeanHomeDownAct2Info.DataBean.ListBean.TotalBean item = items.get(position);
        holder.tvLevel.setText(item.getLevel());
        ImageLoader.loadUrlDefault(activity, item.getImg(), holder.ivImg);
        // A received reward shows the view-code label, and otherwise the receive label.
        holder.tvBtn.setText(item.getIsReceive() ? R.string.view_gift_code : R.string.receive_reward);
        holder.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemBtnClickListener != null) {
                    // The position is read at tap time, not captured at bind, so it follows moves.
                    // RecyclerView reports NO_POSITION (-1) while the row is being removed, so the
                    // listener should check for it.
                    onItemBtnClickListener.onItemBtnClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivImg;
        public final TextView tvLevel;
        public final TextView tvBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.ivImg);
            tvLevel = itemView.findViewById(R.id.tvLevel);
            tvBtn = itemView.findViewById(R.id.tvBtn);
        }
    }
}
