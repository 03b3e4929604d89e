/*
 * Converts a Driver to and from its top-level JSON object and delegates each nested object to the
 * adapter Gson holds for that type. UserValue only forwards its thirteen constructor arguments to
 * DriverDetail. The nested UserTypeAdapter fetches seven scalar delegates and six nested-type
 * delegates from Gson at construction. read fills locals key by key and returns an
 * AutoValue_UserValue. write emits all thirteen keys in a fixed order, recursing into the nested
 * adapters for the picture, driver, vehicle and taxi sections.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class UserValue extends DriverDetail {

  UserValue(int id, String name, String phoneNumber, int totalOrders, String avatarUrl, String email, String region, Driver.VehiclePicture identity, Driver.DriverDetail driverDetail, Driver.VehicleDetail vehicleDetail, Driver.TaxiDriverDetail taxiDriverDetail, Driver.TaxiCompany taxiCompany, Driver.TaxiVehicleDetail taxiVehicleDetail) {
    super(id, name, phoneNumber, totalOrders, avatarUrl, email, region, identity, driverDetail, vehicleDetail, taxiDriverDetail, taxiCompany, taxiVehicleDetail);
  }

  /**
   * Handles the whole Driver object. Nested sections go through the picture, driver detail,
   * vehicle detail and taxi adapters that Gson returns, so those adapters' null handling applies
   * to each section.
   */
  public static final class UserTypeAdapter extends TypeAdapter<Driver> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<Integer> totalOrdersAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> regionAdapter;
    private final TypeAdapter<Driver.VehiclePicture> identityAdapter;
    private final TypeAdapter<Driver.DriverDetail> driverDetailAdapter;
    private final TypeAdapter<Driver.VehicleDetail> vehicleDetailAdapter;
    private final TypeAdapter<Driver.TaxiDriverDetail> taxiDriverDetailAdapter;
    private final TypeAdapter<Driver.TaxiCompany> taxiCompanyAdapter;
    private final TypeAdapter<Driver.TaxiVehicleDetail> taxiVehicleDetailAdapter;

    /**
     * Defaults for absent keys: 0 for the two ints and null for every other field. For example, a
     * driver object without taxi_company keeps taxiCompany null.
     */
    private int id = 0;
    private String name = null;
    private String phoneNumber = null;
    private int totalOrders = 0;
    private String avatarUrl = null;
    private String email = null;
    private String region = null;
    private Driver.VehiclePicture identity = null;
    private Driver.DriverDetail driverDetail = null;
    private Driver.VehicleDetail vehicleDetail = null;
    private Driver.TaxiDriverDetail taxiDriverDetail = null;
    private Driver.TaxiCompany taxiCompany = null;
    private Driver.TaxiVehicleDetail taxiVehicleDetail = null;

    /**
     * Nested adapters are resolved here once. A Gson without an adapter or factory for one of
     * these types still returns its reflective adapter, so the lookups below do not fail for that
     * reason alone.
     */
    public UserTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.totalOrdersAdapter = gson.getAdapter(Integer.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.regionAdapter = gson.getAdapter(String.class);
      this.identityAdapter = gson.getAdapter(Driver.VehiclePicture.class);
      this.driverDetailAdapter = gson.getAdapter(Driver.DriverDetail.class);
      this.vehicleDetailAdapter = gson.getAdapter(Driver.VehicleDetail.class);
      this.taxiDriverDetailAdapter = gson.getAdapter(Driver.TaxiDriverDetail.class);
      this.taxiCompanyAdapter = gson.getAdapter(Driver.TaxiCompany.class);
      this.taxiVehicleDetailAdapter = gson.getAdapter(Driver.TaxiVehicleDetail.class);
    }

    @Override
    public Driver read(JsonReader in) throws IOException {
      // A JSON null in place of the whole driver is consumed and returned as null.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      int idTemp = this.id;
      String nameTemp = this.name;
      String phoneNumberTemp = this.phoneNumber;
      int totalOrdersTemp = this.totalOrders;
      String avatarUrlTemp = this.avatarUrl;
      String emailTemp = this.email;
      String regionTemp = this.region;
      Driver.VehiclePicture identityTemp = this.identity;
      Driver.DriverDetail driverDetailTemp = this.driverDetail;
      Driver.VehicleDetail vehicleDetailTemp = this.vehicleDetail;
      Driver.TaxiDriverDetail taxiDriverDetailTemp = this.taxiDriverDetail;
      Driver.TaxiCompany taxiCompanyTemp = this.taxiCompany;
      Driver.TaxiVehicleDetail taxiVehicleDetailTemp = this.taxiVehicleDetail;
      // Known keys overwrite their locals in whatever order they arrive, and a repeated key keeps
      // its last value.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "id": {
            // The Integer from the delegate is unboxed into an int, so when present id must carry
            // a number. The same holds for total_driver_orders below.
            idTemp = this.idAdapter.read(in);
            continue;
          }
          case "username": {
            nameTemp = this.nameAdapter.read(in);
            continue;
          }
          case "phone_number": {
            phoneNumberTemp = this.phoneNumberAdapter.read(in);
            continue;
          }
          case "total_driver_orders": {
            totalOrdersTemp = this.totalOrdersAdapter.read(in);
            continue;
          }
          case "birthday": {
            // birthday fills avatarUrl, gender fills email, email fills region and avatar fills
            // identity. write reuses these pairs, so each value returns under the key it was read
            // from.
            avatarUrlTemp = this.avatarUrlAdapter.read(in);
            continue;
          }
          case "gender": {
            emailTemp = this.emailAdapter.read(in);
            continue;
          }
          case "email": {
            regionTemp = this.regionAdapter.read(in);
            continue;
          }
          case "avatar": {
            // The avatar value is parsed as a nested picture object by the Driver.VehiclePicture
            // delegate.
            identityTemp = this.identityAdapter.read(in);
            continue;
          }
          case "driver_detail": {
            // Each detail section is parsed by its own delegate. A JSON null there leaves the
            // section null, since the delegates shown in this package return null for it.
            driverDetailTemp = this.driverDetailAdapter.read(in);
            continue;
          }
          case "vehicle_detail": {
            vehicleDetailTemp = this.vehicleDetailAdapter.read(in);
            continue;
          }
          case "taxi_driver_detail": {
            taxiDriverDetailTemp = this.taxiDriverDetailAdapter.read(in);
            continue;
          }
          case "taxi_company": {
            taxiCompanyTemp = this.taxiCompanyAdapter.read(in);
            continue;
          }
          case "taxi_vehicle_detail": {
            taxiVehicleDetailTemp = this.taxiVehicleDetailAdapter.read(in);
            continue;
          }
          default: {
            // Unknown keys are skipped whole, nested objects included, so new server fields do not
            // break parsing.
            in.skipValue();
          }
        }
      }
      // Consumes the closing brace before the result is built. If any delegate throws, the
      // exception propagates and no driver is returned.
      in.endObject();
      // Arguments follow the order of UserValue's constructor parameters, from id through
      // taxiVehicleDetail.
      return new AutoValue_UserValue(
          idTemp,
          nameTemp,
          phoneNumberTemp,
          totalOrdersTemp,
          avatarUrlTemp,
          emailTemp,
          regionTemp,
          identityTemp,
          driverDetailTemp,
          vehicleDetailTemp,
          taxiDriverDetailTemp,
          taxiCompanyTemp,
          taxiVehicleDetailTemp);
    }

    @Override
    public void write(JsonWriter out, Driver object) throws IOException {
      // A null driver is written as a JSON null.
      if (object == null) {
        out.nullValue();
        return;
      }
      // All thirteen keys are written on each call. Null sections are emitted as null or dropped
      // depending on the writer's serializeNulls setting.
      out.beginObject();
      out.name("id");
      this.idAdapter.write(out, object.getId());
      out.name("username");
      this.nameAdapter.write(out, object.getName());
      out.name("phone_number");
      this.phoneNumberAdapter.write(out, object.getPhoneNumber());
      out.name("total_driver_orders");
      this.totalOrdersAdapter.write(out, object.getTotalOrders());
      out.name("birthday");
      this.avatarUrlAdapter.write(out, object.getAvatarUrl());
      out.name("gender");
      this.emailAdapter.write(out, object.getEmail());
      out.name("email");
      this.regionAdapter.write(out, object.getRegion());
      out.name("avatar");
      // Nested sections are written by their delegates, which write a JSON null when the section
      // is null.
      this.identityAdapter.write(out, object.getIdentity());
      out.name("driver_detail");
      this.driverDetailAdapter.write(out, object.getDriverDetail());
      out.name("vehicle_detail");
      this.vehicleDetailAdapter.write(out, object.getVehicleDetail());
      out.name("taxi_driver_detail");
      this.taxiDriverDetailAdapter.write(out, object.getTaxiDriverDetail());
      out.name("taxi_company");
      this.taxiCompanyAdapter.write(out, object.getTaxiCompany());
      out.name("taxi_vehicle_detail");
      this.taxiVehicleDetailAdapter.write(out, object.getTaxiVehicleDetail());
      out.endObject();
    }
  }
}
