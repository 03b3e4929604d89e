/*
 * Stand-in for the library `com.initkit`, which no package registry serves.
 * It has only the member that the app calls; there is nothing of the library to set up, so it does nothing.
 */
package com.initkit.core;

import android.app.Application;

public final class Initializer {

    private Initializer() {
    }

    public static void init(Application application) {
    }
}
