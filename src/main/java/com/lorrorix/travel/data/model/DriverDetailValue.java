/*
 * Converts Driver.DriverDetail values to and from a JSON object using Gson's streaming reader and
 * writer. DriverDetailValue only forwards its eleven constructor arguments to DriverDetailBean.
 * The nested DriverDetailTypeAdapter does the conversion. Its constructor asks Gson for one
 * delegate adapter per field. read walks the object's keys into local variables and builds a
 * VehicleRecord from them. write emits the same eleven keys in a fixed order. The four picture
 * fields go through whatever adapter Gson returns for Driver.VehiclePicture, so nested picture
 * objects follow that adapter's rules.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Holds no logic of its own: the constructor hands every value to DriverDetailBean in the order it
 * receives them.
 */
abstract class DriverDetailValue extends DriverDetailBean {

  DriverDetailValue(String realName, String idNumber, String driverLicense, boolean isVerified, String homeAddress, String emergencyContact, Driver.VehiclePicture identityFront, Driver.VehiclePicture identityBack, Driver.VehiclePicture licenseFront, Driver.VehiclePicture licenseBack, float rating) {
    super(realName, idNumber, driverLicense, isVerified, homeAddress, emergencyContact, identityFront, identityBack, licenseFront, licenseBack, rating);
  }

  /**
   * Holds only delegate adapters and default values, and nothing in this class reassigns either
   * after construction, so one instance can serve any number of read and write calls.
   */
  public static final class DriverDetailTypeAdapter extends TypeAdapter<Driver.DriverDetail> {
    private final TypeAdapter<String> realNameAdapter;
    private final TypeAdapter<String> idNumberAdapter;
    private final TypeAdapter<String> driverLicenseAdapter;
    private final TypeAdapter<Boolean> isVerifiedAdapter;
    private final TypeAdapter<String> homeAddressAdapter;
    private final TypeAdapter<String> emergencyContactAdapter;
    private final TypeAdapter<Driver.VehiclePicture> identityFrontAdapter;
    private final TypeAdapter<Driver.VehiclePicture> identityBackAdapter;
    private final TypeAdapter<Driver.VehiclePicture> licenseFrontAdapter;
    private final TypeAdapter<Driver.VehiclePicture> licenseBackAdapter;
    private final TypeAdapter<Float> ratingAdapter;

    /**
     * Defaults for keys absent from the input: read copies these into locals before parsing, so a
     * missing key yields null, false or 0.0F in the result.
     */
    private String realName = null;
    private String idNumber = null;
    private String driverLicense = null;
    private boolean isVerified = false;
    private String homeAddress = null;
    private String emergencyContact = null;
    private Driver.VehiclePicture identityFront = null;
    private Driver.VehiclePicture identityBack = null;
    private Driver.VehiclePicture licenseFront = null;
    private Driver.VehiclePicture licenseBack = null;
    private float rating = 0.0F;

    /**
     * Delegates are looked up once here, not on each read. The picture lookups resolve through
     * whatever adapters or factories the given Gson was configured with.
     */
    public DriverDetailTypeAdapter(Gson gson) {
      this.realNameAdapter = gson.getAdapter(String.class);
      this.idNumberAdapter = gson.getAdapter(String.class);
      this.driverLicenseAdapter = gson.getAdapter(String.class);
      this.isVerifiedAdapter = gson.getAdapter(Boolean.class);
      this.homeAddressAdapter = gson.getAdapter(String.class);
      this.emergencyContactAdapter = gson.getAdapter(String.class);
      this.identityFrontAdapter = gson.getAdapter(Driver.VehiclePicture.class);
      this.identityBackAdapter = gson.getAdapter(Driver.VehiclePicture.class);
      this.licenseFrontAdapter = gson.getAdapter(Driver.VehiclePicture.class);
      this.licenseBackAdapter = gson.getAdapter(Driver.VehiclePicture.class);
      this.ratingAdapter = gson.getAdapter(Float.class);
    }

    @Override
    public Driver.DriverDetail read(JsonReader in) throws IOException {
      // A JSON null in place of the object is consumed so the reader stays positioned at the next
      // token, and the caller gets null instead of a detail.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      String realNameTemp = this.realName;
      String idNumberTemp = this.idNumber;
      String driverLicenseTemp = this.driverLicense;
      boolean isVerifiedTemp = this.isVerified;
      String homeAddressTemp = this.homeAddress;
      String emergencyContactTemp = this.emergencyContact;
      Driver.VehiclePicture identityFrontTemp = this.identityFront;
      Driver.VehiclePicture identityBackTemp = this.identityBack;
      Driver.VehiclePicture licenseFrontTemp = this.licenseFront;
      Driver.VehiclePicture licenseBackTemp = this.licenseBack;
      float ratingTemp = this.rating;
      // Keys may arrive in any order. Each known key overwrites its local, so if a key repeats,
      // the last value wins. Keys not listed fall to the default branch.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "real_name": {
            realNameTemp = this.realNameAdapter.read(in);
            continue;
          }
          case "identity": {
            idNumberTemp = this.idNumberAdapter.read(in);
            continue;
          }
          // The first_acquisition_date key fills the driverLicense slot, and the created_at and
          // updated_at keys below fill homeAddress and emergencyContact. write uses the same
          // pairing, so a value read under a key is written back under that key.
          case "first_acquisition_date": {
            driverLicenseTemp = this.driverLicenseAdapter.read(in);
            continue;
          }
          case "is_active": {
            // The delegate returns a Boolean that is unboxed into the local, so when the key is
            // present it must carry true or false.
            isVerifiedTemp = this.isVerifiedAdapter.read(in);
            continue;
          }
          case "created_at": {
            homeAddressTemp = this.homeAddressAdapter.read(in);
            continue;
          }
          case "updated_at": {
            emergencyContactTemp = this.emergencyContactAdapter.read(in);
            continue;
          }
          case "identity_card_front": {
            identityFrontTemp = this.identityFrontAdapter.read(in);
            continue;
          }
          case "identity_card_back": {
            identityBackTemp = this.identityBackAdapter.read(in);
            continue;
          }
          // driver_license fills licenseFront and vehicle_license fills licenseBack, and each is
          // parsed as a nested picture object.
          case "driver_license": {
            licenseFrontTemp = this.licenseFrontAdapter.read(in);
            continue;
          }
          case "vehicle_license": {
            licenseBackTemp = this.licenseBackAdapter.read(in);
            continue;
          }
          case "rating": {
            // The Float from the delegate is unboxed into a float, so when present the key must
            // carry a number. For example, 4.5 gives ratingTemp 4.5F.
            ratingTemp = this.ratingAdapter.read(in);
            continue;
          }
          default: {
            // skipValue consumes the whole value, including any nested object or array, so the
            // next loop pass starts at the following key.
            in.skipValue();
          }
        }
      }
      // Consumes the closing brace. The result is built only from the locals, so if a delegate
      // throws midway, no half-filled detail is returned.
      in.endObject();
      // Arguments follow the same order as DriverDetailValue's constructor parameters, from
      // realName through rating.
      return new VehicleRecord(
          realNameTemp,
          idNumberTemp,
          driverLicenseTemp,
          isVerifiedTemp,
          homeAddressTemp,
          emergencyContactTemp,
          identityFrontTemp,
          identityBackTemp,
          licenseFrontTemp,
          licenseBackTemp,
          ratingTemp);
    }

    @Override
    public void write(JsonWriter out, Driver.DriverDetail object) throws IOException {
      // A null detail becomes a JSON null rather than an empty object, matching the null branch in
      // read.
      if (object == null) {
        out.nullValue();
        return;
      }
      // Every key is written on each call, even when its value is null. Whether such name and null
      // pairs reach the output depends on the JsonWriter's serializeNulls setting.
      out.beginObject();
      out.name("real_name");
      this.realNameAdapter.write(out, object.getRealName());
      out.name("identity");
      this.idNumberAdapter.write(out, object.getIdNumber());
      out.name("first_acquisition_date");
      this.driverLicenseAdapter.write(out, object.getDriverLicense());
      out.name("is_active");
      this.isVerifiedAdapter.write(out, object.isVerified());
      out.name("created_at");
      this.homeAddressAdapter.write(out, object.getHomeAddress());
      out.name("updated_at");
      this.emergencyContactAdapter.write(out, object.getEmergencyContact());
      out.name("identity_card_front");
      this.identityFrontAdapter.write(out, object.getIdentityFront());
      out.name("identity_card_back");
      this.identityBackAdapter.write(out, object.getIdentityBack());
      out.name("driver_license");
      this.licenseFrontAdapter.write(out, object.getLicenseFront());
      out.name("vehicle_license");
      this.licenseBackAdapter.write(out, object.getLicenseBack());
      out.name("rating");
      this.ratingAdapter.write(out, object.getRating());
      out.endObject();
    }
  }
}
