/*
 * Maps Driver.VehicleDetail to and from an eleven-key JSON object. VehicleDetailValue only
 * forwards its constructor arguments to VehicleDetailValue2. The nested VehicleDetailTypeAdapter
 * reads the keys in any order into locals and returns an AutoValue_VehicleDetailValue. It writes
 * the keys back in a fixed order with the same key-to-field pairing. The picture field goes
 * through the adapter Gson returns for Driver.VehiclePicture, and seats is read as an Integer and
 * unboxed.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class VehicleDetailValue extends VehicleDetailValue2 {

  VehicleDetailValue(String brand, String model, String color, String vin, String engine, String plateNumber, String registerDate, String insuranceExpiry, String inspectionDate, Driver.VehiclePicture ownerIdentity, int seats) {
    super(brand, model, color, vin, engine, plateNumber, registerDate, insuranceExpiry, inspectionDate, ownerIdentity, seats);
  }

  /**
   * Holds one delegate per field and a default per field. Neither set is reassigned after
   * construction, so repeated reads start from the same defaults.
   */
  public static final class VehicleDetailTypeAdapter extends TypeAdapter<Driver.VehicleDetail> {
    private final TypeAdapter<String> brandAdapter;
    private final TypeAdapter<String> modelAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> vinAdapter;
    private final TypeAdapter<String> engineAdapter;
    private final TypeAdapter<String> plateNumberAdapter;
    private final TypeAdapter<String> registerDateAdapter;
    private final TypeAdapter<String> insuranceExpiryAdapter;
    private final TypeAdapter<String> inspectionDateAdapter;
    private final TypeAdapter<Driver.VehiclePicture> ownerIdentityAdapter;
    private final TypeAdapter<Integer> seatsAdapter;

    /**
     * Defaults copied into locals on each read. Strings and the picture start null and seats
     * starts at 0, so an object missing seats yields 0 seats.
     */
    private String brand = null;
    private String model = null;
    private String color = null;
    private String vin = null;
    private String engine = null;
    private String plateNumber = null;
    private String registerDate = null;
    private String insuranceExpiry = null;
    private String inspectionDate = null;
    private Driver.VehiclePicture ownerIdentity = null;
    private int seats = 0;

    public VehicleDetailTypeAdapter(Gson gson) {
      this.brandAdapter = gson.getAdapter(String.class);
      this.modelAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.vinAdapter = gson.getAdapter(String.class);
      this.engineAdapter = gson.getAdapter(String.class);
      this.plateNumberAdapter = gson.getAdapter(String.class);
      this.registerDateAdapter = gson.getAdapter(String.class);
      this.insuranceExpiryAdapter = gson.getAdapter(String.class);
      this.inspectionDateAdapter = gson.getAdapter(String.class);
      this.ownerIdentityAdapter = gson.getAdapter(Driver.VehiclePicture.class);
      this.seatsAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public Driver.VehicleDetail read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      String brandTemp = this.brand;
      String modelTemp = this.model;
      String colorTemp = this.color;
      String vinTemp = this.vin;
      String engineTemp = this.engine;
      String plateNumberTemp = this.plateNumber;
      String registerDateTemp = this.registerDate;
      String insuranceExpiryTemp = this.insuranceExpiry;
      String inspectionDateTemp = this.inspectionDate;
      Driver.VehiclePicture ownerIdentityTemp = this.ownerIdentity;
      int seatsTemp = this.seats;
      // Each recognised key overwrites its local, so the last of any repeated key wins, and
      // unrecognised keys go to the default branch.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "brand": {
            brandTemp = this.brandAdapter.read(in);
            continue;
          }
          case "model": {
            modelTemp = this.modelAdapter.read(in);
            continue;
          }
          case "color": {
            colorTemp = this.colorAdapter.read(in);
            continue;
          }
          case "plate_number": {
            // plate_number fills vin, registration_date fills engine, traffic_compulsory_insurance
            // fills plateNumber and commercial_auto_insurance fills registerDate. write uses the
            // same pairs, so each value is written back under the key it came from.
            vinTemp = this.vinAdapter.read(in);
            continue;
          }
          case "registration_date": {
            engineTemp = this.engineAdapter.read(in);
            continue;
          }
          case "traffic_compulsory_insurance": {
            plateNumberTemp = this.plateNumberAdapter.read(in);
            continue;
          }
          case "commercial_auto_insurance": {
            registerDateTemp = this.registerDateAdapter.read(in);
            continue;
          }
          case "created_at": {
            // created_at fills insuranceExpiry and updated_at fills inspectionDate.
            insuranceExpiryTemp = this.insuranceExpiryAdapter.read(in);
            continue;
          }
          case "updated_at": {
            inspectionDateTemp = this.inspectionDateAdapter.read(in);
            continue;
          }
          case "picture": {
            // The picture key is parsed as a nested object by the Driver.VehiclePicture delegate
            // and fills ownerIdentity.
            ownerIdentityTemp = this.ownerIdentityAdapter.read(in);
            continue;
          }
          case "seats": {
            // The Integer result is unboxed into an int, so when the key is present it must hold a
            // number. For example, 5 gives seatsTemp 5.
            seatsTemp = this.seatsAdapter.read(in);
            continue;
          }
          default: {
            // Skips the whole value of any unknown key so the loop continues at the next name.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Arguments follow the order of VehicleDetailValue's constructor parameters, from brand
      // through seats.
      return new AutoValue_VehicleDetailValue(
          brandTemp,
          modelTemp,
          colorTemp,
          vinTemp,
          engineTemp,
          plateNumberTemp,
          registerDateTemp,
          insuranceExpiryTemp,
          inspectionDateTemp,
          ownerIdentityTemp,
          seatsTemp);
    }

    @Override
    public void write(JsonWriter out, Driver.VehicleDetail object) throws IOException {
      // A null vehicle detail is written as JSON null, which read maps back to null.
      if (object == null) {
        out.nullValue();
        return;
      }
      // Writes all eleven keys in one fixed order on each call. A null value's pair is kept or
      // dropped according to the writer's serializeNulls setting.
      out.beginObject();
      out.name("brand");
      this.brandAdapter.write(out, object.getBrand());
      out.name("model");
      this.modelAdapter.write(out, object.getModel());
      out.name("color");
      this.colorAdapter.write(out, object.getColor());
      out.name("plate_number");
      this.vinAdapter.write(out, object.getVin());
      out.name("registration_date");
      this.engineAdapter.write(out, object.getEngine());
      out.name("traffic_compulsory_insurance");
      this.plateNumberAdapter.write(out, object.getPlateNumber());
      out.name("commercial_auto_insurance");
      this.registerDateAdapter.write(out, object.getRegisterDate());
      out.name("created_at");
      this.insuranceExpiryAdapter.write(out, object.getInsuranceExpiry());
      out.name("updated_at");
      this.inspectionDateAdapter.write(out, object.getInspectionDate());
      out.name("picture");
      // The nested picture is written by its own delegate, which writes JSON null for a null
      // picture.
      this.ownerIdentityAdapter.write(out, object.getOwnerIdentity());
      out.name("seats");
      this.seatsAdapter.write(out, object.getSeats());
      out.endObject();
    }
  }
}
