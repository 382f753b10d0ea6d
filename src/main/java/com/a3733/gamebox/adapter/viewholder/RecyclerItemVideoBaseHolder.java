package com.a3733.gamebox.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the holders of a video list's rows: the row keeps the adapter it is bound by, so it can
 * reach the list (for example to refresh it after a change).
 */
public class RecyclerItemVideoBaseHolder extends RecyclerView.ViewHolder {

    public RecyclerView.Adapter recyclerBaseAdapter;

    public RecyclerItemVideoBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
