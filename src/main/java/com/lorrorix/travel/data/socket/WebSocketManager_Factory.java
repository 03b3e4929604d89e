/*
 * Supplies WebSocketManager instances from ten injected providers, one for each constructor
 * argument. create wraps the providers in a factory, and each get call reads every provider once
 * and passes the results to the WebSocketManager constructor in order. The factory holds no other
 * state.
 */
package com.lorrorix.travel.data.socket;

import android.content.Context;

import com.lorrorix.travel.data.api.PushMessageHandler;
import com.lorrorix.travel.data.api.TokenManager;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.RxBus;

public final class WebSocketManager_Factory implements dagger.internal.Factory {
    /**
     * The providers are kept in the same order as WebSocketManager's constructor parameters; each
     * is read only in get.
     */
    private final javax.inject.Provider<PushMessageHandler> messageHandlerProvider;
    private final javax.inject.Provider<RxBus> eventBusProvider;
    private final javax.inject.Provider<LocationProvider> locationProviderProvider;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<NotificationHelper> dialogsProvider;
    private final javax.inject.Provider<TokenManager> tokenRefresherProvider;
    private final javax.inject.Provider<UserDataStore> userInfoStoreProvider;
    private final javax.inject.Provider<TaxiStatusStore> locationSourceProvider;
    private final javax.inject.Provider<TokenStore> tokenStoreProvider;
    private final javax.inject.Provider<OrderStateStore> locationStoreProvider;

    /**
     * The constructor is private, so instances come from create. Each assert rejects a null
     * provider, but only when the JVM runs with assertions enabled.
     */
    private WebSocketManager_Factory(javax.inject.Provider<PushMessageHandler> messageHandlerProvider, javax.inject.Provider<RxBus> eventBusProvider, javax.inject.Provider<LocationProvider> locationProviderProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NotificationHelper> dialogsProvider, javax.inject.Provider<TokenManager> tokenRefresherProvider, javax.inject.Provider<UserDataStore> userInfoStoreProvider, javax.inject.Provider<TaxiStatusStore> locationSourceProvider, javax.inject.Provider<TokenStore> tokenStoreProvider, javax.inject.Provider<OrderStateStore> locationStoreProvider) {
        assert messageHandlerProvider != null;
        this.messageHandlerProvider = messageHandlerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert locationProviderProvider != null;
        this.locationProviderProvider = locationProviderProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dialogsProvider != null;
        this.dialogsProvider = dialogsProvider;
        assert tokenRefresherProvider != null;
        this.tokenRefresherProvider = tokenRefresherProvider;
        assert userInfoStoreProvider != null;
        this.userInfoStoreProvider = userInfoStoreProvider;
        assert locationSourceProvider != null;
        this.locationSourceProvider = locationSourceProvider;
        assert tokenStoreProvider != null;
        this.tokenStoreProvider = tokenStoreProvider;
        assert locationStoreProvider != null;
        this.locationStoreProvider = locationStoreProvider;
    }

    @Override
    public final WebSocketManager get() {
        // Nothing here caches the result, so two calls give two managers, each with its own
        // executor, network receiver and token subscription. All ten argument types differ, so
        // misordering them fails to compile.
        return new WebSocketManager(
                messageHandlerProvider.get(),
                eventBusProvider.get(),
                locationProviderProvider.get(),
                contextProvider.get(),
                dialogsProvider.get(),
                tokenRefresherProvider.get(),
                userInfoStoreProvider.get(),
                locationSourceProvider.get(),
                tokenStoreProvider.get(),
                locationStoreProvider.get()
        );
    }

    /**
     * The static entry point; it passes the providers straight through to the private constructor.
     */
    public static dagger.internal.Factory<WebSocketManager> create(
            javax.inject.Provider<PushMessageHandler> messageHandlerProvider,
            javax.inject.Provider<RxBus> eventBusProvider,
            javax.inject.Provider<LocationProvider> locationProviderProvider,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<NotificationHelper> dialogsProvider,
            javax.inject.Provider<TokenManager> tokenRefresherProvider,
            javax.inject.Provider<UserDataStore> userInfoStoreProvider,
            javax.inject.Provider<TaxiStatusStore> locationSourceProvider,
            javax.inject.Provider<TokenStore> tokenStoreProvider,
            javax.inject.Provider<OrderStateStore> locationStoreProvider
    ) {
        return new WebSocketManager_Factory(
                messageHandlerProvider,
                eventBusProvider,
                locationProviderProvider,
                contextProvider,
                dialogsProvider,
                tokenRefresherProvider,
                userInfoStoreProvider,
                locationSourceProvider,
                tokenStoreProvider,
                locationStoreProvider
        );
    }
}
