/*
 * Update function that ignores the current token and returns the one it was built with;
 * TokenStore.pushToken pushes it.
 */
package com.lorrorix.travel.data.state;

import com.lorrorix.travel.data.model.Token;

final class TokenSaveFunction implements io.reactivex.functions.Function
{

  private final Token token;

  TokenSaveFunction( Token token )
  {
    this.token = token;
  }

  @Override
  public final Object apply( Object ignored ) throws Exception
  {
    return TokenStore.identity( token );
  }

}
