/*
 * Serializes order segments as JSON objects with start_time, mile, price and end_time, and reads
 * them back into LocationRecord instances. The abstract class hands its four values to
 * MileDetailValue unchanged. The nested adapter casts to Order.OrderSegment on write and accepts
 * keys in any order on read. Times stay as strings and are not parsed here.
 */
package com.lorrorix.travel.data.model;

import java.io.IOException;

abstract class AbstractSegment extends MileDetailValue {
    AbstractSegment(final String startTime, final double mile, final double price, final String endTime) {
        super(startTime, mile, price, endTime);
    }

    /**
     * Raw TypeAdapter, so write throws ClassCastException for anything other than an
     * Order.OrderSegment or null. read returns a LocationRecord typed as Object.
     */
    public static final class SegmentTypeAdapter extends com.google.gson.TypeAdapter {
        private final com.google.gson.TypeAdapter<String> startTimeAdapter;
        private final com.google.gson.TypeAdapter<Double> mileAdapter;
        private final com.google.gson.TypeAdapter<Double> priceAdapter;
        private final com.google.gson.TypeAdapter<String> endTimeAdapter;

        public SegmentTypeAdapter(final com.google.gson.Gson gson) {
            this.startTimeAdapter = gson.getAdapter(String.class);
            this.mileAdapter = gson.getAdapter(Double.class);
            this.priceAdapter = gson.getAdapter(Double.class);
            this.endTimeAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(final com.google.gson.stream.JsonWriter jsonWriter, final Object object) throws IOException {
            writeSegment(jsonWriter, (Order.OrderSegment) object);
        }

        @Override
        public final Object read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            return readSegment(jsonReader);
        }

        private void writeSegment(final com.google.gson.stream.JsonWriter jsonWriter, final Order.OrderSegment object) throws IOException {
            // A null segment becomes JSON null, which readSegment maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("start_time");
            this.startTimeAdapter.write(jsonWriter, object.getStartTime());
            jsonWriter.name("mile");
            this.mileAdapter.write(jsonWriter, object.getMile());
            jsonWriter.name("price");
            this.priceAdapter.write(jsonWriter, object.getPrice());
            jsonWriter.name("end_time");
            this.endTimeAdapter.write(jsonWriter, object.getEndTime());
            jsonWriter.endObject();
        }

        private Order.OrderSegment readSegment(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // peek guards the null case, because beginObject throws on a null token.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String startTime = null;
            // mile and price default to 0.0 when their keys are absent. An explicit JSON null for
            // either one unboxes the Double adapter's null and throws NullPointerException.
            double mile = 0.0;
            double price = 0.0;
            String endTime = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Keys may arrive in any order, and a repeated key overwrites the earlier value.
                switch (_name) {
                    case "start_time": {
                        startTime = this.startTimeAdapter.read(jsonReader);
                        break;
                    }
                    case "mile": {
                        mile = this.mileAdapter.read(jsonReader);
                        break;
                    }
                    case "price": {
                        price = this.priceAdapter.read(jsonReader);
                        break;
                    }
                    case "end_time": {
                        endTime = this.endTimeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value so the loop stays on the
                        // next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Arguments go in the order start_time, mile, price, end_time, matching the order in
            // which writeSegment emits them.
            return new LocationRecord(startTime, mile, price, endTime);
        }
    }
}
