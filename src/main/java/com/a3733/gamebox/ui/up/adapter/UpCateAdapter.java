/*
 * Rows are drawn from cates, and each is marked picked when selected holds an item with the same
 * id. A tap looks the item up again, removes or adds it in the shared selected list, and redraws
 * that row. The dialog that owns selected sees the change directly.
 */
package com.a3733.gamebox.ui.up.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanUpCate;

import java.util.List;

/**
 * The categories of an upload, a tap picks or drops one. Both lists are the dialog's own: the
 * picked ones are kept in selected (matched by id).
 */
public class UpCateAdapter extends RecyclerView.Adapter<UpCateAdapter.ViewHolder> {

    public final Activity activity;
    public final List<JBeanUpCate.BeanUpCateItem> cates;
    /**
     * Mutated in place by taps; it is the caller's list, not a copy.
     */
    public final List<JBeanUpCate.BeanUpCateItem> selected;

    public UpCateAdapter(Activity activity, List<JBeanUpCate.BeanUpCateItem> cates, List<JBeanUpCate.BeanUpCateItem> selected) {
        this.activity = activity;
        this.cates = cates;
        this.selected = selected;
    }

    /**
     * Matches by id, not by object, so an equal category from another response still counts as
     * picked. An entry whose id is null matches nothing, and -1 means not picked.
     */
    public int indexOfSelected(JBeanUpCate.BeanUpCateItem item) {
        for (int i = 0; i < selected.size(); i++) {
            String id = selected.get(i).getId();
            if (id != null && id.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return cates.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_up_choose_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JBeanUpCate.BeanUpCateItem item = cates.get(position);
        // Picked state is computed at bind time and drives both the selected flag and the text
        // color.
        boolean picked = indexOfSelected(item) >= 0;
        holder.tvTitle.setText(item.getTitle());
        holder.tvTitle.setSelected(picked);
        holder.tvTitle.setTextColor(ContextCompat.getColor(activity, picked ? R.color.trade_blue : R.color.gray100));
        holder.itemView.setOnClickListener(v -> {
            // The index is looked up again at tap time, since the selection may have changed after
            // the row was bound.
            int index = indexOfSelected(item);
            if (index >= 0) {
                // The int overload removes by position, using the index just found.
                selected.remove(index);
            } else {
                selected.add(item);
            }
            // The holder's current adapter position is used, so the redraw reaches the right row
            // even if rows moved after binding.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
