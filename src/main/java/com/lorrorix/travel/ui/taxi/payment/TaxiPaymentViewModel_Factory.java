/*
 * Builds the payment view model from an order manager provider and an order state store provider.
 * Each get call constructs a new view model from fresh provider values, so this factory keeps no
 * single instance of its own; create is the static entry point that wraps the two providers.
 */
package com.lorrorix.travel.ui.taxi.payment;

import dagger.internal.Factory;

import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.state.OrderStateStore;

public final class TaxiPaymentViewModel_Factory implements Factory<TaxiPaymentViewModel> {
  private final javax.inject.Provider<TaxiOrderManager> dataSourceProvider;

  private final javax.inject.Provider<OrderStateStore> repositoryProvider;

  private TaxiPaymentViewModel_Factory(
      javax.inject.Provider<TaxiOrderManager> dataSourceProvider,
      javax.inject.Provider<OrderStateStore> repositoryProvider) {
    // These null checks are Java asserts and are skipped unless assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaxiPaymentViewModel get() {
    return new TaxiPaymentViewModel(dataSourceProvider.get(), repositoryProvider.get());
  }

  public static Factory<TaxiPaymentViewModel> create(
      javax.inject.Provider<TaxiOrderManager> dataSourceProvider,
      javax.inject.Provider<OrderStateStore> repositoryProvider) {
    return new TaxiPaymentViewModel_Factory(dataSourceProvider, repositoryProvider);
  }
}
