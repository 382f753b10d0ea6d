/*
 * Each row shows the resource's icon and title, with its creation time formatted by TimeFormatter.
 * The status code picks the label color and decides whether a tap does anything. The server's
 * status text is shown when present; otherwise the code picks one of three built-in labels.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpMyResource;
import com.a3733.gamebox.ui.up.UpGameDetailActivity;

import java.util.List;

import com.bumptech.glide.Glide;
import util.TimeFormatter;

/**
 * The user's uploaded resources (the screen's own list): icon, name, upload time and review state;
 * a tap on a published one opens its page.
 */
public class MyResourceAdapter extends RecyclerView.Adapter<MyResourceAdapter.ViewHolder> {

    /**
     * Only 0 and 1 are named; any other status is drawn as rejected, in text and color.
     */
    public static final int STATUS_REVIEWING = 0;
    public static final int STATUS_PUBLISHED = 1;

    public final Activity activity;
    /**
     * Held by reference; the row count follows the caller's list.
     */
    public final List<JBeanUpMyResource.DataBean.BeanResource> resources;

    public MyResourceAdapter(Activity activity, List<JBeanUpMyResource.DataBean.BeanResource> resources) {
        this.activity = activity;
        this.resources = resources;
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_up_my_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanUpMyResource.DataBean.BeanResource item = resources.get(position);
        Glide.with(activity).load(item.getTitlepic()).placeholder(R.drawable.shape_place_holder).into(holder.ivIcon);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTime.setText(TimeFormatter.format(item.getCreateTime(), TimeFormatter.DEFAULT_FORMAT));
        String status = item.getStatusStr();
        // An empty server text falls back to the app's label. For example, status 2 with no text
        // shows the rejected label.
        if (TextUtils.isEmpty(status)) {
            status = activity.getString(item.getStatus() == STATUS_PUBLISHED ? R.string.up_res_published
                    : item.getStatus() == STATUS_REVIEWING ? R.string.up_res_reviewing : R.string.up_res_rejected);
        }
        holder.tvStatus.setText(status);
        // The color always comes from the code, even when the server's text is shown: green for
        // published, blue for reviewing, red for anything else.
        holder.tvStatus.setTextColor(ContextCompat.getColor(activity,
                item.getStatus() == STATUS_PUBLISHED ? R.color.trade_green
                        : item.getStatus() == STATUS_REVIEWING ? R.color.trade_blue : R.color.trade_red));
        holder.itemView.setOnClickListener(v -> {
            // Taps on unpublished rows, or on published ones without an id, do nothing.
            if (item.getStatus() == STATUS_PUBLISHED && !TextUtils.isEmpty(item.getId())) {
                UpGameDetailActivity.start(activity, item.getId());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivIcon;
        public final TextView tvTitle;
        public final TextView tvTime;
        public final TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }
}
