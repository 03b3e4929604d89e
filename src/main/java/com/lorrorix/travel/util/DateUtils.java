/*
 * Parses ISO-8601 date-time strings that carry a zone or offset, converts them to the device's
 * default time zone, and formats them as zero-padded numeric text.
 */
package com.lorrorix.travel.util;

import java.util.Locale;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class DateUtils {

    public static String formatDateTime(final String dateTime) {
        // Text without a zone or offset makes parse throw instead of returning a value.
        final ZonedDateTime odt = ZonedDateTime.parse(dateTime).withZoneSameInstant(ZoneId.systemDefault());
        return String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d",
                odt.getYear(), odt.getMonthValue(), odt.getDayOfMonth(), odt.getHour(), odt.getMinute());
    }

    public static String formatTime(final String dateTime) {
        // Only the converted wall-clock time is kept; for example, 03:04Z on a device at UTC+8
        // becomes "11:04".
        final ZonedDateTime odt = ZonedDateTime.parse(dateTime).withZoneSameInstant(ZoneId.systemDefault());
        return String.format(Locale.getDefault(), "%02d:%02d",
                odt.getHour(), odt.getMinute());
    }
}
