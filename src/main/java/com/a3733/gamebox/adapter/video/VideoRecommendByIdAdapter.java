/*
 * Shows JBeanVideoRecommendById.DataBean.ListBean entries in item_video_recommend rows. Each row
 * is wrapped in a VideoRecommendByIdRecyclerItemHolder. On binding, the holder receives this
 * adapter and the entry at its position. setListData replaces the list and redraws every row.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendByIdRecyclerItemHolder;
import com.a3733.gamebox.bean.JBeanVideoRecommendById;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendByIdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is overwritten by the constructor. A null list given there or to setListData
     * makes getItemCount throw.
     */
    public List<JBeanVideoRecommendById.DataBean.ListBean> items = new ArrayList<>();
    public Activity activity;

    public VideoRecommendByIdAdapter(Activity activity, List<JBeanVideoRecommendById.DataBean.ListBean> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 1, so onBindViewHolder can always cast to the one holder class
        // created below.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VideoRecommendByIdRecyclerItemHolder holder = (VideoRecommendByIdRecyclerItemHolder) viewHolder;
        // The holder gets the adapter before onBind, so it is already set while the row is being
        // filled.
        holder.setRecyclerBaseAdapter(this);
        JBeanVideoRecommendById.DataBean.ListBean item = items.get(position);

        holder.onBind(position, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_recommend, viewGroup, false);
        return new VideoRecommendByIdRecyclerItemHolder(activity, view);
    }

    /**
     * The list is stored by reference, not copied. notifyDataSetChanged then rebinds all visible
     * rows from it.
     */
    public void setListData(List<JBeanVideoRecommendById.DataBean.ListBean> listData) {
        items = listData;
        notifyDataSetChanged();
    }
}
