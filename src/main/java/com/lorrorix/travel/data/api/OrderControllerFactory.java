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
 * Builds a new UserRepository from eleven held sources on every call to a(); nothing is cached
 * between calls.
 */
public final class OrderControllerFactory implements a.a.b_2<UserRepository> {
  private final javax.a.a_2<AccountRepository> apiClient;

  private final javax.a.a_2<UserService> userService;

  private final javax.a.a_2<WebSocketManager> socketClient;

  private final javax.a.a_2<UserDataStore> orderDataSource;

  private final javax.a.a_2<AuditStore> cacheStore;

  private final javax.a.a_2<TokenStore> driverStore;

  private final javax.a.a_2<AccountStore> taxiStore;

  private final javax.a.a_2<NotificationHelper> toaster;

  private final javax.a.a_2<RxBus> eventBus;

  private final javax.a.a_2<OrderStateStore> orderStore;

  private final javax.a.a_2<TaxiStatusStore> userStore;

  private OrderControllerFactory(
      javax.a.a_2<AccountRepository> apiClient,
      javax.a.a_2<UserService> userService,
      javax.a.a_2<WebSocketManager> socketClient,
      javax.a.a_2<UserDataStore> orderDataSource,
      javax.a.a_2<AuditStore> cacheStore,
      javax.a.a_2<TokenStore> driverStore,
      javax.a.a_2<AccountStore> taxiStore,
      javax.a.a_2<NotificationHelper> toaster,
      javax.a.a_2<RxBus> eventBus,
      javax.a.a_2<OrderStateStore> orderStore,
      javax.a.a_2<TaxiStatusStore> userStore) {
    // These asserts run only when assertions are enabled; otherwise a null source is stored and
    // fails with NullPointerException on the first a().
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

  /**
   * Arguments go positionally in UserRepository's constructor order. Every source has a distinct
   * type, so swapping two arguments fails to compile rather than passing the wrong store.
   */
  @Override
  public UserRepository a() {
    return new UserRepository(
        apiClient.a(),
        userService.a(),
        socketClient.a(),
        orderDataSource.a(),
        cacheStore.a(),
        driverStore.a(),
        taxiStore.a(),
        toaster.a(),
        eventBus.a(),
        orderStore.a(),
        userStore.a());
  }

  /**
   * The constructor is private, so this is the only way to get an instance. Parameter order here
   * must match the constructor's.
   */
  public static a.a.b_2<UserRepository> create(
      javax.a.a_2<AccountRepository> apiClient,
      javax.a.a_2<UserService> userService,
      javax.a.a_2<WebSocketManager> socketClient,
      javax.a.a_2<UserDataStore> orderDataSource,
      javax.a.a_2<AuditStore> cacheStore,
      javax.a.a_2<TokenStore> driverStore,
      javax.a.a_2<AccountStore> taxiStore,
      javax.a.a_2<NotificationHelper> toaster,
      javax.a.a_2<RxBus> eventBus,
      javax.a.a_2<OrderStateStore> orderStore,
      javax.a.a_2<TaxiStatusStore> userStore) {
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
