/*
 * Supplies Gson through ApplicationModule.provideGson, which builds it with
 * MyAdapterFactory.createGson. The factory caches nothing, so each get() returns whatever a new
 * call produces, and a null result throws.
 */
package com.lorrorix.travel.injection.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {

    private final ApplicationModule module;

    private GsonFactory(ApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(ApplicationModule module) {
        return new GsonFactory(module);
    }
}
