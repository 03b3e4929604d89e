package com.lorrorix.travel.ui.splash;

import com.lorrorix.travel.data.api.UserRepository;
import com.lorrorix.travel.data.state.UserDataStore;

public final class SplashActivityMembersInjector implements a.a_2<SplashActivity> {
  private final javax.a.a_2<UserRepository> settingsProvider;
  private final javax.a.a_2<UserDataStore> userManagerProvider;

  private SplashActivityMembersInjector(javax.a.a_2<UserRepository> settingsProvider, javax.a.a_2<UserDataStore> userManagerProvider) {  
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  public static a.a_2<SplashActivity> create(javax.a.a_2<UserRepository> settingsProvider, javax.a.a_2<UserDataStore> userManagerProvider) {  return new SplashActivityMembersInjector(settingsProvider, userManagerProvider);
  }

  /**
   * Fills settings and userManager, which setupConnectivityReceiver reads. A null activity throws
   * NullPointerException.
   */
  @Override
  public void a(SplashActivity instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.a();
    instance.userManager = userManagerProvider.a();
  }


}
