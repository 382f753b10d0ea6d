package com.a3733.gamebox.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * A date to choose within the range the screen sets (a rebate's pay date: the last seven days).
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public interface OnDatePickerListener {
        /** month counts from 1 (January), as the screens write it into a date. */
        void onDatePick(Dialog dialog, int year, int month, int dayOfMonth);
    }

    public OnDatePickerListener listener;

    public DatePickerDialog(Context context) {
        super(context);
        setOnDateSetListener((DatePicker view, int year, int month, int dayOfMonth) -> {
            if (listener != null) {
                listener.onDatePick(this, year, month + 1, dayOfMonth);
            }
        });
    }

    public void setMaxDate(long millis) {
        getDatePicker().setMaxDate(millis);
    }

    public void setMinDate(long millis) {
        getDatePicker().setMinDate(millis);
    }

    public void setOnDatePickerListener(OnDatePickerListener listener) {
        this.listener = listener;
    }
}
