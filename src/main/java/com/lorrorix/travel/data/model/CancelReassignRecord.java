/*
 * Concrete reassign reason holding an id, reason text, reassign type and creation time, with a
 * Gson adapter typed on SearchRecord that maps them to the keys id, reason, reassign_type and
 * created_at. write pulls the values through the SearchRecord accessors in that key order. read
 * gathers them in any order, skips keys it does not know and builds a new CancelReassignRecord,
 * returned as a SearchRecord.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class CancelReassignRecord extends AbstractReassignReason {

    CancelReassignRecord(long reasonId, String reason, String reassignType, String createdAt) {
        super(reasonId, reason, reassignType, createdAt);
    }

    public static final class CancelReassignTypeAdapter extends TypeAdapter<SearchRecord> {

        /**
         * Defaults for absent keys are id 0L and null strings, so an empty object {} reads as id 0
         * with all text null.
         */
        private long defaultReasonId = 0L;

        private String defaultReason = null;

        private String defaultReassignType = null;

        private String defaultCreatedAt = null;

        private final TypeAdapter<Long> reasonIdAdapter;

        private final TypeAdapter<String> reasonAdapter;

        private final TypeAdapter<String> reassignTypeAdapter;

        private final TypeAdapter<String> createdAtAdapter;

        public CancelReassignTypeAdapter(Gson gson) {
            // Gson's Long adapter keeps the id as a 64-bit value, while the other three fields
            // each use the String adapter.
            this.reasonIdAdapter = gson.getAdapter(Long.class);
            this.reasonAdapter = gson.getAdapter(String.class);
            this.reassignTypeAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void write(JsonWriter jsonWriter, SearchRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            reasonIdAdapter.write(jsonWriter, object.reasonId());
            jsonWriter.name("reason");
            reasonAdapter.write(jsonWriter, object.reason());
            // reassign_type is the snake_case key that read matches to fill reassignType.
            jsonWriter.name("reassign_type");
            reassignTypeAdapter.write(jsonWriter, object.reassignType());
            jsonWriter.name("created_at");
            createdAtAdapter.write(jsonWriter, object.createdAt());
            jsonWriter.endObject();
        }

        @Override
        public SearchRecord read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            long reasonId = defaultReasonId;
            String reason = defaultReason;
            String reassignType = defaultReassignType;
            String createdAt = defaultCreatedAt;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "id":
                        // The boxed Long is unboxed on assignment, so a JSON null under id throws
                        // NullPointerException instead of falling back to 0.
                        reasonId = reasonIdAdapter.read(jsonReader);
                        break;
                    case "reason":
                        reason = reasonAdapter.read(jsonReader);
                        break;
                    case "reassign_type":
                        reassignType = reassignTypeAdapter.read(jsonReader);
                        break;
                    case "created_at":
                        createdAt = createdAtAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are consumed with skipValue, nested objects included, so
                        // hasNext keeps seeing sibling names.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Values are passed in constructor order: reasonId, reason, reassignType, createdAt.
            return new CancelReassignRecord(reasonId, reason, reassignType, createdAt);
        }
    }

}
