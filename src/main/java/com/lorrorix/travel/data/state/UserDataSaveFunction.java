/*
 * Update function that ignores the current profile and returns the one it was built with;
 * UserDataStore.updateUserData pushes it.
 */
package com.lorrorix.travel.data.state;

import com.lorrorix.travel.data.model.Profile;

final class UserDataSaveFunction implements io.reactivex.functions.Function
{

  private final Profile userData;

  UserDataSaveFunction( Profile userData )
  {
    this.userData = userData;
  }

  @Override
  public final Object apply( Object ignored ) throws Exception
  {
    return UserDataStore.identity( userData );
  }

}
