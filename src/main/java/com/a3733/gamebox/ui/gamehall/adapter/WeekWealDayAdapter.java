/*
 * Shows one row per week item as a day label and keeps one selected position. onBindViewHolder
 * colours the row at selectedPosition orange with white text, and every other row light grey with
 * dark text. A tap stores the tapped row's current position and rebinds every row, so the old
 * highlight clears, then passes that position to the listener if one is set. selectedPosition
 * starts at 0, so the first item shows as selected until setSelectedPosition or a tap changes it.
 */
package com.a3733.gamebox.ui.gamehall.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;

import java.util.List;

/**
 * The days of the weekly welfare (type 1 to 7, Monday to Sunday): the selected one marked; a tap
 * selects it and tells the listener its place.
 */
public class WeekWealDayAdapter extends RecyclerView.Adapter<WeekWealDayAdapter.ViewHolder> {

    /**
     * Indexed by type minus one: type 1 takes the first character and type 7 the last.
     */
    public static final String DAYS = "一二三四五六日";

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> items;
    public final Activity activity;
    public OnItemClickListener onItemClickListener;
    public int selectedPosition;

    public WeekWealDayAdapter(List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_week_weal_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = items.get(position).getType();
        // A type outside 1 to 7 shows as the bare number, so type 0 shows "0" and type 8 shows
        // "8". The range check keeps charAt from going out of bounds.
        holder.tvDay.setText(type >= 1 && type <= 7 ? "周" + DAYS.charAt(type - 1) : String.valueOf(type));
        holder.tvDay.setSelected(position == selectedPosition);
        holder.tvDay.setTextColor(position == selectedPosition ? 0xFFFFFFFF : 0xFF333333);
        holder.tvDay.setBackgroundColor(position == selectedPosition ? 0xFFFF9000 : 0xFFF5F5F6);
        holder.itemView.setOnClickListener(v -> {
            // The position is read from the holder at tap time rather than captured at bind time,
            // because rows can shift after they were bound.
            selectedPosition = holder.getAdapterPosition();
            // Every row is rebound, not just the tapped one, so the row selected before is
            // repainted in the unselected colours.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(selectedPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
        }
    }
}
