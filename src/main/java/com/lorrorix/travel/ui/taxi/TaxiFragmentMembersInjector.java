/*
 * Fills a TaxiFragment's two injected fields from providers held since creation. create builds the
 * injector, and each injectMembers call draws a fresh get() from both providers.
 */
package com.lorrorix.travel.ui.taxi;

import com.lorrorix.travel.message.SpeechManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaxiFragmentMembersInjector implements MembersInjector {
  private final Provider<TaxiPresenter> taxiPresenterProvider;

  @Override
  public final void injectMembers(Object instance) {
    injectMembers((TaxiFragment) instance);
  }

  private TaxiFragmentMembersInjector(Provider<TaxiPresenter> taxiPresenterProvider,
       Provider<SpeechManager> messageDisplayerProvider) {
    // assert takes effect only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails with NullPointerException at its first get().
    assert taxiPresenterProvider != null;
    this.taxiPresenterProvider = taxiPresenterProvider;
    assert messageDisplayerProvider != null;
    this.messageDisplayerProvider = messageDisplayerProvider;
  }

  private final Provider<SpeechManager> messageDisplayerProvider;

  public static MembersInjector<TaxiFragment> create(Provider<TaxiPresenter> taxiPresenterProvider,
      Provider<SpeechManager> messageDisplayerProvider) {
    return new TaxiFragmentMembersInjector(taxiPresenterProvider, messageDisplayerProvider);
  }

  private void injectMembers(TaxiFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModel = taxiPresenterProvider.get();
    instance.presenter = messageDisplayerProvider.get();
  }
}
