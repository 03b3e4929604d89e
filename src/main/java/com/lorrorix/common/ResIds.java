package com.lorrorix.common;

/**
 * com.lorrorix.res.ResIds (the app's R) under the name these callers use.
 */
public final class ResIds extends com.lorrorix.res.ResIds {

    private ResIds() {
    }
}
