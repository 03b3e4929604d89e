/*
 * Fills MapListFragment's package-private presenter field. The fragment runs its component
 * injection in onCreate, and onCreateView then uses the presenter to build the navigation intent
 * and list map apps, so injection must come first.
 */
package com.lorrorix.travel.ui.share.nav;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MapListFragment's presenter from the provider on each injection.
 */
public final class MapListFragment_MembersInjector implements MembersInjector<MapListFragment> {
  private final Provider<MapNavPresenter> presenterProvider;

  public MapListFragment_MembersInjector(Provider<MapNavPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MapListFragment> create(Provider<MapNavPresenter> presenterProvider) {
    return new MapListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MapListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This direct write works because this class shares the fragment's package.
    instance.presenter = presenterProvider.get();
  }
}
