package calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cells of a month for the sign-in calendar: whole weeks from Sunday to Saturday, the days
 * before the 1st and after the last day taken from the months around it.
 */
public class SignInDataLoader {

    /** month is 1 to 12. */
    public static List<CalendarDay> getMonthDays(int year, int month) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int monthLength = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, -leading);
        int cells = (int) Math.ceil((leading + monthLength) / 7.0) * 7;
        for (int i = 0; i < cells; i++) {
            CalendarDate date = new CalendarDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            days.add(new CalendarDay(date, date.month == month));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
