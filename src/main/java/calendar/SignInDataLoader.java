package calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The cells of one month of the sign-in calendar, weeks from Monday: the days of the month, led
 * and followed by the days of the months around it that fill its first and last week.
 */
public class SignInDataLoader {

    /** month runs 1 to 12. */
    public static List<CalendarDay> getMonthDays(int year, int month) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Monday first: Monday leads with nothing, Sunday with six days of the month before.
        int lead = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        int monthLength = lead + daysInMonth(year, month);
        int cells = (monthLength + 6) / 7 * 7;
        for (int i = 0; i < cells; i++) {
            CalendarDay.DayDate date = new CalendarDay.DayDate(calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            days.add(new CalendarDay(date, i >= lead && i < monthLength));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
