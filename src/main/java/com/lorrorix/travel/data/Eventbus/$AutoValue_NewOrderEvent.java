/*
 * Converts new-order events to and from JSON with Gson, one named property per field. The writer
 * emits all four properties in a fixed order, and the reader accepts them in any order. Before
 * reading, each field starts from a default that can be set through chained setters, and then it
 * is overwritten by any matching property that appears. Unknown properties are skipped. Every
 * parsed event goes through the null-checking constructor, so a required string or order that is
 * absent, with no default set, fails there instead of producing a partial event.
 */
package com.lorrorix.travel.data.Eventbus;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lorrorix.travel.data.model.BaseOrder;

import java.io.IOException;

abstract class $AutoValue_NewOrderEvent extends $$AutoValue_NewOrderEvent {

  $AutoValue_NewOrderEvent(
      final String dispatchTime,
      final String expiresTime,
      final BaseOrder orderItem,
      final double distance) {
    super(dispatchTime, expiresTime, orderItem, distance);
  }

  /**
   * Fetches the per-field adapters from the given Gson once at construction and reuses them for
   * every read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<NewOrderEvent> {

    private final TypeAdapter<String> dispatchTimeAdapter;
    private final TypeAdapter<String> expiresTimeAdapter;
    private final TypeAdapter<BaseOrder> orderItemAdapter;
    private final TypeAdapter<Double> distanceAdapter;
    /**
     * Reference defaults start as null and distance as 0.0, so without setters a missing distance
     * reads as 0.0 but a missing dispatchTime, expiresTime or orderItem makes the constructor
     * throw.
     */
    private String defaultDispatchTime = null;
    private String defaultExpiresTime = null;
    private BaseOrder defaultOrderItem = null;
    private double defaultDistance = 0.0;

    public GsonTypeAdapter(Gson gson) {
      this.dispatchTimeAdapter = gson.getAdapter(String.class);
      this.expiresTimeAdapter = gson.getAdapter(String.class);
      this.orderItemAdapter = gson.getAdapter(BaseOrder.class);
      this.distanceAdapter = gson.getAdapter(Double.class);
    }

    /**
     * Each setter returns this so defaults can be chained after construction; they only affect
     * later read calls.
     */
    public final GsonTypeAdapter setDefaultDispatchTime(String defaultDispatchTime) {
      this.defaultDispatchTime = defaultDispatchTime;
      return this;
    }

    public final GsonTypeAdapter setDefaultExpiresTime(String defaultExpiresTime) {
      this.defaultExpiresTime = defaultExpiresTime;
      return this;
    }

    public final GsonTypeAdapter setDefaultOrderItem(BaseOrder defaultOrderItem) {
      this.defaultOrderItem = defaultOrderItem;
      return this;
    }

    public final GsonTypeAdapter setDefaultDistance(double defaultDistance) {
      this.defaultDistance = defaultDistance;
      return this;
    }

    @Override
    public final void write(JsonWriter writer, NewOrderEvent object) throws IOException {
      // A null event is written as a JSON null rather than an empty object, which read maps back
      // to null.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("dispatchTime");
      dispatchTimeAdapter.write(writer, object.dispatchTime());
      writer.name("expiresTime");
      expiresTimeAdapter.write(writer, object.expiresTime());
      writer.name("orderItem");
      orderItemAdapter.write(writer, object.orderItem());
      writer.name("distance");
      // The primitive distance is boxed to Double here to match the Gson adapter type.
      distanceAdapter.write(writer, object.distance());
      writer.endObject();
    }

    @Override
    public final NewOrderEvent read(JsonReader reader) throws IOException {
      // Consumes a JSON null token and returns null without entering the object.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String dispatchTime = this.defaultDispatchTime;
      String expiresTime = this.defaultExpiresTime;
      BaseOrder orderItem = this.defaultOrderItem;
      double distance = this.defaultDistance;
      // Later duplicates of a property overwrite earlier ones, because each occurrence assigns the
      // local again.
      while (reader.hasNext()) {
        switch (reader.nextName()) {
          case "dispatchTime": {
            dispatchTime = dispatchTimeAdapter.read(reader);
            continue;
          }
          case "expiresTime": {
            expiresTime = expiresTimeAdapter.read(reader);
            continue;
          }
          case "orderItem": {
            orderItem = orderItemAdapter.read(reader);
            continue;
          }
          case "distance": {
            distance = distanceAdapter.read(reader);
            continue;
          }
          default: {
            // Any name not handled above has its whole value consumed, so nested objects or arrays
            // under unknown keys do not break the token stream.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_NewOrderEvent(dispatchTime, expiresTime, orderItem, distance);
    }
  }

}
