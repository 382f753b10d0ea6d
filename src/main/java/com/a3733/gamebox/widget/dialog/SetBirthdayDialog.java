/*
 * Shows a date picker capped at today, optionally preset from a stored seconds value, and on
 * commit turns the picked day into seconds at local midnight and passes it to UserInfoExChange
 * together with this dialog.
 */
package com.a3733.gamebox.widget.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.DatePicker;

import com.a3733.gamebox.R;

import java.util.Calendar;

import butterknife.BindView;

/**
 * Changes the birthday on the user's profile; the birthday travels as a time in seconds, 0 when
 * not set.
 */
public class SetBirthdayDialog extends BaseDialog {

    @BindView(R.id.datePicker)
    DatePicker datePicker;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnCommit)
    Button btnCommit;

    public SetBirthdayDialog(Activity activity) {
        super(activity);
    }

    /**
     * Leaves the picker as it is when the value is not a number or is zero or below.
     */
    public void setDate(String birthday) {
        long seconds;
        try {
            seconds = Long.parseLong(birthday);
        } catch (Exception e) {
            return;
        }
        if (seconds <= 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Seconds become milliseconds for Calendar; the day is read in the device's time zone.
        calendar.setTimeInMillis(seconds * 1000L);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_set_birthday;
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.start_set_birthday);
    }

    @Override
    public void initData() {
        // No future date can be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
    }

    @Override
    public void bindEvents() {
        btnCancel.setOnClickListener(v -> dismiss());
        btnCommit.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // clear drops the current time of day, so the result is midnight of the picked day; in
            // a UTC zone, 1 January 2000 gives 946684800.
            calendar.clear();
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            String seconds = String.valueOf(calendar.getTimeInMillis() / 1000L);
            // Only the last argument, the birthday, carries a value; the QQ and sex positions get
            // empty and 0.
            UserInfoExChange.send(activity, this, "", 0, seconds);
        });
    }
}
