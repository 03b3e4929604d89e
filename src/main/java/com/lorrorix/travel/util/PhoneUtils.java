/*
 * Checks that a string consists of exactly eleven ASCII digits.
 */
package com.lorrorix.travel.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PhoneUtils {
    private static final String R_PHONE_PATTERN = "[0-9]{11}";

    // 手机

    public static boolean isValidPhone(String Phone) {
        Pattern pattern = Pattern.compile(R_PHONE_PATTERN);
        Matcher matcher = pattern.matcher(Phone);
        // matches() requires the whole input to match, so twelve digits or "138-1234567" both
        // fail.
        return matcher.matches();
    }
}
