/*
 * Writes each received value into a UserDataStore through updateUserData as a Profile, so a value
 * of another type throws ClassCastException; instances come only from create.
 */
package com.lorrorix.travel.data.api;

import com.lorrorix.travel.data.model.Profile;
import com.lorrorix.travel.data.state.UserDataStore;

import io.reactivex.functions.Consumer;

final class SaveOrderConsumer implements Consumer {
  private final UserDataStore userDataStore;
  
  private SaveOrderConsumer(UserDataStore userDataStore) {
    this.userDataStore = userDataStore;
  }
  
  static Consumer create(UserDataStore userDataStore) {
    return new SaveOrderConsumer(userDataStore);
  }
  
  @Override
  public final void accept(Object x) {
    userDataStore.updateUserData((Profile) x);
  }
}
