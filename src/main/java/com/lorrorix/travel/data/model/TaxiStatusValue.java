/*
 * Immutable one-flag status whose isEnabled getter returns the stored online value. Equality and
 * hashing depend only on that flag.
 */
package com.lorrorix.travel.data.model;

abstract class TaxiStatusValue extends TaxiStatus {

  //online or not
  private final boolean online;

  TaxiStatusValue(
      boolean online) {
    this.online = online;
  }

  @Override
  public final boolean isEnabled() {
    return online;
  }

  @Override
  public String toString() {
    return "TaxiStatus{"
         + "online=" + online
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TaxiStatus) {
      TaxiStatus that = (TaxiStatus) o;
      return (this.online == that.isEnabled());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // This uses Boolean's 1231 and 1237 constants, so true hashes to 1000003 ^ 1231 = 1001100 and
    // false to 1000003 ^ 1237 = 1001110.
    h ^= this.online ? 1231 : 1237;
    return h;
  }

}
