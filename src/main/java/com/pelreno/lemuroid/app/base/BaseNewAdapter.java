/*
 * Subclasses supply only myConvert. The adapter inflates the layout for each view type, wraps it
 * in a bare holder, and on each bind hands over the position, the item and the view type.
 */
package com.pelreno.lemuroid.app.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over list, with one item layout per view type (layouts[viewType]); select holds the
 * chosen item.
 */
public abstract class BaseNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<?> list;
    public final int[] layouts;
    public Object select;

    public BaseNewAdapter(List<?> list, int[] layouts) {
        this.list = list;
        this.layouts = layouts;
    }

    public abstract void myConvert(@NonNull RecyclerView.ViewHolder holder, int position, Object item, int viewType);

    public Object getListData(int position) {
        // An out-of-range position gives null instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public int getListSize() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType indexes into layouts. getItemViewType is not overridden here, so it returns 0
        // and layouts[0] is used unless a subclass overrides it.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts[viewType], parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        myConvert(holder, position, getListData(position), getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
