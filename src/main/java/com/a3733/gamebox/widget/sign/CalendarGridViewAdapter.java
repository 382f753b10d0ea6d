/*
 * Renders each CalendarDay of a month grid as a cell showing its day number and an optional repair
 * label, choosing backgrounds and text colors from the day's signed, repairable and month flags.
 * getView inflates item_calendar only when no recycled view is given, caches its subviews in a
 * ViewHolder stored as the view's tag, then rewrites the cell's state on every call. The list
 * given to the constructor is held by reference, so a caller that changes its CalendarDay objects
 * and calls notifyDataSetChanged sees the change on the next draw, and getListData hands that same
 * list back.
 */
package com.a3733.gamebox.widget.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.a3733.gamebox.R;

import java.util.List;

import calendar.CalendarDay;
import calendar.CalendarUtil;

public class CalendarGridViewAdapter extends BaseAdapter {

    /**
     * Assigned, not copied, so the fragment's changes to these days show after
     * notifyDataSetChanged.
     */
    public final List<CalendarDay> mCalendarDays;

    public CalendarGridViewAdapter(List<CalendarDay> calendarDayList) {
        this.mCalendarDays = calendarDayList;
    }

    @Override
    public int getCount() {
        return mCalendarDays.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the CalendarDay; callers that need the day go
        // through getListData, as the fragment's click handler does.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<CalendarDay> getListData() {
        return mCalendarDays;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final CalendarDay calendarDay = mCalendarDays.get(position);
        final ViewHolder holder;
        // A null convertView means no recycled cell is available, so the layout is inflated
        // against parent without attaching and its holder is kept in the tag; a reused view
        // already carries its holder there.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_calendar, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Texts and backgrounds below are set on every call, because a reused view still shows
            // the previous day's state.
            holder = (ViewHolder) convertView.getTag();
        }
        //日期
        ViewHolder.getDayText(holder).setText(calendarDay.getDate().day + "");
        //补签标识
        ViewHolder.getLunarText(holder).setText(calendarDay.isRepairable() ? "补签" : "");

        //设置补签卡 背景颜色
        if (calendarDay.isRepairable()) ViewHolder.getContentLayout(holder).setBackgroundResource(R.drawable.shape_white_r8);
        else ViewHolder.getContentLayout(holder).setBackgroundResource(0);

        //设置已签到背景
        if (calendarDay.isSigned()) ViewHolder.getDayText(holder).setBackgroundResource(R.drawable.bg_signed);
        else ViewHolder.getDayText(holder).setBackgroundResource(0);

        //是否是当前月
        if (mCalendarDays.get(position).isCurrentMonth()) {
            //是否是本月
            if (calendarDay.getDate().month == CalendarUtil.getCurrentMonth()){
                //设置文字颜色
                ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#181621"));
                // Dark day text and orange label are the defaults for this month; the checks below
                // override the day color for today, signed days and later days, so a past unsigned
                // day keeps the dark color.
                ViewHolder.getLunarText(holder).setTextColor(Color.parseColor("#FE6600"));

                //今天
                if (calendarDay.getDate().day == CalendarUtil.getCurrentDay()
                        && calendarDay.getDate().month == CalendarUtil.getCurrentMonth()
                        && calendarDay.getDate().year == CalendarUtil.getCurrentYear()) {
                    // Today is matched on day, month and year together, and this check wins over
                    // the signed color.
                    ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#FE6600"));
                }
                else if (calendarDay.isSigned()){
                    ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#4d181621"));
                }
                else if (calendarDay.getDate().month == CalendarUtil.getCurrentMonth()
                        && calendarDay.getDate().day > CalendarUtil.getCurrentDay()){
                    // Only reached for an unsigned day that is not today: with today the 10th, the
                    // 15th turns grey while the 5th keeps the dark default.
                    ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#857F9E"));
                }
            }
            //不在本月的天数
            else {
                // Here the month flag is set but the month differs from today's month; signed days
                // fade, repairable ones get the same pair as this month's defaults, and the rest
                // turn grey.
                if (calendarDay.isSigned()){
                    ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#4d181621"));
                }
                else if (calendarDay.isRepairable()){
                    ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#181621"));
                    ViewHolder.getLunarText(holder).setTextColor(Color.parseColor("#FE6600"));
                }
                else {
                    ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#857F9E"));
                    ViewHolder.getLunarText(holder).setTextColor(Color.parseColor("#857F9E"));
                }
            }
        }
        //非当前月
        else {
            // Cells outside the flagged month turn pale; a repairable one also loses the repair
            // background and label set above, otherwise a signed one loses its signed background.
            ViewHolder.getDayText(holder).setTextColor(Color.parseColor("#CFCAE2"));
            ViewHolder.getLunarText(holder).setTextColor(Color.parseColor("#CFCAE2"));

            if (calendarDay.isRepairable()) {
                ViewHolder.getContentLayout(holder).setBackgroundResource(0);
                ViewHolder.getLunarText(holder).setText("");
            }
            else if (calendarDay.isSigned()) ViewHolder.getDayText(holder).setBackgroundResource(0);

        }
        return convertView;
    }

    /**
     * Caches the cell's subviews so the id lookups run once per inflated view; the static getters
     * just read its fields.
     */
    public static class ViewHolder {

        public final View contentLayout;
        public final TextView dayText;
        public final TextView lunarText;
        @SuppressWarnings("unused")
        public final View bgCircleView;

        /**
         * Expects item_calendar to contain these ids, since getView uses dayText, lunarText and
         * contentLayout without null checks.
         */
        public ViewHolder(View convertView) {
            dayText = convertView.findViewById(R.id.tv_day);
            lunarText = convertView.findViewById(R.id.tv_lunar_day);
            bgCircleView = convertView.findViewById(R.id.bg_circle_view);
            contentLayout = convertView.findViewById(R.id.ll_content);
        }

        public static View getContentLayout(ViewHolder viewHolder) {
            return viewHolder.contentLayout;
        }

        public static TextView getDayText(ViewHolder viewHolder) {
            return viewHolder.dayText;
        }

        public static TextView getLunarText(ViewHolder viewHolder) {
            return viewHolder.lunarText;
        }
    }
}
