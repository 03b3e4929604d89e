/*
 * Fills the activity's injected fields from two providers: injectMembers assigns the view model
 * and the speech manager, calling each provider's get once per injection, so whether the values
 * are shared is up to the providers. The fields are package-private, which lets this class in the
 * same package write them directly.
 */
package com.lorrorix.travel.ui.taxi.payment;

import com.lorrorix.travel.message.SpeechManager;

public final class TaxiPaymentActivity_MembersInjector implements dagger.MembersInjector<TaxiPaymentActivity> {
  private final javax.inject.Provider<TaxiPaymentViewModel> viewModelProvider;

  private final javax.inject.Provider<SpeechManager> messageHelperProvider;

  private TaxiPaymentActivity_MembersInjector(
      javax.inject.Provider<TaxiPaymentViewModel> viewModelProvider,
      javax.inject.Provider<SpeechManager> messageHelperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert messageHelperProvider != null;
    this.messageHelperProvider = messageHelperProvider;
  }

  @Override
  public void injectMembers(TaxiPaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = viewModelProvider.get();
    instance.messageHelper = messageHelperProvider.get();
  }

  public static dagger.MembersInjector<TaxiPaymentActivity> create(
      javax.inject.Provider<TaxiPaymentViewModel> viewModelProvider,
      javax.inject.Provider<SpeechManager> messageHelperProvider) {
    return new TaxiPaymentActivity_MembersInjector(viewModelProvider, messageHelperProvider);
  }
}
