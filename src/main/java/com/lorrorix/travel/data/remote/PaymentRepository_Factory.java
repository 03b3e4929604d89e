/*
 * Supplies PaymentRepository instances to the Dagger graph: create() wraps a PaymentService
 * provider, and each get() asks that provider and passes the service to the constructor.
 */
package com.lorrorix.travel.data.remote;

import com.lorrorix.travel.data.restful.PaymentService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PaymentRepository from the service provider on every get().
 */
public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<PaymentService> paymentServiceProvider;

  /**
   * Private, so create() is the only way to build one; the null check runs only when Java
   * assertions are enabled.
   */
  private PaymentRepository_Factory(Provider<PaymentService> paymentServiceProvider) {
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
  }

  @Override
  public PaymentRepository get() {
    return new PaymentRepository(paymentServiceProvider.get());
  }

  public static Factory<PaymentRepository> create(Provider<PaymentService> paymentServiceProvider) {
    return new PaymentRepository_Factory(paymentServiceProvider);
  }
}
