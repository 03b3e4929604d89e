package com.lorrorix.travel.ui.main;

import a.a_2;

import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.util.RxBus;

/**
 * Fills MainActivity's injected fields. Every injection asks each provider again.
 */
public final class MainActivity_MembersInjector implements a_2<MainActivity> {
    private final javax.a.a_2<MainPresenter> viewModelProvider;

    private final javax.a.a_2<RxBus> locationBusProvider;

    private final javax.a.a_2<SpeechManager> appComponentProvider;

    private MainActivity_MembersInjector(javax.a.a_2<MainPresenter> viewModelProvider,
            javax.a.a_2<RxBus> locationBusProvider,
            javax.a.a_2<SpeechManager> appComponentProvider) {
        // Checked only when assertions are enabled. A null provider otherwise fails on its first
        // use.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert locationBusProvider != null;
        this.locationBusProvider = locationBusProvider;
        assert appComponentProvider != null;
        this.appComponentProvider = appComponentProvider;
    }

    @Override
    public final void a(MainActivity instance) {
        injectMembers(instance);
    }

    public static a_2<MainActivity> create(javax.a.a_2<MainPresenter> viewModelProvider,
            javax.a.a_2<RxBus> locationBusProvider,
            javax.a.a_2<SpeechManager> appComponentProvider) {
        return new MainActivity_MembersInjector(viewModelProvider, locationBusProvider,
                appComponentProvider);
    }

    private void injectMembers(MainActivity instance) {
        // A null instance is rejected even when assertions are off, unlike the constructor checks.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.viewModel = viewModelProvider.a();
        instance.locationBus = locationBusProvider.a();
        instance.appComponent = appComponentProvider.a();
        // eventBus takes a second value from locationBusProvider, the same provider that fills
        // locationBus.
        instance.eventBus = locationBusProvider.a();
    }
}
