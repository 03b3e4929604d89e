/*
 * Converts token objects to and from a flat four-key JSON object with Gson's streaming API. The
 * abstract class only forwards its constructor values to TokenValue, and the nested adapter does
 * the conversion. On write, the adapter casts its argument to Token and emits access_token,
 * refresh_token, expires_in and created_at from getName, getCode, getStartTime and getEndTime, in
 * that order. On read, it accepts the keys in any order and builds a PeriodRecord from them.
 * Sub-adapters are fetched once in the constructor and reused for every call.
 */
package com.lorrorix.travel.data.model;

import java.io.IOException;

abstract class AbstractAccessToken extends TokenValue {
    AbstractAccessToken(String accessToken, String refreshToken, long expiresIn, long createdAt) {
        super(accessToken, refreshToken, expiresIn, createdAt);
    }

    /**
     * Raw TypeAdapter, so the public read and write take and return Object. write throws
     * ClassCastException for anything that is neither a Token nor null.
     */
    public static final class AccessTokenTypeAdapter extends com.google.gson.TypeAdapter {
        private final com.google.gson.TypeAdapter<String> accessTokenAdapter;
        private final com.google.gson.TypeAdapter<String> refreshTokenAdapter;
        private final com.google.gson.TypeAdapter<Long> expiresInAdapter;
        private final com.google.gson.TypeAdapter<Long> createdAtAdapter;

        public AccessTokenTypeAdapter(com.google.gson.Gson gson) {
            this.accessTokenAdapter = gson.getAdapter(String.class);
            this.refreshTokenAdapter = gson.getAdapter(String.class);
            this.expiresInAdapter = gson.getAdapter(Long.class);
            this.createdAtAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
            writeAccessToken(jsonWriter, (Token) object);
        }

        @Override
        public final Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            return readAccessToken(jsonReader);
        }

        private void writeAccessToken(com.google.gson.stream.JsonWriter jsonWriter, Token object) throws IOException {
            // A null token is written as JSON null rather than as an empty object, and
            // readAccessToken maps that null back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("access_token");
            this.accessTokenAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("refresh_token");
            this.refreshTokenAdapter.write(jsonWriter, object.getCode());
            jsonWriter.name("expires_in");
            this.expiresInAdapter.write(jsonWriter, object.getStartTime());
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.getEndTime());
            jsonWriter.endObject();
        }

        private Token readAccessToken(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // peek has to come before beginObject, because beginObject throws on a null token.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String accessToken = null;
            String refreshToken = null;
            // Absent keys keep these defaults, so an object without expires_in yields 0. An
            // explicit JSON null under either long key unboxes the adapter's null and throws
            // NullPointerException.
            long expiresIn = 0L;
            long createdAt = 0L;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Keys may arrive in any order, and a repeated key overwrites the value read
                // earlier.
                switch (_name) {
                    case "access_token": {
                        accessToken = this.accessTokenAdapter.read(jsonReader);
                        break;
                    }
                    case "refresh_token": {
                        refreshToken = this.refreshTokenAdapter.read(jsonReader);
                        break;
                    }
                    case "expires_in": {
                        expiresIn = this.expiresInAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key is skipped together with its whole value, nested objects
                        // or arrays included, so the loop stays aligned on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new PeriodRecord(accessToken, refreshToken, expiresIn, createdAt);
        }
    }
}
