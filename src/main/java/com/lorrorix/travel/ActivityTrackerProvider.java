/*
 * Dagger factory whose get builds a new ActivityTracker on every call, so callers never share a
 * tracker through it. create always returns the one stateless factory object.
 */
package com.lorrorix.travel;

import dagger.internal.Factory;

public final class ActivityTrackerProvider implements Factory {
    @Override
    public final Object get() {
        return newTracker();
    }

    private static final ActivityTrackerProvider INSTANCE = new ActivityTrackerProvider();

    private static ActivityTracker newTracker() {
        return new ActivityTracker();
    }

    public static Factory<ActivityTracker> create() {
        return INSTANCE;
    }
}
