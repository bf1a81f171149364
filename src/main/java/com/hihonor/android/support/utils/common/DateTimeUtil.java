package com.hihonor.android.support.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the support module's reports (HiAnalytics' event time "t").
 */
public final class DateTimeUtil {
    private DateTimeUtil() {
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }
}
