/*
 * Maps Driver.TaxiCompany to and from a four-key JSON object. TaxiCompanyValue only forwards its
 * constructor arguments to TaxiCompany. The nested TaxiCompanyTypeAdapter reads keys in any order
 * into locals and returns a TextRecord. It writes the same keys in a fixed order, so any value
 * read under a key is written back under that same key.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

abstract class TaxiCompanyValue extends TaxiCompany {

  TaxiCompanyValue(String name, String address, String phoneNumber, String registrationNumber) {
    super(name, address, phoneNumber, registrationNumber);
  }

  public static final class TaxiCompanyTypeAdapter extends TypeAdapter<Driver.TaxiCompany> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> addressAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> registrationNumberAdapter;

    /**
     * Defaults used for keys absent from the input. All four fields start null, so a missing key
     * leaves that field null in the result.
     */
    private String name = null;
    private String address = null;
    private String phoneNumber = null;
    private String registrationNumber = null;

    public TaxiCompanyTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.registrationNumberAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Driver.TaxiCompany read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // don't forget to reset default values if this type adapter reused
      String nameTemp = this.name;
      String addressTemp = this.address;
      String phoneNumberTemp = this.phoneNumber;
      String registrationNumberTemp = this.registrationNumber;
      // The last occurrence of a repeated key wins, because each case simply overwrites its local.
      while (in.hasNext()) {
        String _name = in.nextName();
        switch (_name) {
          // city fills name, name fills address, phone_number fills phoneNumber and province fills
          // registrationNumber. For example, {"city":"X","name":"Y"} reads back as name X and
          // address Y, and write emits city X and name Y again.
          case "city": {
            nameTemp = this.nameAdapter.read(in);
            continue;
          }
          case "name": {
            addressTemp = this.addressAdapter.read(in);
            continue;
          }
          case "phone_number": {
            phoneNumberTemp = this.phoneNumberAdapter.read(in);
            continue;
          }
          case "province": {
            registrationNumberTemp = this.registrationNumberAdapter.read(in);
            continue;
          }
          default: {
            // Unrecognised keys are consumed whole so the loop can move on to the next name.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // For example, an empty object {} produces a TextRecord whose four values are all null.
      return new TextRecord(
          nameTemp,
          addressTemp,
          phoneNumberTemp,
          registrationNumberTemp);
    }

    @Override
    public void write(JsonWriter out, Driver.TaxiCompany object) throws IOException {
      // A null company becomes a JSON null, matching the null branch in read.
      if (object == null) {
        out.nullValue();
        return;
      }
      // All four keys are written on each call. Null values are emitted or dropped according to
      // the writer's serializeNulls setting.
      out.beginObject();
      out.name("city");
      this.nameAdapter.write(out, object.getName());
      out.name("name");
      this.addressAdapter.write(out, object.getAddress());
      out.name("phone_number");
      this.phoneNumberAdapter.write(out, object.getPhoneNumber());
      out.name("province");
      this.registrationNumberAdapter.write(out, object.getRegistrationNumber());
      out.endObject();
    }
  }
}
