/*
 * Formats the id as "User-<id>" (42 → "User-42") and Base64-encodes its UTF-8 bytes; the DEFAULT
 * flag ends the output with a newline.
 */
package com.lorrorix.travel.util;

import android.util.Base64;

import java.nio.charset.Charset;

public final class UserIdUtils {
    public static String encodeUserId(long userId) {
        String userIdString = String.format("User-%d", userId);

        return Base64.encodeToString(
                userIdString.getBytes(Charset.forName("UTF-8")),
                Base64.DEFAULT
        );
    }
}
