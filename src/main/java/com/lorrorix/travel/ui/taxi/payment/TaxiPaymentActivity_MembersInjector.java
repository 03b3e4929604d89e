package com.lorrorix.travel.ui.taxi.payment;

import com.lorrorix.travel.message.SpeechManager;

/**
 * Assigns viewModel and messageHelper directly, which is why those activity fields are not
 * private.
 */
public final class TaxiPaymentActivity_MembersInjector implements a.a_2<TaxiPaymentActivity> {
  private final javax.a.a_2<TaxiPaymentViewModel> viewModelProvider;

  private final javax.a.a_2<SpeechManager> messageHelperProvider;

  private TaxiPaymentActivity_MembersInjector(
      javax.a.a_2<TaxiPaymentViewModel> viewModelProvider,
      javax.a.a_2<SpeechManager> messageHelperProvider) {
    // These asserts only run when assertions are enabled. Otherwise null providers pass through.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert messageHelperProvider != null;
    this.messageHelperProvider = messageHelperProvider;
  }

  @Override
  public void a(TaxiPaymentActivity instance) {
    // Injecting into null fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.a();
    instance.messageHelper = messageHelperProvider.a();
  }

  public static a.a_2<TaxiPaymentActivity> create(
      javax.a.a_2<TaxiPaymentViewModel> viewModelProvider,
      javax.a.a_2<SpeechManager> messageHelperProvider) {
    return new TaxiPaymentActivity_MembersInjector(viewModelProvider, messageHelperProvider);
  }
}
