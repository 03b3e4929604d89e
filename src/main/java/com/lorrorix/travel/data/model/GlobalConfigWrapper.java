/*
 * Gson TypeAdapter for WithdrawRelay, a wrapper whose single key global_config holds a
 * GlobalConfigValue. That nested value is written and read by whatever adapter the given Gson
 * returns for GlobalConfigValue, and read rebuilds the wrapper as a WalletInfo.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawRelay;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawRelay.GlobalConfigValue;

import java.io.IOException;

abstract class GlobalConfigWrapper extends RelayBeanValue {

  GlobalConfigWrapper(GlobalConfigValue globalConfig) {
    super(globalConfig);
  }

  public static final class GlobalConfigWrapperTypeAdapter extends
      TypeAdapter<WithdrawRelay> {
    private final TypeAdapter<GlobalConfigValue> globalConfigAdapter;

    // value used when the field is missing from the JSON
    private GlobalConfigValue defaultGlobalConfig = null;

    public GlobalConfigWrapperTypeAdapter(Gson gson) {
      // Resolved once per adapter instance and reused for every write and read.
      this.globalConfigAdapter = gson.getAdapter(GlobalConfigValue.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WithdrawRelay object) throws IOException {
      // A null relay is written as a JSON null instead of an object with an empty global_config.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("global_config");
      globalConfigAdapter.write(jsonWriter, object.getPayoutConfig());
      jsonWriter.endObject();
    }

    @Override
    public WithdrawRelay read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and produces a null relay.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // If global_config never appears, the WalletInfo is built around null. Any other key is
      // skipped.
      GlobalConfigValue tmpGlobalConfig = defaultGlobalConfig;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "global_config":
            tmpGlobalConfig = globalConfigAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new WalletInfo(tmpGlobalConfig);
    }
  }
}
