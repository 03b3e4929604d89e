/*
 * Maps Driver.TaxiDriverDetail to and from a JSON object with the keys driver_license, real_name
 * and work_license. TaxiDriverDetailValue only passes its constructor arguments to
 * TaxiDriverDetail. The nested adapter reads the keys in any order into locals and returns an
 * OptionalTextRecord. It writes them back in that fixed order, each through a String delegate
 * fetched from Gson.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class TaxiDriverDetailValue extends TaxiDriverDetail {

  TaxiDriverDetailValue(String driverLicense, String realName, String workLicense) {
    super(driverLicense, realName, workLicense);
  }

  public static final class TaxiDriverDetailTypeAdapter extends TypeAdapter<Driver.TaxiDriverDetail> {
    private final TypeAdapter<String> driverLicenseAdapter;
    private final TypeAdapter<String> realNameAdapter;
    private final TypeAdapter<String> workLicenseAdapter;

    /**
     * Defaults used for absent keys. All three start null, so a missing key leaves that field
     * null.
     */
    private String driverLicense = null;
    private String realName = null;
    private String workLicense = null;

    public TaxiDriverDetailTypeAdapter(Gson gson) {
      this.driverLicenseAdapter = gson.getAdapter(String.class);
      this.realNameAdapter = gson.getAdapter(String.class);
      this.workLicenseAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Driver.TaxiDriverDetail read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      String driverLicenseTemp = this.driverLicense;
      String realNameTemp = this.realName;
      String workLicenseTemp = this.workLicense;
      // Each known key overwrites its local, so a repeated key keeps its last value. Unknown keys
      // reach the default branch and are skipped.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          case "driver_license": {
            // The String delegate also accepts a JSON null, which leaves this local null.
            driverLicenseTemp = this.driverLicenseAdapter.read(in);
            continue;
          }
          case "real_name": {
            realNameTemp = this.realNameAdapter.read(in);
            continue;
          }
          case "work_license": {
            workLicenseTemp = this.workLicenseAdapter.read(in);
            continue;
          }
          default: {
            // skipValue discards the value under an unrecognised key, including any nested
            // structure.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // For example, {"real_name":"A","extra":1} yields driverLicense null, realName A and
      // workLicense null, and extra is ignored.
      return new OptionalTextRecord(
          driverLicenseTemp,
          realNameTemp,
          workLicenseTemp);
    }

    @Override
    public void write(JsonWriter out, Driver.TaxiDriverDetail object) throws IOException {
      // A null detail is written as JSON null so read can turn it back into null.
      if (object == null) {
        out.nullValue();
        return;
      }
      // Keys are always written in the order driver_license, real_name, work_license, whatever
      // order they were read in.
      out.beginObject();
      out.name("driver_license");
      this.driverLicenseAdapter.write(out, object.getDriverLicense());
      out.name("real_name");
      this.realNameAdapter.write(out, object.getRealName());
      out.name("work_license");
      this.workLicenseAdapter.write(out, object.getWorkLicense());
      out.endObject();
    }
  }
}
