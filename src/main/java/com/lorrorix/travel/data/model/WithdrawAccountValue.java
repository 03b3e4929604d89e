/*
 * Immutable pair of an optional WithdrawNode and an optional WithdrawRelay, returned by
 * getDriverProfile and getAppConfig respectively. Both equality against any WithdrawAccount and
 * hashing accept null as a valid value.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

abstract class WithdrawAccountValue extends WithdrawAccount {

  private final WithdrawAccount.WithdrawNode node;

  private final WithdrawAccount.WithdrawRelay relay;

  WithdrawAccountValue(
      @Nullable WithdrawAccount.WithdrawNode node,
      @Nullable WithdrawAccount.WithdrawRelay relay) {
    this.node = node;
    this.relay = relay;
  }

  @Nullable
  @Override
  public final WithdrawAccount.WithdrawNode getDriverProfile() {
    return node;
  }

  @Nullable
  @Override
  public final WithdrawAccount.WithdrawRelay getAppConfig() {
    return relay;
  }

  @Override
  public String toString() {
    return "WithdrawAccount{"
         + "node=" + node
         + ", relay=" + relay
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WithdrawAccount) {
      WithdrawAccount that = (WithdrawAccount) o;
      // Two nulls match and a null never matches a non-null; otherwise the nested types' own
      // equals decides.
      return ((this.node == null) ? (that.getDriverProfile() == null) : this.node.equals(that.getDriverProfile()))
       && ((this.relay == null) ? (that.getAppConfig() == null) : this.relay.equals(that.getAppConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null part adds 0. With both parts null, the result is 1000003 * 1000003 in int arithmetic,
    // which wraps around to -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (this.node == null) ? 0 : this.node.hashCode();
    h *= 1000003;
    h ^= (this.relay == null) ? 0 : this.relay.hashCode();
    return h;
  }

}
