/*
 * Fills a NewOrderActivity's four injected fields, each from its own Provider, when injection
 * runs. create builds the injector and injectMembers casts its argument and hands it to inject.
 * The fields are presenter from the NewOrderObservable provider, orderSource from the
 * SpeechManager provider, pickService from the LocationProvider provider and rejectService from
 * the NewOrderManager provider.
 */
package com.lorrorix.travel.ui.share.neworder;

import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.data.api.NewOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderActivity_MembersInjector implements MembersInjector {
    private final Provider<NewOrderObservable> neworderProvider;
    private final Provider<SpeechManager> dispatchProvider;
    private final Provider<LocationProvider> locationProvider;
    private final Provider<NewOrderManager> orderRepositoryProvider;

    /**
     * A non-NewOrderActivity argument fails the cast with a ClassCastException before any field is
     * set.
     */
    @Override
    public final void injectMembers(Object obj) {
        inject((NewOrderActivity) obj);
    }

    private NewOrderActivity_MembersInjector(Provider<NewOrderObservable> presenterProvider, Provider<SpeechManager> dispatchProvider,
            Provider<LocationProvider> locationProvider, Provider<NewOrderManager> orderRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later, at get().
        assert presenterProvider != null;
        this.neworderProvider = presenterProvider;
        assert dispatchProvider != null;
        this.dispatchProvider = dispatchProvider;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert orderRepositoryProvider != null;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static MembersInjector<NewOrderActivity> create(Provider<NewOrderObservable> presenterProvider, Provider<SpeechManager> dispatchProvider, Provider<LocationProvider> locationProvider, Provider<NewOrderManager> orderRepositoryProvider) {
        return new NewOrderActivity_MembersInjector(presenterProvider, dispatchProvider, locationProvider, orderRepositoryProvider);
    }

    /**
     * Each field reads a provider's get() at the moment of injection, so its value depends on that
     * provider's scope.
     */
    private void inject(NewOrderActivity instance) {
        if (instance != null) {
            instance.presenter = this.neworderProvider.get();
            instance.orderSource = this.dispatchProvider.get();
            instance.pickService = this.locationProvider.get();
            instance.rejectService = this.orderRepositoryProvider.get();
            return;
        }
        // A null instance gets no fields and raises this NullPointerException.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
