/*
 * Immutable taxi-order record holding fares, trip endpoints, timestamps, an optional driver,
 * passenger, payment list, confirmation time and mileage estimate, all exposed through the Order
 * getters. Several getters return fields under other names: getServiceType yields the currency,
 * getCancelReason the feedback, getBankCard the passenger and getLegs the payment list. The
 * constructor decides which values are required, and equals and hashCode rely on that split to
 * skip null checks. Equality compares against any Order through its getters, so nested Driver,
 * Passenger and Payment objects take part through their own equals and hashCode.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TaxiValue extends Order {

  /**
   * This is boxed but required: the constructor rejects a null tip, taxiFee or otherFee. By
   * contrast, the boxed discount, rating and totalMileEstimate may be null.
   */
  private final Double taxiFee;

  private final String currency;

  private final Integer discount;

  private final String status;

  private final String originCoordinate;

  private final String destination;

  private final Double tip;

  private final Integer rating;

  private final long taxiId;

  /**
   * The list is stored as passed, with no copy. Later changes to the caller's list therefore show
   * through getLegs and alter the results of equals and hashCode.
   */
  private final List<Payment> payments;

  private final String updatedAt;

  private final String feedback;

  private final String origin;

  private final int passengers;

  private final Double otherFee;

  private final Double totalMileEstimate;

  private final String confirmedAt;

  private final double fee;

  private final Driver driver;

  private final String destinationCoordinate;

  private final String createdAt;

  private final Passenger passenger;

  /**
   * Required values are the currency, status, origin and destination names and coordinates, both
   * timestamps, tip, taxiFee and otherFee; every other reference may be null. Checks run in
   * parameter order, so with both status and origin null the exception says "Null status".
   */
  TaxiValue(
      long taxiId,
      double fee,
      @Nullable Integer discount,
      String currency,
      @Nullable Integer rating,
      @Nullable String feedback,
      int passengers,
      String status,
      String origin,
      String originCoordinate,
      String destination,
      String destinationCoordinate,
      String createdAt,
      String updatedAt,
      @Nullable Driver driver,
      @Nullable Passenger passenger,
      @Nullable List<Payment> payments,
      @Nullable String confirmedAt,
      @Nullable Double totalMileEstimate,
      Double tip,
      Double taxiFee,
      Double otherFee) {
    this.taxiId = taxiId;
    this.fee = fee;
    this.discount = discount;
    if (currency == null) {
      throw new NullPointerException("Null currency");
    }
    this.currency = currency;
    this.rating = rating;
    this.feedback = feedback;
    this.passengers = passengers;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (origin == null) {
      throw new NullPointerException("Null origin");
    }
    this.origin = origin;
    if (originCoordinate == null) {
      throw new NullPointerException("Null originCoordinate");
    }
    this.originCoordinate = originCoordinate;
    if (destination == null) {
      throw new NullPointerException("Null destination");
    }
    this.destination = destination;
    if (destinationCoordinate == null) {
      throw new NullPointerException("Null destinationCoordinate");
    }
    this.destinationCoordinate = destinationCoordinate;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (updatedAt == null) {
      throw new NullPointerException("Null updatedAt");
    }
    this.updatedAt = updatedAt;
    this.driver = driver;
    this.passenger = passenger;
    this.payments = payments;
    this.confirmedAt = confirmedAt;
    this.totalMileEstimate = totalMileEstimate;
    if (tip == null) {
      throw new NullPointerException("Null tip");
    }
    this.tip = tip;
    if (taxiFee == null) {
      throw new NullPointerException("Null taxiFee");
    }
    this.taxiFee = taxiFee;
    if (otherFee == null) {
      throw new NullPointerException("Null otherFee");
    }
    this.otherFee = otherFee;
  }

  @Override
  public final long getId() {
    return taxiId;
  }

  @Override
  public final double getFee() {
    return fee;
  }

  @Nullable
  @Override
  public final Integer getDiscount() {
    return discount;
  }

  @Override
  public final String getServiceType() {
    return currency;
  }

  @Nullable
  @Override
  public final Integer getRatingScore() {
    return rating;
  }

  @Nullable
  @Override
  public final String getCancelReason() {
    return feedback;
  }

  @Override
  public final int getPassengerCount() {
    return passengers;
  }

  @Override
  public final String getStatus() {
    return status;
  }

  @Override
  public final String getOriginName() {
    return origin;
  }

  @SerializedName("origin_coordinate")
  @Override
  public final String getOriginCoordinate() {
    return originCoordinate;
  }

  @Override
  public final String getDestinationName() {
    return destination;
  }

  @SerializedName("destination_coordinate")
  @Override
  public final String getDestinationCoordinate() {
    return destinationCoordinate;
  }

  @SerializedName("created_at")
  @Override
  public final String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("updated_at")
  @Override
  public final String getUpdatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public final Driver getDriver() {
    return driver;
  }

  /**
   * Returns the passenger field under the getBankCard name, and equals compares it with
   * that.getBankCard().
   */
  @Nullable
  @Override
  public final Passenger getBankCard() {
    return passenger;
  }

  /**
   * Returns the stored payments list itself, or null if none was given.
   */
  @Nullable
  @Override
  public final List<Payment> getLegs() {
    return payments;
  }

  @SerializedName("confirmed_at")
  @Nullable
  @Override
  public final String getConfirmedAt() {
    return confirmedAt;
  }

  @SerializedName("estimate_total_mile")
  @Nullable
  @Override
  public final Double getEstimatedMileage() {
    return totalMileEstimate;
  }

  @Override
  public final Double getTip() {
    return tip;
  }

  @SerializedName("taxi_fee")
  @Override
  public final Double getTaxiFee() {
    return taxiFee;
  }

  @SerializedName("other_fee")
  @Override
  public final Double getOtherFee() {
    return otherFee;
  }

  @Override
  public String toString() {
    // The discount field is printed under the label "amount".
    return "Taxi{"
         + "id=" + taxiId
         + ", fee=" + fee
         + ", amount=" + discount
         + ", currency=" + currency
         + ", rating=" + rating
         + ", feedback=" + feedback
         + ", passengers=" + passengers
         + ", status=" + status
         + ", origin=" + origin
         + ", originCoordinate=" + originCoordinate
         + ", destination=" + destination
         + ", destinationCoordinate=" + destinationCoordinate
         + ", createdAt=" + createdAt
         + ", updatedAt=" + updatedAt
         + ", driver=" + driver
         + ", passenger=" + passenger
         + ", payments=" + payments
         + ", confirmedAt=" + confirmedAt
         + ", totalMileEstimate=" + totalMileEstimate
         + ", tip=" + tip
         + ", taxiFee=" + taxiFee
         + ", otherFee=" + otherFee
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Order) {
      Order that = (Order) o;
      // The primitive fee uses bit-pattern comparison, and the boxed Doubles use Double.equals,
      // which also compares bits, so NaN equals NaN and 0.0 differs from -0.0 throughout. Nullable
      // fields match only when both are null or when they are equal. The payments lists compare
      // element by element, in order, under the List contract.
      return (this.taxiId == that.getId())
       && (Double.doubleToLongBits(this.fee) == Double.doubleToLongBits(that.getFee()))
       && ((this.discount == null) ? (that.getDiscount() == null) : this.discount.equals(that.getDiscount()))
       && (this.currency.equals(that.getServiceType()))
       && ((this.rating == null) ? (that.getRatingScore() == null) : this.rating.equals(that.getRatingScore()))
       && ((this.feedback == null) ? (that.getCancelReason() == null) : this.feedback.equals(that.getCancelReason()))
       && (this.passengers == that.getPassengerCount())
       && (this.status.equals(that.getStatus()))
       && (this.origin.equals(that.getOriginName()))
       && (this.originCoordinate.equals(that.getOriginCoordinate()))
       && (this.destination.equals(that.getDestinationName()))
       && (this.destinationCoordinate.equals(that.getDestinationCoordinate()))
       && (this.createdAt.equals(that.getCreatedAt()))
       && (this.updatedAt.equals(that.getUpdatedAt()))
       && ((this.driver == null) ? (that.getDriver() == null) : this.driver.equals(that.getDriver()))
       && ((this.passenger == null) ? (that.getBankCard() == null) : this.passenger.equals(that.getBankCard()))
       && ((this.payments == null) ? (that.getLegs() == null) : this.payments.equals(that.getLegs()))
       && ((this.confirmedAt == null) ? (that.getConfirmedAt() == null) : this.confirmedAt.equals(that.getConfirmedAt()))
       && ((this.totalMileEstimate == null) ? (that.getEstimatedMileage() == null) : this.totalMileEstimate.equals(that.getEstimatedMileage()))
       && (this.tip.equals(that.getTip()))
       && (this.taxiFee.equals(that.getTaxiFee()))
       && (this.otherFee.equals(that.getOtherFee()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order as in equals, multiplying by 1000003 before each XOR, and
    // null optional fields add 0. The long id folds as (int)(id ^ id >>> 32). For example, id
    // 4294967297 (2^32 + 1) gives (int)(2^32) = 0, the same as id 0.
    int h = 1;
    h *= 1000003;
    h ^= (int) (this.taxiId ^ (this.taxiId >>> 32));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(this.fee) >>> 32) ^ Double.doubleToLongBits(this.fee));
    h *= 1000003;
    h ^= (this.discount == null) ? 0 : this.discount.hashCode();
    h *= 1000003;
    h ^= this.currency.hashCode();
    h *= 1000003;
    h ^= (this.rating == null) ? 0 : this.rating.hashCode();
    h *= 1000003;
    h ^= (this.feedback == null) ? 0 : this.feedback.hashCode();
    h *= 1000003;
    h ^= this.passengers;
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.origin.hashCode();
    h *= 1000003;
    h ^= this.originCoordinate.hashCode();
    h *= 1000003;
    h ^= this.destination.hashCode();
    h *= 1000003;
    h ^= this.destinationCoordinate.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    h *= 1000003;
    h ^= (this.driver == null) ? 0 : this.driver.hashCode();
    h *= 1000003;
    h ^= (this.passenger == null) ? 0 : this.passenger.hashCode();
    h *= 1000003;
    // List.hashCode combines the element hashes in order, so reordering payments changes the hash
    // as well as equality.
    h ^= (this.payments == null) ? 0 : this.payments.hashCode();
    h *= 1000003;
    h ^= (this.confirmedAt == null) ? 0 : this.confirmedAt.hashCode();
    h *= 1000003;
    h ^= (this.totalMileEstimate == null) ? 0 : this.totalMileEstimate.hashCode();
    h *= 1000003;
    h ^= this.tip.hashCode();
    h *= 1000003;
    h ^= this.taxiFee.hashCode();
    h *= 1000003;
    h ^= this.otherFee.hashCode();
    return h;
  }

}
