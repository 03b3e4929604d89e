package com.lorrorix.travel.data.restful;

import android.text.TextUtils;

import com.lorrorix.travel.data.model.Token;

import org.threeten.bp.d;
import org.threeten.bp.temporal.ChronoUnit;

public final class TokenUtils {

    // The token counts as expired 20 seconds before its real lifetime ends.
    public static boolean isTokenValid(Token token) {
        // Example: expiresIn 7200 leaves a 7180-second window. Any value under 20 goes negative
        // and counts as invalid.
        long expiresIn = token.getExpiresIn() - 20;
        long createdAt = token.getCreatedAt();
        if (expiresIn < 0 || createdAt < 0) {
            return false;
        }
        d refreshDate = d.a();
        d endDate = d.a(createdAt);
        // Valid while at most expiresIn seconds have passed between the two instants.
        return ChronoUnit.SECONDS.between(endDate, refreshDate) <= expiresIn;
    }

    /**
     * Null or empty access tokens count as absent.
     */
    public static boolean hasAccessToken(Token token) {
        return !TextUtils.isEmpty(token.getAccessToken());
    }

}
