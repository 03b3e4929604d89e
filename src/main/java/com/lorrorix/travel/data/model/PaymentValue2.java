/*
 * Immutable payment record of an id, an integer amount, a double fee, a uuid, an optional payment
 * order and method, a state, an order id, an order type and two timestamps. These are published
 * through inherited Payment getters that return other fields than their names say: getOrderId
 * returns the amount, getSequence the order id, getMileage the fee, getFromAddress the uuid and
 * getStartTime the order type. Construction fails on any null string other than paymentOrder and
 * paymentMethod. Equals and hashCode then read every required field without further null checks.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

abstract class PaymentValue2 extends Payment {

  private final int paymentId;

  private final int amount;

  private final double fee;

  private final String uuid;

  private final String paymentOrder;

  private final String state;

  private final int orderId;

  private final String orderType;

  private final String paymentMethod;

  private final String createdAt;

  private final String updatedAt;

  /**
   * Only paymentOrder and paymentMethod may be null. The int and double arguments are stored
   * unchecked, so a negative amount or a NaN fee is accepted.
   */
  PaymentValue2(
      int paymentId,
      int amount,
      double fee,
      String uuid,
      @Nullable String paymentOrder,
      String state,
      int orderId,
      String orderType,
      @Nullable String paymentMethod,
      String createdAt,
      String updatedAt) {
    this.paymentId = paymentId;
    this.amount = amount;
    this.fee = fee;
    if (uuid == null) {
      throw new NullPointerException("Null uuid");
    }
    this.uuid = uuid;
    this.paymentOrder = paymentOrder;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.orderId = orderId;
    if (orderType == null) {
      throw new NullPointerException("Null order_type");
    }
    this.orderType = orderType;
    this.paymentMethod = paymentMethod;
    if (createdAt == null) {
      throw new NullPointerException("Null created_at");
    }
    this.createdAt = createdAt;
    if (updatedAt == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updatedAt = updatedAt;
  }

  @Override
  public final int getId() {
    return paymentId;
  }

  /**
   * Returns amount, not orderId; the order id is served by getSequence, and equals pairs the
   * fields with the getters in this same way.
   */
  @Override
  public final int getOrderId() {
    return amount;
  }

  @Override
  public final double getMileage() {
    return fee;
  }

  @Override
  public final String getFromAddress() {
    return uuid;
  }

  @Nullable
  @Override
  public final String getToAddress() {
    return paymentOrder;
  }

  @Override
  public final String getStatus() {
    return state;
  }

  @Override
  public final int getSequence() {
    return orderId;
  }

  @Override
  public final String getStartTime() {
    return orderType;
  }

  @Nullable
  @Override
  public final String getEndTime() {
    return paymentMethod;
  }

  @Override
  public final String getDriverId() {
    return createdAt;
  }

  @Override
  public final String getVehicleId() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "Payment{"
         + "id=" + paymentId
         + ", amount=" + amount
         + ", fee=" + fee
         + ", uuid=" + uuid
         + ", payment_order=" + paymentOrder
         + ", state=" + state
         + ", order_id=" + orderId
         + ", order_type=" + orderType
         + ", payment_method=" + paymentMethod
         + ", created_at=" + createdAt
         + ", updated_at=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Payment) {
      Payment that = (Payment) o;
      // The comparison runs against any Payment through its getters, so the crossed mapping
      // matters: this.amount is checked against that.getOrderId() and this.orderId against
      // that.getSequence(). The fee is compared by bit pattern, so two NaN fees match.
      return (this.paymentId == that.getId())
       && (this.amount == that.getOrderId())
       && (Double.doubleToLongBits(this.fee) == Double.doubleToLongBits(that.getMileage()))
       && (this.uuid.equals(that.getFromAddress()))
       && ((this.paymentOrder == null) ? (that.getToAddress() == null) : this.paymentOrder.equals(that.getToAddress()))
       && (this.state.equals(that.getStatus()))
       && (this.orderId == that.getSequence())
       && (this.orderType.equals(that.getStartTime()))
       && ((this.paymentMethod == null) ? (that.getEndTime() == null) : this.paymentMethod.equals(that.getEndTime()))
       && (this.createdAt.equals(that.getDriverId()))
       && (this.updatedAt.equals(that.getVehicleId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields fold in the same order as in equals, each step multiplying by 1000003 and then
    // XORing. The fee's 64 bits become an int by XORing the high and low words, and null optional
    // strings add 0.
    int h = 1;
    h *= 1000003;
    h ^= this.paymentId;
    h *= 1000003;
    h ^= this.amount;
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.fee) >>> 32) ^ Double.doubleToLongBits(this.fee));
    h *= 1000003;
    h ^= this.uuid.hashCode();
    h *= 1000003;
    h ^= (this.paymentOrder == null) ? 0 : this.paymentOrder.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.orderId;
    h *= 1000003;
    h ^= this.orderType.hashCode();
    h *= 1000003;
    h ^= (this.paymentMethod == null) ? 0 : this.paymentMethod.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    return h;
  }

}
