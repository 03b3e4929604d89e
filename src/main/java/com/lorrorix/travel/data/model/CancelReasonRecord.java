/*
 * Concrete cancel reason with a numeric id, reason text, cancel type and creation time, plus a
 * Gson adapter typed on CachedRecord that maps these to the keys id, reason, cancel_type and
 * created_at. write reads the four values through the CachedRecord accessors. read collects them
 * in any key order, skips unknown keys and returns a new CancelReasonRecord, which the adapter
 * hands back as a CachedRecord.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class CancelReasonRecord extends CancelReason {

    CancelReasonRecord(long reasonId, String reason, String cancelType, String createdAt) {
        super(reasonId, reason, cancelType, createdAt);
    }

    public static final class CancelReasonTypeAdapter extends TypeAdapter<CachedRecord> {

        /**
         * Missing keys leave the id at 0 and the three strings null. For example, {"id":7} reads
         * as id 7 with a null reason, type and time.
         */
        private long defaultReasonId = 0;

        private String defaultReason = null;

        private String defaultCancelType = null;

        private String defaultCreatedAt = null;

        private final TypeAdapter<Long> reasonIdAdapter;

        private final TypeAdapter<String> reasonAdapter;

        private final TypeAdapter<String> cancelTypeAdapter;

        private final TypeAdapter<String> createdAtAdapter;

        public CancelReasonTypeAdapter(Gson gson) {
            // The id uses Gson's Long adapter so that ids keep their full 64-bit range.
            this.reasonIdAdapter = gson.getAdapter(Long.class);
            this.reasonAdapter = gson.getAdapter(String.class);
            this.cancelTypeAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void write(JsonWriter jsonWriter, CachedRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The reasonId accessor is written under the shorter key id, which read maps back to
            // reasonId.
            jsonWriter.name("id");
            reasonIdAdapter.write(jsonWriter, object.reasonId());
            jsonWriter.name("reason");
            reasonAdapter.write(jsonWriter, object.reason());
            jsonWriter.name("cancel_type");
            cancelTypeAdapter.write(jsonWriter, object.cancelType());
            jsonWriter.name("created_at");
            createdAtAdapter.write(jsonWriter, object.createdAt());
            jsonWriter.endObject();
        }

        @Override
        public CachedRecord read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long reasonId = defaultReasonId;
            String reason = defaultReason;
            String cancelType = defaultCancelType;
            String createdAt = defaultCreatedAt;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "id":
                        // The Long result is unboxed into the primitive, so an id key holding JSON
                        // null throws NullPointerException.
                        reasonId = reasonIdAdapter.read(jsonReader);
                        break;
                    case "reason":
                        reason = reasonAdapter.read(jsonReader);
                        break;
                    case "cancel_type":
                        cancelType = cancelTypeAdapter.read(jsonReader);
                        break;
                    case "created_at":
                        createdAt = createdAtAdapter.read(jsonReader);
                        break;
                    default:
                        // The value of any other key is skipped entirely, which keeps the reader
                        // positioned for the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Constructor order is reasonId, reason, cancelType, createdAt.
            return new CancelReasonRecord(reasonId, reason, cancelType, createdAt);
        }
    }

}
