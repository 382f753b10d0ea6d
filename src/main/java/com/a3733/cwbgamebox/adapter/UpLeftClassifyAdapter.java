/*
 * Keeps one selected index alongside a list of BeanClassify.Item rows and redraws every row
 * whenever the list or the index changes. Only the row whose position equals the index is drawn as
 * selected. A tap first moves the index to that row and then calls the listener with the row's
 * position and item, so a listener that reads getSelectedPosition already sees the new value.
 * setData does not reset the index.
 */
package com.a3733.cwbgamebox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.cwbgamebox.bean.BeanClassify;
import com.a3733.gamebox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab's left column: one row a category, the selected one marked; a tap selects it
 * and tells the listener.
 */
public class UpLeftClassifyAdapter extends RecyclerView.Adapter<UpLeftClassifyAdapter.Holder> {

    public interface OnItemSelectListener {
        void onItemSelected(int position, BeanClassify.Item bean);
    }

    private final Context context;
    /**
     * Held by reference and never copied: getData returns this same list, and setData stores the
     * caller's list as it is, turning null into an empty list so getItemCount never fails.
     */
    private List<BeanClassify.Item> data = new ArrayList<>();
    /**
     * Starts at 0, so the first row shows as selected before any tap. An index past the end of the
     * list marks no row.
     */
    private int selectedPosition;
    private OnItemSelectListener listener;

    public UpLeftClassifyAdapter(Context context) {
        this.context = context;
    }

    public List<BeanClassify.Item> getData() {
        return data;
    }

    public void setData(List<BeanClassify.Item> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, since both the row losing the mark and the row gaining it must
        // rebind. The unselected icon is INVISIBLE rather than GONE, so it keeps its space and the
        // row does not shift.
        notifyDataSetChanged();
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BeanClassify.Item item = data.get(position);
        boolean selected = position == selectedPosition;
        holder.tvTitle.setText(item.getName());
        holder.tvTitle.setTextColor(selected ? Color.parseColor("#21B98A") : Color.parseColor("#333333"));
        holder.ivSelect.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Read at tap time rather than captured from position, so a row bound earlier still
            // reports where it sits now.
            int clickedPosition = holder.getAdapterPosition();
            setSelectedPosition(clickedPosition);
            if (listener != null) {
                listener.onItemSelected(clickedPosition, data.get(clickedPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final ImageView ivSelect;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivSelect = itemView.findViewById(R.id.iv_select);
        }
    }
}
