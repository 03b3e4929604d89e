/*
 * Exposes the module's Application as the Context binding for Dagger. get() returns the same
 * object on every call and throws a NullPointerException if the module holds a null Application.
 */
package com.lorrorix.travel.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

    private final ApplicationModule module;

    private ContextFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ApplicationModule module) {
        return new ContextFactory(module);
    }
}
