/*
 * Holds the single nullable account of an AccountState and gives it value semantics. Its builder
 * collects the account and returns a fresh AccountStateImpl on each build.
 */
package com.lorrorix.travel.data.state;

import android.support.annotation.Nullable;

import com.lorrorix.travel.data.model.Place;

abstract class AccountStateBase extends AccountStore.AccountState
{

  @Nullable
  private final Place account;

  AccountStateBase( @Nullable Place account )
  {
    this.account = account;
  }

  @Override
  @Nullable
  public final Place getAccount()
  {
    return account;
  }

  @Override
  public String toString()
  {
    return "State{" + "account=" + account + "}";
  }

  /**
   * Equal to any AccountState with an equal account, so instances of other subclasses also compare
   * by value. Two null accounts count as equal.
   */
  @Override
  public boolean equals( Object o )
  {
    if ( o == this )
    {
      return true;
    }
    if ( o instanceof AccountStore.AccountState )
    {
      AccountStore.AccountState that = ( AccountStore.AccountState ) o;
      return ( this.account == null ) ? ( that.getAccount() == null ) : this.account.equals( that.getAccount() );
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // With a null account the hash is 1000003; with an account hashing to 5 it is 1000003 ^ 5 =
    // 1000006.
    int h = 1;
    h *= 1000003;
    h ^= ( this.account == null ) ? 0 : this.account.hashCode();
    return h;
  }

  /**
   * Mutable builder whose account may stay null; each build call returns a new immutable state.
   */
  static final class AccountStateBaseBuilder extends AccountStore.AccountState.AccountStateBuilder
  {
    private Place account;

    AccountStateBaseBuilder()
    {
    }

    @Override
    public final AccountStateBuilder setAccount( @Nullable Place account )
    {
      this.account = account;
      return this;
    }

    @Override
    public final com.lorrorix.travel.data.state.AccountStore.AccountState build()
    {
      return new AccountStateImpl( this.account );
    }

  }

}
