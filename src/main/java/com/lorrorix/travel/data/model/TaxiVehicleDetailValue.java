/*
 * Maps Driver.TaxiVehicleDetail to and from a six-key JSON object. TaxiVehicleDetailValue forwards
 * its constructor arguments to TaxiVehicleDetail. The nested TaxiVehicleDetailTypeAdapter reads
 * keys in any order into locals and returns an AutoValue_TaxiVehicleDetailValue. It writes the
 * same six keys in a fixed order. Each field is a string handled by a delegate that Gson supplies
 * at construction.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class TaxiVehicleDetailValue extends TaxiVehicleDetail {

  TaxiVehicleDetailValue(String brand, String model, String color, String plateNumber, String tradingCertificate, String vehicleLicense) {
    super(brand, color, model, plateNumber, tradingCertificate, vehicleLicense);
  }

  /**
   * Keeps one delegate per field plus default values. Nothing in the class reassigns either after
   * construction, so the same instance can be used for repeated reads and writes.
   */
  public static final class TaxiVehicleDetailTypeAdapter extends TypeAdapter<Driver.TaxiVehicleDetail> {
    private final TypeAdapter<String> brandAdapter;
    private final TypeAdapter<String> modelAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> plateNumberAdapter;
    private final TypeAdapter<String> tradingCertificateAdapter;
    private final TypeAdapter<String> vehicleLicenseAdapter;

    /**
     * Defaults copied into the locals at the start of each read. All six are null, so any key the
     * input omits stays null.
     */
    private String brand = null;
    private String model = null;
    private String color = null;
    private String plateNumber = null;
    private String tradingCertificate = null;
    private String vehicleLicense = null;

    public TaxiVehicleDetailTypeAdapter(Gson gson) {
      this.brandAdapter = gson.getAdapter(String.class);
      this.modelAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.plateNumberAdapter = gson.getAdapter(String.class);
      this.tradingCertificateAdapter = gson.getAdapter(String.class);
      this.vehicleLicenseAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Driver.TaxiVehicleDetail read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      String brandTemp = this.brand;
      String modelTemp = this.model;
      String colorTemp = this.color;
      String plateNumberTemp = this.plateNumber;
      String tradingCertificateTemp = this.tradingCertificate;
      String vehicleLicenseTemp = this.vehicleLicense;
      // Loops until the closing brace. Each known key replaces its local, so a duplicated key
      // keeps its last value.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "brand": {
            brandTemp = this.brandAdapter.read(in);
            continue;
          }
          // The color key fills the model slot and the model key below fills the color slot. write
          // pairs them the same way, so {"color":"red"} is read into modelTemp and written back
          // under color.
          case "color": {
            modelTemp = this.modelAdapter.read(in);
            continue;
          }
          case "model": {
            colorTemp = this.colorAdapter.read(in);
            continue;
          }
          case "plate_number": {
            // plate_number, trading_certificate and vehicle_license map to the fields of the same
            // meaning, each read as a string or JSON null.
            plateNumberTemp = this.plateNumberAdapter.read(in);
            continue;
          }
          case "trading_certificate": {
            tradingCertificateTemp = this.tradingCertificateAdapter.read(in);
            continue;
          }
          case "vehicle_license": {
            vehicleLicenseTemp = this.vehicleLicenseAdapter.read(in);
            continue;
          }
          default: {
            // Unknown keys are skipped with their whole value so parsing resumes at the next name.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Arguments follow the order of TaxiVehicleDetailValue's constructor parameters: brand,
      // model, color, plateNumber, tradingCertificate, vehicleLicense.
      return new AutoValue_TaxiVehicleDetailValue(
          brandTemp,
          modelTemp,
          colorTemp,
          plateNumberTemp,
          tradingCertificateTemp,
          vehicleLicenseTemp);
    }

    @Override
    public void write(JsonWriter out, Driver.TaxiVehicleDetail object) throws IOException {
      // A null vehicle detail is written as JSON null.
      if (object == null) {
        out.nullValue();
        return;
      }
      // Writes all six keys on each call. Null values appear in the output only if the writer
      // serializes nulls.
      out.beginObject();
      out.name("brand");
      this.brandAdapter.write(out, object.getBrand());
      out.name("color");
      this.modelAdapter.write(out, object.getModel());
      out.name("model");
      this.colorAdapter.write(out, object.getColor());
      out.name("plate_number");
      this.plateNumberAdapter.write(out, object.getPlateNumber());
      out.name("trading_certificate");
      this.tradingCertificateAdapter.write(out, object.getTradingCertificate());
      out.name("vehicle_license");
      this.vehicleLicenseAdapter.write(out, object.getVehicleLicense());
      out.endObject();
    }
  }
}
