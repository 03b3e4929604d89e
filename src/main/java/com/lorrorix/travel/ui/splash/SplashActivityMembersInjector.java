/*
 * Dagger members injector that sets SplashActivity's settings field from a UserRepository provider
 * and its userManager field from a UserDataStore provider. SplashActivity must receive both before
 * its timer fires, because the routing check reads them.
 */
package com.lorrorix.travel.ui.splash;

import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.state.UserDataStore;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<UserRepository> settingsProvider;
  private final javax.inject.Provider<UserDataStore> userManagerProvider;

  private SplashActivityMembersInjector(javax.inject.Provider<UserRepository> settingsProvider, javax.inject.Provider<UserDataStore> userManagerProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(javax.inject.Provider<UserRepository> settingsProvider, javax.inject.Provider<UserDataStore> userManagerProvider) {  return new SplashActivityMembersInjector(settingsProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.userManager = userManagerProvider.get();
  }


}
