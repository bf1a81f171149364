package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The spoken (TalkBack) description of a list row's time text. A time of day ("9:05", "21:30")
 * or a date ("2024/5/1", "2024-05-01", "5/1", "05-01") is read out in the device locale's
 * written-out form; any other text (e.g. "Yesterday") is read as shown. The description ends
 * with the ideographic full stop the rows' other fields end with, so TalkBack pauses after it.
 */
public final class TimeTalkBack {

    private static final String FULL_STOP = "\u3002";

    private TimeTalkBack() {
    }

    public static String describe(Context context, String timeText) {
        String text = timeText.trim();
        String spoken = null;
        Date time = parse(text, "H:mm");
        if (time != null) {
            spoken = DateUtils.formatDateTime(context, time.getTime(), DateUtils.FORMAT_SHOW_TIME);
        } else {
            Date date = parse(text, "yyyy/M/d");
            if (date == null) {
                date = parse(text, "yyyy-M-d");
            }
            if (date != null) {
                spoken = DateUtils.formatDateTime(context, date.getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
            } else {
                Date monthDay = parse(text, "M/d");
                if (monthDay == null) {
                    monthDay = parse(text, "M-d");
                }
                if (monthDay != null) {
                    // The year of the parsed month-day is 1970; the current year keeps the
                    // weekday-free date form right and is not spoken.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    calendar.setTime(monthDay);
                    calendar.set(Calendar.YEAR, year);
                    spoken = DateUtils.formatDateTime(context, calendar.getTimeInMillis(),
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
                }
            }
        }
        return (spoken != null ? spoken : timeText) + FULL_STOP;
    }

    /** The whole text parsed with the pattern, or null when it does not match all of it. */
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        return date != null && position.getIndex() == text.length() ? date : null;
    }
}
