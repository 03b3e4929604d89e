package com.lorrorix.travel.util;

import java.util.Locale;

public final class DateUtils {

    /**
     * The result is year-month-day hour:minute, padded to two digits, with seconds dropped. The
     * default locale may change the digit characters.
     */
    public static String formatDateTime(final String dateTime) {
        final org.threeten.bp.o odt = org.threeten.bp.o.a(dateTime).a(org.threeten.bp.l.a());
        return String.format(Locale.getDefault(), "%d-%02d-%02d %02d:%02d",
                odt.d(), odt.e(), odt.f(), odt.g(), odt.h());
    }

    public static String formatTime(final String dateTime) {
        final org.threeten.bp.o odt = org.threeten.bp.o.a(dateTime).a(org.threeten.bp.l.a());
        // Same conversion as formatDateTime, keeping only the two-digit hour and minute.
        return String.format(Locale.getDefault(), "%02d:%02d",
                odt.g(), odt.h());
    }
}
