/*
 * Lays out one month as grid cells. leadingBlanks pads before the 1st, and firstShown with
 * getCount picks either the whole month or the single row holding today. getItem turns a cell into
 * a date string, and getView draws it from the selected and canSignAgain lists. Everything derives
 * from today, so setDate, setExpand and the list setters each call notifyDataSetChanged.
 */
package com.calendar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.a3733.gamebox.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The days of one month for a 7-column grid, Sunday first: days checked in (selected) drawn with
 * the selected drawable, days that can still be repaired with theirs and clickable. Collapsed, it
 * shows only the week of the current day. Dates are "yyyy-MM-dd".
 */
public class CalendarAdapter extends BaseAdapter {

    public final Activity activity;
    public final Calendar today = Calendar.getInstance();
    public final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public List<String> selected = new ArrayList<>();
    public List<String> canSignAgain = new ArrayList<>();
    public Drawable selectedDrawable;
    public Drawable signAgainDrawable;
    public OnSignAgainClickListener signAgainListener;
    /**
     * Starts expanded, so the full month shows until setExpand(false).
     */
    public boolean expand = true;

    public CalendarAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The current day (server time), which also picks the month shown.
     */
    public void setDate(long millis) {
        today.setTimeInMillis(millis);
        notifyDataSetChanged();
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
    }

    public void setSelected(List<String> dates) {
        selected = dates == null ? new ArrayList<>() : dates;
        notifyDataSetChanged();
    }

    public void setCanSignAgainDays(List<String> dates, Drawable drawable, OnSignAgainClickListener listener) {
        canSignAgain = dates == null ? new ArrayList<>() : dates;
        signAgainDrawable = drawable;
        signAgainListener = listener;
        notifyDataSetChanged();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        notifyDataSetChanged();
    }

    public int getYear() {
        return today.get(Calendar.YEAR);
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1: January gives 1.
     */
    public int getMonth() {
        return today.get(Calendar.MONTH) + 1;
    }

    /**
     * Blank cells before the 1st, so that each day falls in its weekday's column.
     */
    public final int leadingBlanks() {
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0 to 6; a month starting
        // on Wednesday (4) gets 3 blanks.
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    public final int firstShown() {
        // Collapsed, this is the first cell of today's row: with 3 blanks and today the 10th, (3 +
        // 9) / 7 * 7 = 7, the start of the second row.
        return expand ? 0 : (leadingBlanks() + today.get(Calendar.DAY_OF_MONTH) - 1) / 7 * 7;
    }

    @Override
    public int getCount() {
        int cells = leadingBlanks() + today.getActualMaximum(Calendar.DAY_OF_MONTH);
        // No blanks follow the last day, so the last row may be short: 3 blanks plus 31 days make
        // 34 cells, and a row starting at 28 holds 6.
        return expand ? cells : Math.min(7, cells - firstShown());
    }

    /**
     * The date of the cell, or null for a blank one.
     */
    @Override
    public String getItem(int position) {
        // Maps a cell to a day of the month: expanded with 3 blanks, position 0 gives day -2 (a
        // blank) and position 3 gives day 1.
        int day = firstShown() + position - leadingBlanks() + 1;
        if (day < 1) {
            return null;
        }
        Calendar date = (Calendar) today.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        return format.format(date.getTime());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_calendar_day, parent, false);
        TextView tvDay = view.findViewById(R.id.tvDay);
        final String date = getItem(position);
        // Characters from index 8 on are the dd part; parsing drops the leading zero, so "05"
        // shows as 5.
        tvDay.setText(date == null ? "" : String.valueOf(Integer.parseInt(date.substring(8))));
        // Reset first, because a recycled view still carries the previous cell's background and
        // click listener.
        tvDay.setBackground(null);
        tvDay.setOnClickListener(null);
        // Dates match only as exact strings, so both lists must use the yyyy-MM-dd form; a day in
        // both lists is drawn as selected and gets no click.
        if (date != null && selected.contains(date)) {
            tvDay.setBackground(selectedDrawable);
        } else if (date != null && canSignAgain.contains(date)) {
            tvDay.setBackground(signAgainDrawable);
            tvDay.setOnClickListener(v -> {
                if (signAgainListener != null) {
                    signAgainListener.onSignAgainClick(date);
                }
            });
        }
        return view;
    }

    public interface OnSignAgainClickListener {
        void onSignAgainClick(String date);
    }
}
