package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.state.UserDataStore;

import io.reactivex.c.f;

final class SaveOrderConsumer implements f {
  private final UserDataStore userDataStore;
  
  private SaveOrderConsumer(UserDataStore userDataStore) {
    this.userDataStore = userDataStore;
  }
  
  static f create(UserDataStore userDataStore) {
    return new SaveOrderConsumer(userDataStore);
  }
  
  @Override
  public final void a(Object x) {
    // Each item must be a Profile; a ClassCastException is thrown before the store is touched.
    userDataStore.updateUserData((Profile) x);
  }
}
