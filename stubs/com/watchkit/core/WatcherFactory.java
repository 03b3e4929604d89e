/*
 * Stand-in for the library `com.watchkit`, which no package registry serves.
 * It has only the members that the app calls.
 */
package com.watchkit.core;

public final class WatcherFactory {

    private WatcherFactory() {
    }

    public static Watcher create() {
        return new Watcher();
    }
}
