/*
 * Shows a single tile in a RecyclerView, reusing PhotoAdapter's item_photo layout and ViewHolder.
 * getItemViewType picks PhotoAdapter's add or image type from whether videoUrls is empty.
 * onBindViewHolder draws the add icon or loads the first URL with Glide. Taps and long taps go to
 * the OnItemDeleteListener set through setIsUserChooseToDeleteImage. The list is the caller's own,
 * so changes to it show on the next bind.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The video of an account for sale (type 2, its first frame shown), or an add tile (type 1) while
 * there is none: one video at most. A tap or long tap on a tile goes to the listener.
 */
public class VideoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public interface OnItemDeleteListener {
        /**
         * The return value is used only for long taps, where it tells Android whether the long
         * click was consumed; for plain taps it is ignored.
         */
        boolean onItemClick(View v, int position, boolean isLongClick);
    }

    public final Activity activity;
    public final List<String> videoUrls;
    public OnItemDeleteListener listener;

    public VideoAdapter(Activity activity, List<String> videoUrls) {
        this.activity = activity;
        this.videoUrls = videoUrls;
    }

    public void setIsUserChooseToDeleteImage(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one tile, so any URL after the first is never shown.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return videoUrls.isEmpty() ? PhotoAdapter.TYPE_ADD : PhotoAdapter.TYPE_IMAGE;
    }

    @NonNull
    @Override
    public PhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAdapter.ViewHolder holder, int position) {
        ImageView ivImage = holder.ivImage;
        if (videoUrls.isEmpty()) {
            ivImage.setImageResource(R.mipmap.ic_video_add);
        } else {
            Glide.with(activity).load(videoUrls.get(0)).into(ivImage);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition(), false);
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null
                && listener.onItemClick(v, holder.getAdapterPosition(), true));
    }
}
