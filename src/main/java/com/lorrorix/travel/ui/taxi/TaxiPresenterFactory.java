/*
 * Builds a TaxiPresenter from four providers. create stores the providers, and each get call draws
 * one value from every provider and constructs a new presenter, so nothing is cached at this
 * level.
 */
package com.lorrorix.travel.ui.taxi;

import com.lorrorix.travel.message.LocationProvider;
import com.lorrorix.travel.message.SpeechManager;
import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.state.OrderStateStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxiPresenterFactory implements Factory {
  private final Provider<TaxiOrderManager> orderRepositoryProvider;

  private final Provider<OrderStateStore> orderSessionProvider;

  private final Provider<LocationProvider> appHelperProvider;

  private final Provider<SpeechManager> messageDisplayerProvider;
  @Override
  public final Object get() {
    return createPresenter();
  }

  private TaxiPresenterFactory(Provider<TaxiOrderManager> orderRepositoryProvider,
       Provider<OrderStateStore> orderSessionProvider,
       Provider<LocationProvider> appHelperProvider,
       Provider<SpeechManager> messageDisplayerProvider) {
    // These asserts take effect only with JVM assertions enabled; otherwise a null provider is
    // stored and fails with NullPointerException on the first get.
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert orderSessionProvider != null;
    this.orderSessionProvider = orderSessionProvider;
    assert appHelperProvider != null;
    this.appHelperProvider = appHelperProvider;
    assert messageDisplayerProvider != null;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  private TaxiPresenter createPresenter() {
    // Arguments are evaluated left to right: repository, session, appHelper, then speech. A
    // provider that throws stops construction before the later providers are called.
    return new TaxiPresenter(
        orderRepositoryProvider.get(),
        orderSessionProvider.get(),
        appHelperProvider.get(),
        messageDisplayerProvider.get());
  }

  public static Factory<TaxiPresenter> create(Provider<TaxiOrderManager> orderRepositoryProvider,
      Provider<OrderStateStore> orderSessionProvider,
      Provider<LocationProvider> appHelperProvider,
      Provider<SpeechManager> messageDisplayerProvider) {
    return new TaxiPresenterFactory(orderRepositoryProvider, orderSessionProvider, appHelperProvider, messageDisplayerProvider);
  }
}
