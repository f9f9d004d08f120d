/*
 * Formats a Calendar as text with a given pattern; the enum holds the one pattern named so far.
 */
package com.almedex.gezginfest.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    public enum DatePatternEnums {
        dd_MM_yyyy__HH_mm("dd.MM.yyyy HH:mm");

        private final String pattern;

        DatePatternEnums(String pattern) {
            this.pattern = pattern;
        }

        public String getPattern() {
            return pattern;
        }
    }

    public static String getFormattedDate(String pattern, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        // Formats in the calendar's own time zone rather than the device's, so the text shows the
        // calendar's wall-clock time.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }
}
