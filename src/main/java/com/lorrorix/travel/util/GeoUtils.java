/*
 * Helpers for a time offset in seconds, a bounded decimal number format, and "lng,lat" coordinate
 * text.
 */
package com.lorrorix.travel.util;

import com.amap.api.maps.model.LatLng;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public final class GeoUtils {

    public static boolean isOffsetPositive(String zoneId) {
        return calculateOffsetSeconds(zoneId) > 0;
    }

    public static int getOffsetSeconds(String zoneId) {
        return calculateOffsetSeconds(zoneId);
    }

    /**
     * zoneId must be a full ISO zoned date-time text. The result is the number of seconds from now
     * to that instant, positive when the instant lies ahead. Changing the zone keeps the instant,
     * so it does not alter the result.
     */
    private static int calculateOffsetSeconds(String zoneId) {
        final ZonedDateTime now = ZonedDateTime.now();
        final ZonedDateTime zoned = ZonedDateTime.parse(zoneId)
                .withZoneSameInstant(ZoneId.systemDefault());

        final int offset = (int) ChronoUnit.SECONDS.between(now, zoned);
        Timber.e("offset = " + offset);
        return offset;
    }

    public static boolean isValidNumber(String number) {
        // Accepts 0.01 up to 10000 (written 10000 or 10000.0), with at most two decimals or a
        // trailing dot after 1 to 9999. For example, "12.5" and "0.05" pass, while "012" and
        // "0.00" fail. matches() requires the whole string to fit.
        String regex ="^(10000)|(10000\\.0)|(([1-9]\\d{0,3})([.]?|(\\.\\d{1,2})?))|(0\\.[1-9]\\d?)|(0\\.0[1-9])$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        boolean matches = matcher.matches();
        return matches;
    }

    public static LatLng parseLatLng(String latLngStr) {
        // remove all whitespace
        latLngStr = latLngStr.replaceAll("\\s+", "");
        // Input is "lng,lat", and the parts are swapped because LatLng takes latitude first:
        // "116.4, 39.9" → LatLng(39.9, 116.4). A non-numeric part throws NumberFormatException.
        String[] latLng = latLngStr.split(",");
        if (latLng.length == 2) {
            return new LatLng(
                    Double.valueOf(latLng[1]),
                    Double.valueOf(latLng[0]));
        } else {
            return null;
        }
    }
}
