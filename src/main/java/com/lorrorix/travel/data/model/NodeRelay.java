/*
 * Gson TypeAdapter for WithdrawAccount, an object made of two nested parts stored under the keys
 * node and relay. Each part is delegated to the adapter the given Gson returns for WithdrawNode or
 * WithdrawRelay, so the nested format depends on how that Gson is configured. Read collects both
 * parts in any order and builds a RoutePair.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawRelay;

import java.io.IOException;

abstract class NodeRelay extends WithdrawAccountValue {

  /**
   * The node part is passed first and the relay part second, matching the argument order read uses
   * for RoutePair.
   */
  NodeRelay(WithdrawNode driverProfile, WithdrawRelay appConfig) {
    super(driverProfile, appConfig);
  }

  public static final class NodeRelayTypeAdapter extends TypeAdapter<WithdrawAccount> {
    private final TypeAdapter<WithdrawNode> nodeAdapter;
    private final TypeAdapter<WithdrawRelay> relayAdapter;

    // values used for fields missing from the JSON
    private WithdrawNode defaultNode = null;
    private WithdrawRelay defaultRelay = null;

    /**
     * Both nested adapters are fetched once here and reused for every call.
     */
    public NodeRelayTypeAdapter(Gson gson) {
      this.nodeAdapter = gson.getAdapter(WithdrawNode.class);
      this.relayAdapter = gson.getAdapter(WithdrawRelay.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WithdrawAccount object) throws IOException {
      // A null account is written as a JSON null, so no node or relay keys appear.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written node then relay. Read does not depend on this order.
      jsonWriter.beginObject();
      jsonWriter.name("node");
      nodeAdapter.write(jsonWriter, object.getDriverProfile());
      jsonWriter.name("relay");
      relayAdapter.write(jsonWriter, object.getAppConfig());
      jsonWriter.endObject();
    }

    @Override
    public WithdrawAccount read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null account.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing node or relay key leaves that part null in the resulting RoutePair. A duplicated
      // key keeps its last value.
      WithdrawNode tmpNode = defaultNode;
      WithdrawRelay tmpRelay = defaultRelay;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "node":
            tmpNode = nodeAdapter.read(jsonReader);
            break;
          case "relay":
            tmpRelay = relayAdapter.read(jsonReader);
            break;
          default:
            // Unrecognized keys are skipped whole, including any nested objects they hold.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The closing brace has already been consumed, so the reader is positioned after this
      // object.
      return new RoutePair(tmpNode, tmpRelay);
    }
  }
}
