/*
 * Dagger factory that holds eleven providers and turns them into a UserRepository. create only
 * stores the providers, so no dependency is built until get() runs. Each get() then reads every
 * provider once, in field order, and passes the results positionally to the UserRepository
 * constructor.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.remote.AccountRepository;
import com.lorrorix.travel.data.restful.UserService;
import com.lorrorix.travel.data.socket.WebSocketManager;
import com.lorrorix.travel.data.state.AccountStore;
import com.lorrorix.travel.data.state.AuditStore;
import com.lorrorix.travel.data.state.OrderStateStore;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.TokenStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.RxBus;

/**
 * Builds a new UserRepository from eleven held sources on every call to get(); nothing is cached
 * between calls.
 */
public final class OrderControllerFactory implements dagger.internal.Factory<UserRepository> {
  /**
   * Each provider is read once per get(); whether it hands back a shared or a new instance depends
   * on the provider, not on this factory.
   */
  private final javax.inject.Provider<AccountRepository> apiClient;

  private final javax.inject.Provider<UserService> userService;

  private final javax.inject.Provider<WebSocketManager> socketClient;

  private final javax.inject.Provider<UserDataStore> orderDataSource;

  private final javax.inject.Provider<AuditStore> cacheStore;

  private final javax.inject.Provider<TokenStore> driverStore;

  private final javax.inject.Provider<AccountStore> taxiStore;

  private final javax.inject.Provider<NotificationHelper> toaster;

  private final javax.inject.Provider<RxBus> eventBus;

  private final javax.inject.Provider<OrderStateStore> orderStore;

  private final javax.inject.Provider<TaxiStatusStore> userStore;

  /**
   * Private so that instances come only from create; the parameter order here is the same as in
   * create and get.
   */
  private OrderControllerFactory(
      javax.inject.Provider<AccountRepository> apiClient,
      javax.inject.Provider<UserService> userService,
      javax.inject.Provider<WebSocketManager> socketClient,
      javax.inject.Provider<UserDataStore> orderDataSource,
      javax.inject.Provider<AuditStore> cacheStore,
      javax.inject.Provider<TokenStore> driverStore,
      javax.inject.Provider<AccountStore> taxiStore,
      javax.inject.Provider<NotificationHelper> toaster,
      javax.inject.Provider<RxBus> eventBus,
      javax.inject.Provider<OrderStateStore> orderStore,
      javax.inject.Provider<TaxiStatusStore> userStore) {
    // These asserts run only when assertions are enabled; otherwise a null source is stored and
    // fails with NullPointerException on the first get().
    assert apiClient != null;
    this.apiClient = apiClient;
    assert userService != null;
    this.userService = userService;
    assert socketClient != null;
    this.socketClient = socketClient;
    assert orderDataSource != null;
    this.orderDataSource = orderDataSource;
    assert cacheStore != null;
    this.cacheStore = cacheStore;
    assert driverStore != null;
    this.driverStore = driverStore;
    assert taxiStore != null;
    this.taxiStore = taxiStore;
    assert toaster != null;
    this.toaster = toaster;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert orderStore != null;
    this.orderStore = orderStore;
    assert userStore != null;
    this.userStore = userStore;
  }

  @Override
  public UserRepository get() {
    // Arguments are positional and follow the field order, so changing the UserRepository
    // constructor's parameter order means changing this call. Java evaluates the arguments left to
    // right, so a provider that throws stops the call before any later provider is read, and no
    // UserRepository is built.
    return new UserRepository(
        apiClient.get(),
        userService.get(),
        socketClient.get(),
        orderDataSource.get(),
        cacheStore.get(),
        driverStore.get(),
        taxiStore.get(),
        toaster.get(),
        eventBus.get(),
        orderStore.get(),
        userStore.get());
  }

  /**
   * Static entry point that hands the factory back behind the Factory interface; the providers are
   * stored as given and none of them is read here.
   */
  public static dagger.internal.Factory<UserRepository> create(
      javax.inject.Provider<AccountRepository> apiClient,
      javax.inject.Provider<UserService> userService,
      javax.inject.Provider<WebSocketManager> socketClient,
      javax.inject.Provider<UserDataStore> orderDataSource,
      javax.inject.Provider<AuditStore> cacheStore,
      javax.inject.Provider<TokenStore> driverStore,
      javax.inject.Provider<AccountStore> taxiStore,
      javax.inject.Provider<NotificationHelper> toaster,
      javax.inject.Provider<RxBus> eventBus,
      javax.inject.Provider<OrderStateStore> orderStore,
      javax.inject.Provider<TaxiStatusStore> userStore) {
    return new OrderControllerFactory(
        apiClient,
        userService,
        socketClient,
        orderDataSource,
        cacheStore,
        driverStore,
        taxiStore,
        toaster,
        eventBus,
        orderStore,
        userStore);
  }
}
