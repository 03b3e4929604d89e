/*
 * Exposes the Application held by an ApplicationModule as a Dagger Factory. get() returns the
 * module's stored instance, so every call yields the same object, and a null one throws a
 * NullPointerException.
 */
package com.lorrorix.travel.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {

    private final ApplicationModule module;

    private ApplicationFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Application get() {
        return Preconditions.checkNotNull(
                module.getApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(ApplicationModule module) {
        return new ApplicationFactory(module);
    }
}
