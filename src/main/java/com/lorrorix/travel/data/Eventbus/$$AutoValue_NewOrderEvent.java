/*
 * Holds the four fields of a new-order event as an immutable value and gives it value-based
 * equality, hashing and a readable string. The constructor rejects null for the three reference
 * fields, so every accessor, equals and hashCode can dereference them without checks. Subclasses
 * only add construction paths and never change the stored values.
 */
package com.lorrorix.travel.data.Eventbus;

import com.lorrorix.travel.data.model.BaseOrder;

abstract class $$AutoValue_NewOrderEvent extends NewOrderEvent {

  private final String dispatchTime;

  private final String expiresTime;

  private final BaseOrder orderItem;

  private final double distance;

  /**
   * Checks each reference argument in declaration order, so the first null one names itself in the
   * exception message; distance is a primitive and needs no check.
   */
  $$AutoValue_NewOrderEvent(
      String dispatchTime,
      String expiresTime,
      BaseOrder orderItem,
      double distance) {
    if (dispatchTime == null) {
      throw new NullPointerException("Null dispatchTime");
    }
    this.dispatchTime = dispatchTime;
    if (expiresTime == null) {
      throw new NullPointerException("Null expiresTime");
    }
    this.expiresTime = expiresTime;
    if (orderItem == null) {
      throw new NullPointerException("Null orderItem");
    }
    this.orderItem = orderItem;
    this.distance = distance;
  }

  @Override
  public String dispatchTime() {
    return dispatchTime;
  }

  @Override
  public String expiresTime() {
    return expiresTime;
  }

  @Override
  public BaseOrder orderItem() {
    return orderItem;
  }

  @Override
  public double distance() {
    return distance;
  }

  @Override
  public String toString() {
    return "NewOrderEvent{"
        + "dispatchTime=" + dispatchTime + ", "
        + "expiresTime=" + expiresTime + ", "
        + "orderItem=" + orderItem + ", "
        + "distance=" + distance
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any NewOrderEvent through its accessors, not only this class, so two implementations
    // holding equal values compare equal.
    if (o instanceof NewOrderEvent) {
      NewOrderEvent that = (NewOrderEvent) o;
      return (this.dispatchTime.equals(that.dispatchTime()))
           && (this.expiresTime.equals(that.expiresTime()))
           && (this.orderItem.equals(that.orderItem()))
           && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies by a fixed odd constant before each xor, so every field shifts the earlier bits
    // and field order matters to the result.
    h$ *= 1000003;
    h$ ^= dispatchTime.hashCode();
    h$ *= 1000003;
    h$ ^= expiresTime.hashCode();
    h$ *= 1000003;
    h$ ^= orderItem.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit pattern of distance into the int hash by xoring its high half onto its low
    // half.
    h$ ^= (Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance);
    return h$;
  }

}
