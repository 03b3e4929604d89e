/*
 * Holds one app-wide constant, VERSION_CODE, as a boxed Integer.
 */
package com.lorrorix.travel;

public final class AppConstants {

    public static final Integer VERSION_CODE = 151220;
}
