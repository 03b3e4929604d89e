/*
 * Supplies the LogTarget binding through ApplicationModule.provideRouter, which builds a new
 * AppComponentImpl per call. The factory keeps nothing, so each get() returns a separate object,
 * and null throws a NullPointerException.
 */
package com.lorrorix.travel.injection.module;

import com.lorrorix.travel.message.LogTarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<LogTarget> {

    private final ApplicationModule module;

    private RouterFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LogTarget get() {
        return Preconditions.checkNotNull(
                module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LogTarget> create(ApplicationModule module) {
        return new RouterFactory(module);
    }
}
