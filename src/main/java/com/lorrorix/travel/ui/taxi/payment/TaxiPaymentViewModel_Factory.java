package com.lorrorix.travel.ui.taxi.payment;

import a.a.b_2;

import com.lorrorix.travel.data.api.TaxiOrderManager;
import com.lorrorix.travel.data.state.OrderStateStore;

/**
 * Every call builds a new TaxiPaymentViewModel from the two providers.
 */
public final class TaxiPaymentViewModel_Factory implements b_2<TaxiPaymentViewModel> {
  private final javax.a.a_2<TaxiOrderManager> dataSourceProvider;

  private final javax.a.a_2<OrderStateStore> repositoryProvider;

  private TaxiPaymentViewModel_Factory(
      javax.a.a_2<TaxiOrderManager> dataSourceProvider,
      javax.a.a_2<OrderStateStore> repositoryProvider) {
    // The asserts only check the providers when assertions are enabled.
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaxiPaymentViewModel a() {
    return new TaxiPaymentViewModel(dataSourceProvider.a(), repositoryProvider.a());
  }

  public static b_2<TaxiPaymentViewModel> create(
      javax.a.a_2<TaxiOrderManager> dataSourceProvider,
      javax.a.a_2<OrderStateStore> repositoryProvider) {
    return new TaxiPaymentViewModel_Factory(dataSourceProvider, repositoryProvider);
  }
}
