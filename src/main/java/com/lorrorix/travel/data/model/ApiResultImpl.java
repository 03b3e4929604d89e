/*
 * Concrete ApiResult that stores a status and a remark through Audit, plus a Gson adapter that
 * maps them to the JSON keys state and message. write emits one object holding both keys. read
 * walks the object's keys in any order, keeps the last value seen for each known key, skips
 * unknown keys and builds a new ApiResultImpl.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ApiResultImpl extends Audit {

    ApiResultImpl(String auditStatus, String auditRemark) {
        super(auditStatus, auditRemark);
    }

    public static final class ApiResultTypeAdapter extends TypeAdapter<ApiResult> {

        /**
         * Start values for fields absent from the JSON. They are never reassigned, so a missing
         * state or message reads as null.
         */
        private String defaultState = null;

        private String defaultMessage = null;

        private final TypeAdapter<String> stateAdapter;

        private final TypeAdapter<String> messageAdapter;

        public ApiResultTypeAdapter(Gson gson) {
            this.stateAdapter = gson.getAdapter(String.class);
            this.messageAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void write(JsonWriter jsonWriter, ApiResult object) throws IOException {
            // A null result is written as JSON null, which mirrors read returning null for a JSON
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("state");
            stateAdapter.write(jsonWriter, object.auditStatus());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.auditRemark());
            jsonWriter.endObject();
        }

        @Override
        public ApiResult read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String state = defaultState;
            String message = defaultMessage;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "state":
                        state = stateAdapter.read(jsonReader);
                        break;
                    case "message":
                        message = messageAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are consumed whole so the reader stays aligned. For
                        // example, {"state":"ok","code":3} yields state ok and message null.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new ApiResultImpl(state, message);
        }
    }
}
