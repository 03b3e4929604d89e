/*
 * Serializes a single-flag status as a JSON object with one "online" key and reads it back. On
 * write, the nested adapter casts to TaxiStatus and takes the flag from isEnabled. On read, it
 * builds a FlagRecord. A null status maps to JSON null in both directions.
 */
package com.lorrorix.travel.data.model;

import java.io.IOException;

abstract class AbstractOnlineStatus extends TaxiStatusValue {
    AbstractOnlineStatus(final boolean online) {
        super(online);
    }

    public static final class OnlineStatusTypeAdapter extends com.google.gson.TypeAdapter {
        private final com.google.gson.TypeAdapter<Boolean> onlineAdapter;

        public OnlineStatusTypeAdapter(final com.google.gson.Gson gson) {
            this.onlineAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public final void write(final com.google.gson.stream.JsonWriter jsonWriter, final Object object) throws IOException {
            writeOnlineStatus(jsonWriter, (TaxiStatus) object);
        }

        @Override
        public final Object read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            return readOnlineStatus(jsonReader);
        }

        private void writeOnlineStatus(final com.google.gson.stream.JsonWriter jsonWriter, final TaxiStatus object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("online");
            this.onlineAdapter.write(jsonWriter, object.isEnabled());
            jsonWriter.endObject();
        }

        private TaxiStatus readOnlineStatus(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // peek comes first because beginObject throws on a null token.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A missing "online" key leaves false. An explicit JSON null unboxes the Boolean
            // adapter's null and throws NullPointerException.
            boolean online = false;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "online": {
                        online = this.onlineAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Any other key is skipped with its whole value, so extra fields are
                        // tolerated. A repeated "online" key keeps the last value read.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new FlagRecord(online);
        }
    }
}
