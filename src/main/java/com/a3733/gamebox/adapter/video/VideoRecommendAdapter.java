/*
 * Shows BeanGame entries in item_video_recommend rows. onCreateViewHolder inflates a row and wraps
 * it in a VideoRecommendRecyclerItemHolder. onBindViewHolder gives that holder this adapter and
 * the item at its position. setListData replaces the whole list and redraws every row.
 */
package com.a3733.gamebox.adapter.video;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.viewholder.video.VideoRecommendRecyclerItemHolder;
import com.a3733.gamebox.bean.BeanGame;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument. A null list there, or in
     * setListData, makes getItemCount throw.
     */
    public List<BeanGame> items = new ArrayList<>();
    public Activity activity;

    public VideoRecommendAdapter(Activity activity, List<BeanGame> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so the cast in onBindViewHolder always matches the holder
        // built in onCreateViewHolder.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        VideoRecommendRecyclerItemHolder holder = (VideoRecommendRecyclerItemHolder) viewHolder;
        holder.setRecyclerBaseAdapter(this);
        BeanGame item = items.get(position);

        holder.onBind(position, item);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_recommend, viewGroup, false);
        return new VideoRecommendRecyclerItemHolder(activity, view);
    }

    /**
     * The caller's list is kept by reference. Later changes to it show up on the next redraw.
     */
    public void setListData(List<BeanGame> listData) {
        items = listData;
        notifyDataSetChanged();
    }
}
