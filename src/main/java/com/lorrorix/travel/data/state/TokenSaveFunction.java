package com.lorrorix.travel.data.state;

import com.lorrorix.travel.data.model.Token;

/**
 * Ignores the previous token and always yields the token it was built with.
 */
final class TokenSaveFunction implements io.reactivex.c.g
{

  private final Token token;

  TokenSaveFunction( Token token )
  {
    this.token = token;
  }

  @Override
  public final Object a( Object ignored ) throws Exception
  {
    return TokenStore.identity( token );
  }

}
