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

public final class WebSocketManager_Factory implements a.a.b_2 {
    private final javax.a.a_2<PushMessageHandler> messageHandlerProvider;
    private final javax.a.a_2<RxBus> eventBusProvider;
    private final javax.a.a_2<LocationProvider> locationProviderProvider;
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<NotificationHelper> dialogsProvider;
    private final javax.a.a_2<TokenManager> tokenRefresherProvider;
    private final javax.a.a_2<UserDataStore> userInfoStoreProvider;
    private final javax.a.a_2<TaxiStatusStore> locationSourceProvider;
    private final javax.a.a_2<TokenStore> tokenStoreProvider;
    private final javax.a.a_2<OrderStateStore> locationStoreProvider;

    private WebSocketManager_Factory(javax.a.a_2<PushMessageHandler> messageHandlerProvider, javax.a.a_2<RxBus> eventBusProvider, javax.a.a_2<LocationProvider> locationProviderProvider, javax.a.a_2<Context> contextProvider, javax.a.a_2<NotificationHelper> dialogsProvider, javax.a.a_2<TokenManager> tokenRefresherProvider, javax.a.a_2<UserDataStore> userInfoStoreProvider, javax.a.a_2<TaxiStatusStore> locationSourceProvider, javax.a.a_2<TokenStore> tokenStoreProvider, javax.a.a_2<OrderStateStore> locationStoreProvider) {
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
    public final WebSocketManager a() {
        return new WebSocketManager(
                messageHandlerProvider.a(),
                eventBusProvider.a(),
                locationProviderProvider.a(),
                contextProvider.a(),
                dialogsProvider.a(),
                tokenRefresherProvider.a(),
                userInfoStoreProvider.a(),
                locationSourceProvider.a(),
                tokenStoreProvider.a(),
                locationStoreProvider.a()
        );
    }

    public static a.a.b_2<WebSocketManager> create(
            javax.a.a_2<PushMessageHandler> messageHandlerProvider,
            javax.a.a_2<RxBus> eventBusProvider,
            javax.a.a_2<LocationProvider> locationProviderProvider,
            javax.a.a_2<Context> contextProvider,
            javax.a.a_2<NotificationHelper> dialogsProvider,
            javax.a.a_2<TokenManager> tokenRefresherProvider,
            javax.a.a_2<UserDataStore> userInfoStoreProvider,
            javax.a.a_2<TaxiStatusStore> locationSourceProvider,
            javax.a.a_2<TokenStore> tokenStoreProvider,
            javax.a.a_2<OrderStateStore> locationStoreProvider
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
