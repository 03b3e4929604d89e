/*
 * Dagger factory that builds a new NotificationHelper on every get(), using the context and
 * SpeechManager providers. The constructor is private, so create is the only way to get an
 * instance.
 */
package com.lorrorix.travel.ui;

import android.content.Context;

import com.lorrorix.travel.message.SpeechManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<SpeechManager> settingsProvider;

    private NotificationHelperFactory(Provider<Context> contextProvider,
            Provider<SpeechManager> settingsProvider) {
        // The asserts run only when assertions are enabled, so otherwise a null provider shows up
        // on the first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public NotificationHelper get() {
        return new NotificationHelper(
                contextProvider.get(), settingsProvider.get());
    }

    public static Factory<NotificationHelper> create(
            Provider<Context> contextProvider, Provider<SpeechManager> settingsProvider) {
        return new NotificationHelperFactory(contextProvider, settingsProvider);
    }
}
