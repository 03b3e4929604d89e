/*
 * Fills CancelActivity's public presenter field from the provider. CancelActivity.onCreate reads
 * that field for setOrder right after its component's inject call, so injection has to happen
 * there first.
 */
package com.lorrorix.travel.ui.share.cancel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CancelActivity's presenter from the provider on each injection.
 */
public final class CancelActivity_MembersInjector implements MembersInjector<CancelActivity> {
  private final Provider<CancelPresenter> presenterProvider;

  public CancelActivity_MembersInjector(Provider<CancelPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelActivity> create(Provider<CancelPresenter> presenterProvider) {
    return new CancelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CancelActivity instance) {
    // A null activity fails here with a descriptive exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
