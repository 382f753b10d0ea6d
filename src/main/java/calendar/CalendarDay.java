package calendar;

import java.util.Locale;

/**
 * One cell of the sign-in calendar: its date, whether it belongs to the month shown, and the
 * sign-in marks set on it (signed, may be signed late, picked).
 */
public class CalendarDay {

    /** A day of the calendar; month runs 1 to 12. */
    public static class DayDate {
        public final int year;
        public final int month;
        public final int day;

        public DayDate(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** Two digits, as dates are written in the sign-in log ("2024-05-03"). */
        public String getMonthString() {
            return String.format(Locale.US, "%02d", month);
        }

        public String getDayString() {
            return String.format(Locale.US, "%02d", day);
        }
    }

    private final DayDate date;
    private final boolean currentMonth;
    private boolean signed;
    private boolean repairable;
    private boolean checked;

    public CalendarDay(DayDate date, boolean currentMonth) {
        this.date = date;
        this.currentMonth = currentMonth;
    }

    public DayDate getDate() {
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
