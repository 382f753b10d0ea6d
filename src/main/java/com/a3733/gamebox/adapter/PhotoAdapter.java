/*
 * Feeds a RecyclerView with the picked images, plus one trailing add tile while there is room.
 * getItemCount and getItemViewType agree that positions below images.size() are images and the one
 * after them is the add tile. The shared images list must therefore be changed together with a
 * notify call. Both tile kinds use one layout and report taps and long taps to the single
 * listener, with the current adapter position.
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
import com.a3733.gamebox.magic.GalleryMagic;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Grid of the pictures a user picked for an upload (type 2), ended by an add tile (type 1) while
 * fewer than the maximum are picked. A tap or long tap on a tile goes to the listener.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public static final int TYPE_ADD = 1;
    public static final int TYPE_IMAGE = 2;

    public interface OnItemDeleteListener {
        boolean onItemClick(View v, int position, boolean isLongClick);
    }

    public final Activity activity;
    public final List<GalleryMagic.BeanImage> images;
    public int maxSize = 9;
    public OnItemDeleteListener listener;

    public PhotoAdapter(Activity activity, List<GalleryMagic.BeanImage> images) {
        this.activity = activity;
        this.images = images;
    }

    public static String getPath(GalleryMagic.BeanImage image) {
        // A null image or a null path becomes an empty string, so Glide is never given a null
        // model.
        return image == null || image.getPath() == null ? "" : image.getPath();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setIsUserChooseToDeleteImage(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with maxSize 9, five images give six rows, the last being the add tile, while
        // nine images give nine rows and no add tile.
        return images.size() < maxSize ? images.size() + 1 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < images.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.ivImage.setImageResource(R.mipmap.ic_photo_add);
        } else {
            Glide.with(activity).load(getPath(images.get(position))).into(holder.ivImage);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // getAdapterPosition is read at tap time, so the position stays right after rows
                // move without a rebind.
                listener.onItemClick(v, holder.getAdapterPosition(), false);
            }
        });
        // A long tap counts as handled only when a listener exists and returns true.
        holder.itemView.setOnLongClickListener(v -> listener != null
                && listener.onItemClick(v, holder.getAdapterPosition(), true));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
