package calendar;

import java.io.Serializable;

/**
 * A cell of the sign-in calendar: its date, whether it belongs to the month shown, and the user's
 * state of that day (signed, repairable by a make-up sign-in, picked).
 */
public class CalendarDay implements Serializable {

    public final CalendarDate date;
    public final boolean currentMonth;
    public boolean signed;
    public boolean repairable;
    public boolean checked;

    public CalendarDay(CalendarDate date, boolean currentMonth) {
        this.date = date;
        this.currentMonth = currentMonth;
    }

    public CalendarDate getDate() {
        return date;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isSigned() {
        return signed;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public boolean isRepairable() {
        return repairable;
    }

    public void setRepairable(boolean repairable) {
        this.repairable = repairable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
