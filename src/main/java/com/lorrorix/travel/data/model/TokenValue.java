/*
 * Immutable token record of two required strings and two longs, exposed through Token getters
 * under other names. getName returns the access token, getCode the refresh token, getStartTime the
 * expires-in value and getEndTime the creation value. Equality and hashing cover all four.
 */
package com.lorrorix.travel.data.model;

abstract class TokenValue extends Token {

  private final String accessToken;

  private final String refreshToken;

  private final long expiresIn;

  private final long createdAt;

  /**
   * Both strings must be non-null. The longs are stored unchecked, so zero or negative values are
   * accepted.
   */
  TokenValue(
      String accessToken,
      String refreshToken,
      long expiresIn,
      long createdAt) {
    if (accessToken == null) {
      throw new NullPointerException("Null access_token");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refresh_token");
    }
    this.refreshToken = refreshToken;
    this.expiresIn = expiresIn;
    this.createdAt = createdAt;
  }

  @Override
  public final String getName() {
    return accessToken;
  }

  @Override
  public final String getCode() {
    return refreshToken;
  }

  @Override
  public final long getStartTime() {
    return expiresIn;
  }

  @Override
  public final long getEndTime() {
    return createdAt;
  }

  @Override
  public String toString() {
    return "Token{"
         + "access_token=" + accessToken
         + ", refresh_token=" + refreshToken
         + ", expires_in=" + expiresIn
         + ", created_at=" + createdAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Token) {
      Token that = (Token) o;
      return (this.accessToken.equals(that.getName()))
       && (this.refreshToken.equals(that.getCode()))
       && (this.expiresIn == that.getStartTime())
       && (this.createdAt == that.getEndTime());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    h ^= this.refreshToken.hashCode();
    h *= 1000003;
    // Each long folds to an int by XORing its high and low 32 bits, the same as Long.hashCode. For
    // example, a createdAt of 5 contributes 5.
    h ^= (int) (this.expiresIn ^ (this.expiresIn >>> 32));
    h *= 1000003;
    h ^= (int) (this.createdAt ^ (this.createdAt >>> 32));
    return h;
  }

}
