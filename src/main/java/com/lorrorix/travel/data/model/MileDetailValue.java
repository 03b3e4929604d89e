/*
 * Immutable value holder for a segment with start and end time strings, a mile count and a price.
 * It answers the Order.OrderSegment getters from final fields that are set once in the
 * constructor. Equality and hashing cover all four fields and read the other object through its
 * getters, so any Order.OrderSegment with matching values counts as equal.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class MileDetailValue extends Order.OrderSegment {

  private final String startTime;

  private final double mile;

  private final double price;

  private final String endTime;

  /**
   * Both time strings may be null. The two doubles are stored unchecked and may take any value,
   * including NaN.
   */
  MileDetailValue(
      @Nullable String startTime,
      double mile,
      double price,
      @Nullable String endTime) {
    this.startTime = startTime;
    this.mile = mile;
    this.price = price;
    this.endTime = endTime;
  }

  @SerializedName("start_time")
  @Nullable
  @Override
  public final String getStartTime() {
    return startTime;
  }

  @SerializedName("mile")
  @Override
  public final double getMile() {
    return mile;
  }

  @SerializedName("price")
  @Override
  public final double getPrice() {
    return price;
  }

  @SerializedName("end_time")
  @Nullable
  @Override
  public final String getEndTime() {
    return endTime;
  }

  @Override
  public String toString() {
    return "MileDetail{"
         + "startTime=" + startTime
         + ", mile=" + mile
         + ", price=" + price
         + ", endTime=" + endTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Order.OrderSegment) {
      Order.OrderSegment that = (Order.OrderSegment) o;
      // Doubles are compared by their bit patterns, so NaN equals NaN but 0.0 and -0.0 differ,
      // which keeps this consistent with hashCode.
      return ((this.startTime == null) ? (that.getStartTime() == null) : this.startTime.equals(that.getStartTime()))
       && (Double.doubleToLongBits(this.mile) == Double.doubleToLongBits(that.getMile()))
       && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice()))
       && ((this.endTime == null) ? (that.getEndTime() == null) : this.endTime.equals(that.getEndTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, and a null string adds 0. A
    // double folds its 64 bits into an int by XORing the high and low halves.
    int h = 1;
    h *= 1000003;
    h ^= (this.startTime == null) ? 0 : this.startTime.hashCode();
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.mile) >>> 32) ^ Double.doubleToLongBits(this.mile));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.price) >>> 32) ^ Double.doubleToLongBits(this.price));
    h *= 1000003;
    h ^= (this.endTime == null) ? 0 : this.endTime.hashCode();
    return h;
  }

}
