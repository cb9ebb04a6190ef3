// Stand-in for the B4A runtime's DateTime (anywheresoftware.b4a.keywords.DateTime): ticks are epoch
// milliseconds; Date/Time format and parse with the current DateFormat/TimeFormat in the device zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
    public static final long TICKSPERSECOND = 1000L;
    public static final long TICKSPERMINUTE = 60 * TICKSPERSECOND;
    public static final long TICKSPERHOUR = 60 * TICKSPERMINUTE;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String pattern) {
        dateFormat = new SimpleDateFormat(pattern);
    }

    public static void setTimeFormat(String pattern) {
        timeFormat = new SimpleDateFormat(pattern);
    }

    public static String Date(long ticks) {
        return dateFormat.format(ticks);
    }

    public static String Time(long ticks) {
        return timeFormat.format(ticks);
    }

    public static long DateParse(String date) {
        return parse(dateFormat, date);
    }

    public static long TimeParse(String time) {
        // A time alone parses to that time on 1 January 1970 in the device zone, unlike B4A's
        // TimeParse, which returns that time on today's date.
        return parse(timeFormat, time);
    }

    public static long DateTimeParse(String date, String time) {
        return parse(new SimpleDateFormat(dateFormat.toPattern() + " " + timeFormat.toPattern()), date + " " + time);
    }

    private static long parse(SimpleDateFormat f, String s) {
        try {
            return f.parse(s).getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /** Adds years, months and days in the device's calendar. */
    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = calendar(ticks);
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    public static int GetYear(long ticks) {
        return calendar(ticks).get(Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return calendar(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_MONTH);
    }

    /** 1 = Sunday ... 7 = Saturday. */
    public static int GetDayOfWeek(long ticks) {
        return calendar(ticks).get(Calendar.DAY_OF_WEEK);
    }

    private static Calendar calendar(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }
}
