/*
 * Dagger factory that holds six providers and turns them into a PushMessageHandler. create only
 * stores the providers. Each get() reads every provider once and passes the results positionally.
 */
package com.lorrorix.travel.data.api;

import android.content.Context;

import com.google.gson.Gson;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.RxBus;

/**
 * Builds a new PushMessageHandler from six held sources on every call to get(); nothing is cached
 * between calls.
 */
public final class OrderRepositoryFactory implements dagger.internal.Factory<PushMessageHandler> {
  private final javax.inject.Provider<NotificationHelper> toaster;

  private final javax.inject.Provider<Gson> gson;

  private final javax.inject.Provider<RxBus> eventBus;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<UserDataStore> orderStore;

  private final javax.inject.Provider<TaxiStatusStore> userStore;

  /**
   * The parameter order here and in create is eventBus, gson, toaster, context, orderStore,
   * userStore, which differs from the field declaration order; get uses this same order.
   */
  private OrderRepositoryFactory(
      javax.inject.Provider<RxBus> eventBus,
      javax.inject.Provider<Gson> gson,
      javax.inject.Provider<NotificationHelper> toaster,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<UserDataStore> orderStore,
      javax.inject.Provider<TaxiStatusStore> userStore) {
    // These asserts run only when assertions are enabled; otherwise a null source is stored and
    // fails with NullPointerException when get() reads it.
    assert eventBus != null;
    this.eventBus = eventBus;
    assert gson != null;
    this.gson = gson;
    assert toaster != null;
    this.toaster = toaster;
    assert context != null;
    this.context = context;
    assert orderStore != null;
    this.orderStore = orderStore;
    assert userStore != null;
    this.userStore = userStore;
  }

  @Override
  public PushMessageHandler get() {
    // Providers are read left to right in PushMessageHandler's parameter order, so a provider that
    // throws stops the build before later ones are read.
    return new PushMessageHandler(
        eventBus.get(),
        gson.get(),
        toaster.get(),
        context.get(),
        orderStore.get(),
        userStore.get());
  }

  public static dagger.internal.Factory<PushMessageHandler> create(
      javax.inject.Provider<RxBus> eventBus,
      javax.inject.Provider<Gson> gson,
      javax.inject.Provider<NotificationHelper> toaster,
      javax.inject.Provider<Context> context,
      javax.inject.Provider<UserDataStore> orderStore,
      javax.inject.Provider<TaxiStatusStore> userStore) {
    return new OrderRepositoryFactory(eventBus, gson, toaster, context, orderStore, userStore);
  }
}
