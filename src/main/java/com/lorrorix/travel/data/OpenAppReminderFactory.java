/*
 * Builds OpenAppReminder instances for Dagger from three providers of its dependencies. The static
 * create method is the only way to get a factory, since the constructor is private. Each get call
 * asks every provider for a value and builds a new reminder, so whether instances or dependencies
 * are shared depends on the providers, not on this class.
 */
package com.lorrorix.travel.data;

import android.content.Context;

import com.lorrorix.travel.ActivityTracker;
import com.lorrorix.travel.message.SpeechManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OpenAppReminderFactory implements Factory<OpenAppReminder> {

    private final Provider<Context> contextProvider;

    private final Provider<ActivityTracker> configProvider;

    private final Provider<SpeechManager> voicePlayerProvider;

    /**
     * Delegates to createReminder, returning a new reminder per call rather than caching one.
     */
    @Override
    public final OpenAppReminder get() {
        return this.createReminder();
    }

    /**
     * The null checks are Java assertions, so they run only when assertions are enabled; otherwise
     * a null provider fails later, on the first get.
     */
    private OpenAppReminderFactory(Provider<Context> contextProvider, Provider<ActivityTracker> configProvider, Provider<SpeechManager> voicePlayerProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert voicePlayerProvider != null;
        this.voicePlayerProvider = voicePlayerProvider;
    }

    private OpenAppReminder createReminder() {
        // Calls the three providers in the order the reminder constructor takes their values.
        return new OpenAppReminder(this.contextProvider.get(), this.configProvider.get(), this.voicePlayerProvider.get());
    }

    /**
     * Returns the factory behind the Factory interface, hiding the concrete type.
     */
    public static Factory<OpenAppReminder> create(Provider<Context> contextProvider, Provider<ActivityTracker> configProvider, Provider<SpeechManager> voicePlayerProvider) {
        return new OpenAppReminderFactory(contextProvider, configProvider, voicePlayerProvider);
    }
}
