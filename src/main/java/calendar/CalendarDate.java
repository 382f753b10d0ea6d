package calendar;

import java.io.Serializable;

/**
 * A day of the calendar: year, month (1 to 12) and day of the month.
 */
public class CalendarDate implements Serializable {

    public final int year;
    public final int month;
    public final int day;

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The month with two digits, "03". */
    public String getMonthString() {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    /** The day with two digits, "05". */
    public String getDayString() {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
