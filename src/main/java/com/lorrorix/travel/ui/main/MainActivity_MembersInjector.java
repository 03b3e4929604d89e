/*
 * Fills a MainActivity's injected fields after construction from three providers. create builds
 * the injector, and injectMembers passes each instance to inject, which assigns viewModel, rxBus,
 * appComponent and eventBus in that order. Each field gets its own get call, so whether rxBus and
 * eventBus hold the same object depends on how the bus provider is scoped.
 */
package com.lorrorix.travel.ui.main;

import dagger.MembersInjector;

import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.util.RxBus;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final javax.inject.Provider<MainPresenter> viewModelProvider;

    private final javax.inject.Provider<RxBus> locationBusProvider;

    private final javax.inject.Provider<SpeechManager> appComponentProvider;

    private MainActivity_MembersInjector(javax.inject.Provider<MainPresenter> viewModelProvider,
            javax.inject.Provider<RxBus> locationBusProvider,
            javax.inject.Provider<SpeechManager> appComponentProvider) {
        // These asserts only run when the JVM has assertions enabled; without them a null provider
        // is stored and fails at its first get call.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert locationBusProvider != null;
        this.locationBusProvider = locationBusProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public final void injectMembers(MainActivity instance) {
        inject(instance);
    }

    public static MembersInjector<MainActivity> create(javax.inject.Provider<MainPresenter> viewModelProvider,
            javax.inject.Provider<RxBus> locationBusProvider,
            javax.inject.Provider<SpeechManager> appComponentProvider) {
        return new MainActivity_MembersInjector(viewModelProvider, locationBusProvider,
                appComponentProvider);
    }

    private void inject(MainActivity instance) {
        // A null instance fails here with a clear message before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = viewModelProvider.get();
        instance.rxBus = locationBusProvider.get();
        instance.appComponent = appComponentProvider.get();
        // eventBus takes a second value from locationBusProvider, the same provider that fills
        // rxBus.
        instance.eventBus = locationBusProvider.get();
    }
}
