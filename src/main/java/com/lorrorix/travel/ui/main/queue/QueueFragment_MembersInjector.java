package com.lorrorix.travel.ui.main.queue;

import a.a_2;

import com.lorrorix.travel.message.SpeechManager;

/**
 * Sets QueueFragment's presenter and driverManager. Each injection asks both providers again.
 */
public final class QueueFragment_MembersInjector implements a_2<QueueFragment> {
    private final javax.a.a_2<QueuePresenter> presenterProvider;

    private final javax.a.a_2<SpeechManager> driverManagerProvider;

    private QueueFragment_MembersInjector(javax.a.a_2<QueuePresenter> presenterProvider,
            javax.a.a_2<SpeechManager> driverManagerProvider) {
        // Checked only when assertions are enabled. A null provider otherwise fails on its first
        // use.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert driverManagerProvider != null;
        this.driverManagerProvider = driverManagerProvider;
    }

    @Override
    public final void a(QueueFragment instance) {
        injectMembers(instance);
    }

    public static a_2<QueueFragment> create(javax.a.a_2<QueuePresenter> presenterProvider,
            javax.a.a_2<SpeechManager> driverManagerProvider) {
        return new QueueFragment_MembersInjector(presenterProvider, driverManagerProvider);
    }

    private void injectMembers(QueueFragment instance) {
        // Always enforced, regardless of assertion settings.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.a();
        instance.driverManager = driverManagerProvider.a();
    }
}
