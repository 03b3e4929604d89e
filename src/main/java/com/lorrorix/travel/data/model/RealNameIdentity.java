/*
 * Gson TypeAdapter for RealNameInfo that maps two strings to the keys real_name and identity and
 * rebuilds a StringPair on read. Key order on input is free, unknown keys are skipped, and missing
 * keys stay null.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.RealNameInfo;

import java.io.IOException;

abstract class RealNameIdentity extends DriverDetailValue2 {

  /**
   * Both strings go to DriverDetailValue2 unchanged and in order.
   */
  RealNameIdentity(String realName, String identity) {
    super(realName, identity);
  }

  public static final class RealNameIdentityTypeAdapter extends TypeAdapter<RealNameInfo> {
    private final TypeAdapter<String> realNameAdapter;
    private final TypeAdapter<String> identityAdapter;

    // values used for fields missing from the JSON
    private String defaultRealName = null;
    private String defaultIdentity = null;

    /**
     * Each key has its own String adapter, resolved once and reused.
     */
    public RealNameIdentityTypeAdapter(Gson gson) {
      this.realNameAdapter = gson.getAdapter(String.class);
      this.identityAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, RealNameInfo object) throws IOException {
      // A null value is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("real_name");
      realNameAdapter.write(jsonWriter, object.getRealName());
      jsonWriter.name("identity");
      // The identity key is filled from getLabel.
      identityAdapter.write(jsonWriter, object.getLabel());
      jsonWriter.endObject();
    }

    @Override
    public RealNameInfo read(JsonReader jsonReader) throws IOException {
      // Consumes the null token so the enclosing reader stays aligned, then returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Missing keys leave null in place. A repeated key keeps its last value.
      String tmpRealName = defaultRealName;
      String tmpIdentity = defaultIdentity;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "real_name":
            tmpRealName = realNameAdapter.read(jsonReader);
            break;
          case "identity":
            tmpIdentity = identityAdapter.read(jsonReader);
            break;
          default:
            // Skipping unknown values keeps nextName landing on a name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The real name becomes the first StringPair argument and the identity the second.
      return new StringPair(tmpRealName, tmpIdentity);
    }
  }
}
