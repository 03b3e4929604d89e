package com.lorrorix.travel.data.api;

import android.content.Context;

import com.google.gson.f;
import com.lorrorix.travel.data.state.TaxiStatusStore;
import com.lorrorix.travel.data.state.UserDataStore;
import com.lorrorix.travel.ui.NotificationHelper;
import com.lorrorix.travel.util.RxBus;

/**
 * Builds a new PushMessageHandler from six held sources on every call to a(); nothing is cached
 * between calls.
 */
public final class OrderRepositoryFactory implements a.a.b_2<PushMessageHandler> {
  private final javax.a.a_2<NotificationHelper> toaster;

  private final javax.a.a_2<f> gson;

  private final javax.a.a_2<RxBus> eventBus;

  private final javax.a.a_2<Context> context;

  private final javax.a.a_2<UserDataStore> orderStore;

  private final javax.a.a_2<TaxiStatusStore> userStore;

  private OrderRepositoryFactory(
      javax.a.a_2<RxBus> eventBus,
      javax.a.a_2<f> gson,
      javax.a.a_2<NotificationHelper> toaster,
      javax.a.a_2<Context> context,
      javax.a.a_2<UserDataStore> orderStore,
      javax.a.a_2<TaxiStatusStore> userStore) {
    // These asserts run only when assertions are enabled; otherwise a null source is stored and
    // fails with NullPointerException when a() reads it.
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
  public PushMessageHandler a() {
    return new PushMessageHandler(
        eventBus.a(),
        gson.a(),
        toaster.a(),
        context.a(),
        orderStore.a(),
        userStore.a());
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static a.a.b_2<PushMessageHandler> create(
      javax.a.a_2<RxBus> eventBus,
      javax.a.a_2<f> gson,
      javax.a.a_2<NotificationHelper> toaster,
      javax.a.a_2<Context> context,
      javax.a.a_2<UserDataStore> orderStore,
      javax.a.a_2<TaxiStatusStore> userStore) {
    return new OrderRepositoryFactory(eventBus, gson, toaster, context, orderStore, userStore);
  }
}
