/*
 * Shows a list of image URLs in PhotoAdapter's item_photo layout and ViewHolder, one tile per URL,
 * each loaded with Glide. Each tap calls the OnItemClickedListener set through
 * setOnItemClickedListener with the tapped view and its current adapter position. The URL list is
 * the caller's own, kept by reference.
 */
package com.a3733.gamebox.adapter.accountsale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.PhotoAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The screenshots of an account for sale; a tap goes to the listener (the viewer opens).
 */
public class AccountSaleDetailPicAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public interface OnItemClickedListener {
        void onItemClicked(View v, int position);
    }

    public final Activity activity;
    public final List<String> images;
    public OnItemClickedListener listener;

    public AccountSaleDetailPicAdapter(Activity activity, List<String> images) {
        this.activity = activity;
        this.images = images;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as no tiles, so onBindViewHolder is then never called and needs no
        // null check of its own.
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public PhotoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoAdapter.ViewHolder holder, int position) {
        Glide.with(activity).load(images.get(position)).into(holder.ivImage);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind, so it follows the
                // tile if it moves.
                listener.onItemClicked(v, holder.getAdapterPosition());
            }
        });
    }
}
