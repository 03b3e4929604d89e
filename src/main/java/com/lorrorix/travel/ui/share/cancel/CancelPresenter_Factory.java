/*
 * Supplies CancelPresenter instances; each get() builds a new presenter over a manager from the
 * provider, so state such as the selected index and loaded reasons is never shared between two
 * gets.
 */
package com.lorrorix.travel.ui.share.cancel;

import com.lorrorix.travel.data.api.TaxiOrderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new CancelPresenter over the order manager.
 */
public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final Provider<TaxiOrderManager> repositoryProvider;

  /**
   * Public, unlike the repository factories; the null check runs only with assertions enabled.
   */
  public CancelPresenter_Factory(Provider<TaxiOrderManager> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelPresenter get() {
    return new CancelPresenter(repositoryProvider.get());
  }

  public static Factory<CancelPresenter> create(Provider<TaxiOrderManager> repositoryProvider) {
    return new CancelPresenter_Factory(repositoryProvider);
  }
}
