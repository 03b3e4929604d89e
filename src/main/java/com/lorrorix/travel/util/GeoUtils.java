package com.lorrorix.travel.util;

import com.amap.api.maps.model.LatLng;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GeoUtils {

    public static boolean isOffsetPositive(String zoneId) {
        return calculateOffsetSeconds(zoneId) > 0;
    }

    public static int getOffsetSeconds(String zoneId) {
        return calculateOffsetSeconds(zoneId);
    }

    private static int calculateOffsetSeconds(String zoneId) {
        final org.threeten.bp.o now = org.threeten.bp.o.a();
        final org.threeten.bp.o zoned = org.threeten.bp.o.a(zoneId)
                .a(org.threeten.bp.l.a());

        // Narrowed to int; the value logged and returned is in seconds.
        final int offset = (int) org.threeten.bp.temporal.b_2.SECONDS.a(now, zoned);
        c.a.a_2.d("offset = " + offset);
        return offset;
    }

    /**
     * Accepts 1 to 9999 with up to two decimals, 0.01 to 0.99, and 10000. "0" and "0.00" fail, and
     * a trailing dot as in "12." passes.
     */
    public static boolean isValidNumber(String number) {
        String regex ="^(10000)|(10000.0)|(([1-9]\\d{0,3})([.]?|(\\.\\d{1,2})?))|(0\\.[1-9]\\d?)|(0\\.0[1-9])$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        boolean matches = matcher.matches();
        return matches;
    }

    /**
     * Expects "lng,lat": "120.1, 30.2" gives LatLng(30.2, 120.1). Any other part count gives null,
     * and a part that is not a number throws NumberFormatException.
     */
    public static LatLng parseLatLng(String latLngStr) {
        // remove all whitespace
        latLngStr = latLngStr.replaceAll("\\s+", "");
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
