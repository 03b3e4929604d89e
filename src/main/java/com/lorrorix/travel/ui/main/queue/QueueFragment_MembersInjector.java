/*
 * Injects the QueuePresenter and SpeechManager into a QueueFragment. create stores the two
 * providers, and injectMembers fills presenter and then driverManager with one get call each.
 */
package com.lorrorix.travel.ui.main.queue;

import dagger.MembersInjector;

import com.lorrorix.travel.message.SpeechManager;

public final class QueueFragment_MembersInjector implements MembersInjector<QueueFragment> {
    private final javax.inject.Provider<QueuePresenter> presenterProvider;

    private final javax.inject.Provider<SpeechManager> driverManagerProvider;

    private QueueFragment_MembersInjector(javax.inject.Provider<QueuePresenter> presenterProvider,
            javax.inject.Provider<SpeechManager> driverManagerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider fails at
        // its first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert driverManagerProvider != null;
        this.driverManagerProvider = driverManagerProvider;
    }

    @Override
    public final void injectMembers(QueueFragment instance) {
        inject(instance);
    }

    public static MembersInjector<QueueFragment> create(javax.inject.Provider<QueuePresenter> presenterProvider,
            javax.inject.Provider<SpeechManager> driverManagerProvider) {
        return new QueueFragment_MembersInjector(presenterProvider, driverManagerProvider);
    }

    private void inject(QueueFragment instance) {
        // A null fragment fails here before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.driverManager = driverManagerProvider.get();
    }
}
