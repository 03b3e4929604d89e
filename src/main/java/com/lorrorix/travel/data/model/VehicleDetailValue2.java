/*
 * Holds a vehicle's brand, model, colour, plate number, registration date, two insurance strings,
 * timestamps, a Driver.VehiclePicture and a seat count, and hands them out through the inherited
 * getters. Most getters return a field other than the one their name suggests. getVin returns the
 * plate number, getEngine the registration date, getPlateNumber the traffic compulsory insurance
 * and getRegisterDate the commercial auto insurance. getInsuranceExpiry returns the creation time,
 * getInspectionDate the update time and getOwnerIdentity the picture. Equals and hashCode follow
 * the same getter mapping.
 */
package com.lorrorix.travel.data.model;

/**
 * Immutable vehicle-detail value. Every reference field is required. Equality is by value against
 * any Driver.VehicleDetail, not only this class.
 */
abstract class VehicleDetailValue2 extends Driver.VehicleDetail {

  private final int seats;

  private final Driver.VehiclePicture picture;

  private final String color;

  private final String trafficCompulsoryInsurance;

  private final String createdAt;

  private final String brand;

  private final String model;

  private final String commercialAutoInsurance;

  private final String updatedAt;

  private final String registrationDate;

  private final String plateNumber;

  /**
   * Null checks run in parameter order, brand first and picture last, so the message names the
   * earliest null argument. Seats is stored unchecked and may be zero or negative.
   */
  VehicleDetailValue2(
      String brand,
      String model,
      String color,
      String plateNumber,
      String registrationDate,
      String trafficCompulsoryInsurance,
      String commercialAutoInsurance,
      String createdAt,
      String updatedAt,
      Driver.VehiclePicture picture,
      int seats) {
    if (brand == null) {
      throw new NullPointerException("Null brand");
    }
    this.brand = brand;
    if (model == null) {
      throw new NullPointerException("Null model");
    }
    this.model = model;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (plateNumber == null) {
      throw new NullPointerException("Null plate_number");
    }
    this.plateNumber = plateNumber;
    if (registrationDate == null) {
      throw new NullPointerException("Null registration_date");
    }
    this.registrationDate = registrationDate;
    if (trafficCompulsoryInsurance == null) {
      throw new NullPointerException("Null traffic_compulsory_insurance");
    }
    this.trafficCompulsoryInsurance = trafficCompulsoryInsurance;
    if (commercialAutoInsurance == null) {
      throw new NullPointerException("Null commercial_auto_insurance");
    }
    this.commercialAutoInsurance = commercialAutoInsurance;
    if (createdAt == null) {
      throw new NullPointerException("Null created_at");
    }
    this.createdAt = createdAt;
    if (updatedAt == null) {
      throw new NullPointerException("Null updated_at");
    }
    this.updatedAt = updatedAt;
    if (picture == null) {
      throw new NullPointerException("Null picture");
    }
    this.picture = picture;
    this.seats = seats;
  }

  @Override
  public final String getBrand() {
    return brand;
  }

  @Override
  public final String getModel() {
    return model;
  }

  @Override
  public final String getColor() {
    return color;
  }

  @Override
  public final String getVin() {
    return plateNumber;
  }

  @Override
  public final String getEngine() {
    return registrationDate;
  }

  /**
   * Returns the traffic compulsory insurance value; callers that need the plate number get it from
   * getVin instead.
   */
  @Override
  public final String getPlateNumber() {
    return trafficCompulsoryInsurance;
  }

  @Override
  public final String getRegisterDate() {
    return commercialAutoInsurance;
  }

  @Override
  public final String getInsuranceExpiry() {
    return createdAt;
  }

  @Override
  public final String getInspectionDate() {
    return updatedAt;
  }

  @Override
  public final Driver.VehiclePicture getOwnerIdentity() {
    return picture;
  }

  @Override
  public final int getSeats() {
    return seats;
  }

  @Override
  public String toString() {
    // The label reads VehicleDetailBean and the fields use snake_case names, which match the
    // constructor's null messages rather than the getter names.
    return "VehicleDetailBean{"
         + "brand=" + brand
         + ", model=" + model
         + ", color=" + color
         + ", plate_number=" + plateNumber
         + ", registration_date=" + registrationDate
         + ", traffic_compulsory_insurance=" + trafficCompulsoryInsurance
         + ", commercial_auto_insurance=" + commercialAutoInsurance
         + ", created_at=" + createdAt
         + ", updated_at=" + updatedAt
         + ", picture=" + picture
         + ", seats=" + seats
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Driver.VehicleDetail) {
      Driver.VehicleDetail that = (Driver.VehicleDetail) o;
      // Each field is checked against the getter that returns it here; for example, plateNumber is
      // checked against that.getVin(). Another VehicleDetail implementation therefore matches only
      // if its getters use the same mapping. The picture comparison relies on
      // Driver.VehiclePicture's own equals.
      return (this.brand.equals(that.getBrand()))
       && (this.model.equals(that.getModel()))
       && (this.color.equals(that.getColor()))
       && (this.plateNumber.equals(that.getVin()))
       && (this.registrationDate.equals(that.getEngine()))
       && (this.trafficCompulsoryInsurance.equals(that.getPlateNumber()))
       && (this.commercialAutoInsurance.equals(that.getRegisterDate()))
       && (this.createdAt.equals(that.getInsuranceExpiry()))
       && (this.updatedAt.equals(that.getInspectionDate()))
       && (this.picture.equals(that.getOwnerIdentity()))
       && (this.seats == that.getSeats());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in equals order, multiplies by 1000003 and then XORs in that
    // field's hash. No null guards are needed because the constructor rejected nulls, and the int
    // seats is XORed in directly.
    int h = 1;
    h *= 1000003;
    h ^= this.brand.hashCode();
    h *= 1000003;
    h ^= this.model.hashCode();
    h *= 1000003;
    h ^= this.color.hashCode();
    h *= 1000003;
    h ^= this.plateNumber.hashCode();
    h *= 1000003;
    h ^= this.registrationDate.hashCode();
    h *= 1000003;
    h ^= this.trafficCompulsoryInsurance.hashCode();
    h *= 1000003;
    h ^= this.commercialAutoInsurance.hashCode();
    h *= 1000003;
    h ^= this.createdAt.hashCode();
    h *= 1000003;
    h ^= this.updatedAt.hashCode();
    h *= 1000003;
    h ^= this.picture.hashCode();
    h *= 1000003;
    h ^= this.seats;
    return h;
  }

}
