/*
 * Stand-in for the library `com.watchkit`, which no package registry serves.
 * It has only the members that the app calls; there is no watcher to report to, so they do nothing.
 */
package com.watchkit.core;

public final class Watcher {

    Watcher() {
    }

    // Called when a fragment's view is destroyed.
    public static void onViewDestroyed() {
    }
}
