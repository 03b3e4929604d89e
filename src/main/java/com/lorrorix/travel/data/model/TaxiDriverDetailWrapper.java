/*
 * Gson TypeAdapter for TaxiDriverInfo, a wrapper whose only key, taxi_driver_detail, holds a
 * RealNameInfo. That nested value is written and read by the adapter the given Gson returns for
 * RealNameInfo, and read rebuilds the wrapper as a FareInfo.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.RealNameInfo;
import com.lorrorix.travel.data.model.WithdrawAccount.WithdrawNode.TaxiDriverInfo;

import java.io.IOException;

abstract class TaxiDriverDetailWrapper extends DriverValue {

  /**
   * The single detail value is passed to DriverValue unchanged.
   */
  TaxiDriverDetailWrapper(RealNameInfo taxiDriverDetail) {
    super(taxiDriverDetail);
  }

  public static final class TaxiDriverDetailWrapperTypeAdapter extends
      TypeAdapter<TaxiDriverInfo> {
    private final TypeAdapter<RealNameInfo> taxiDriverDetailAdapter;

    // value used when the field is missing from the JSON
    private RealNameInfo defaultTaxiDriverDetail = null;

    /**
     * The nested adapter is resolved once and reused for every call.
     */
    public TaxiDriverDetailWrapperTypeAdapter(Gson gson) {
      this.taxiDriverDetailAdapter = gson.getAdapter(RealNameInfo.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TaxiDriverInfo object) throws IOException {
      // A null driver is written as a JSON null rather than a wrapper holding null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("taxi_driver_detail");
      // The nested adapter decides the shape of the inner object.
      taxiDriverDetailAdapter.write(jsonWriter, object.getTaxiDriverDetail());
      jsonWriter.endObject();
    }

    @Override
    public TaxiDriverInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null driver.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // If taxi_driver_detail never appears, the FareInfo wraps null. A repeated key keeps its
      // last value.
      RealNameInfo tmpTaxiDriverDetail = defaultTaxiDriverDetail;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "taxi_driver_detail":
            tmpTaxiDriverDetail = taxiDriverDetailAdapter.read(jsonReader);
            break;
          default:
            // Any other key is skipped whole, so sibling fields do not disturb parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The closing brace has already been consumed before the wrapper is built.
      return new FareInfo(tmpTaxiDriverDetail);
    }
  }
}
