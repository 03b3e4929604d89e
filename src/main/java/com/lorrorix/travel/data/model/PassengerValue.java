/*
 * Immutable passenger record that stores an id, phone number, gender, username, birthday and two
 * timestamps. It exposes them through inherited Passenger getters whose names differ from the
 * stored fields: getHolderName returns the gender, getBankName the username, getExpiry the
 * birthday, getBrand the creation time and getType the update time. The constructor rejects null
 * for every string except gender and birthday, and equals and hashCode rely on that.
 */
package com.lorrorix.travel.data.model;

import android.support.annotation.Nullable;

abstract class PassengerValue extends Passenger {

  private final int passengerId;

  private final String phoneNumber;

  private final String gender;

  private final String username;

  private final String birthday;

  private final String createdAt;

  private final String updatedAt;

  /**
   * Null checks run in argument order, so the first null required value is the one named in the
   * message. For example, with both phone number and username null the exception says "Null
   * phone_number".
   */
  PassengerValue(
      int passengerId,
      String phoneNumber,
      @Nullable String gender,
      String username,
      @Nullable String birthday,
      String createdAt,
      String updatedAt) {
    this.passengerId = passengerId;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phone_number");
    }
    this.phoneNumber = phoneNumber;
    this.gender = gender;
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    this.birthday = birthday;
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
    return passengerId;
  }

  @Override
  public final String getNumber() {
    return phoneNumber;
  }

  @Nullable
  @Override
  public final String getHolderName() {
    return gender;
  }

  @Override
  public final String getBankName() {
    return username;
  }

  @Nullable
  @Override
  public final String getExpiry() {
    return birthday;
  }

  @Override
  public final String getBrand() {
    return createdAt;
  }

  @Override
  public final String getType() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "Passenger{"
         + "id=" + passengerId
         + ", phone_number=" + phoneNumber
         + ", gender=" + gender
         + ", username=" + username
         + ", birthday=" + birthday
         + ", created_at=" + createdAt
         + ", updated_at=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Passenger) {
      Passenger that = (Passenger) o;
      // Required strings call equals directly because the constructor guarantees they are
      // non-null, while gender and birthday also match when both sides are null. Any Passenger
      // whose getters return the same values counts as equal.
      return (this.passengerId == that.getId())
       && (this.phoneNumber.equals(that.getNumber()))
       && ((this.gender == null) ? (that.getHolderName() == null) : this.gender.equals(that.getHolderName()))
       && (this.username.equals(that.getBankName()))
       && ((this.birthday == null) ? (that.getExpiry() == null) : this.birthday.equals(that.getExpiry()))
       && (this.createdAt.equals(that.getBrand()))
       && (this.updatedAt.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in the same order as in equals, each step multiplying by 1000003 and then
    // XORing. A null gender or birthday contributes 0, so equal objects hash alike.
    int h = 1;
    h *= 1000003;
    h ^= this.passengerId;
    h *= 1000003;
    h ^= this.phoneNumber.hashCode();
    h *= 1000003;
    h ^= (this.gender == null) ? 0 : this.gender.hashCode();
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= (this.birthday == null) ? 0 : this.birthday.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    return h;
  }

}
