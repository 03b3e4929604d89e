/*
 * Gson TypeAdapter for an image record with an int id and two strings, built on Avatar. write
 * casts to Avatar2 and emits id, origin and thumbnail. read parses the same keys in any order,
 * skips others and builds a CountRecord. A JSON null maps to a Java null in both directions.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class Picture extends Avatar {


    Picture(int id, String origin, String thumbnail) {

        super(id, origin, thumbnail);
    }

    public static final class PictureTypeAdapter extends TypeAdapter {
        /**
         * Kept when the JSON has no id key, so a missing id reads as 0.
         */
        private int defaultId = 0;

        private String defaultOrigin = null;

        private String defaultThumbnail = null;

        private final TypeAdapter<Integer> idAdapter;

        private final TypeAdapter<String> originAdapter;

        private final TypeAdapter<String> thumbnailAdapter;

        @Override
        public final Object read(JsonReader json) throws IOException {
            return readPicture(json);
        }

        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
            // A value that is not an Avatar2 fails with a ClassCastException, because the raw
            // adapter takes Object.
            writePicture(out, (Avatar2) value);
        }

        public PictureTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Integer.class);
            originAdapter = gson.getAdapter(String.class);
            thumbnailAdapter = gson.getAdapter(String.class);
        }

        private void writePicture(JsonWriter out, Avatar2 object) throws IOException {
            if (object == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("id");
                this.idAdapter.write(out, object.getId());
                out.name("origin");
                this.originAdapter.write(out, object.getOrigin());
                out.name("thumbnail");
                this.thumbnailAdapter.write(out, object.getThumbnail());
                out.endObject();
            }
        }

        private Avatar2 readPicture(JsonReader in) throws IOException {
            CountRecord object;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                object = null;
            } else {
                in.beginObject();
                int id = this.defaultId;
                String origin = this.defaultOrigin;
                String thumbnail = this.defaultThumbnail;
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "id":
                            // Gson's Integer adapter returns null for a JSON null, so "id": null
                            // makes intValue() throw NullPointerException. A missing id key
                            // instead leaves the default 0.
                            id = this.idAdapter.read(in).intValue();
                            break;

                        case "origin":
                            origin = this.originAdapter.read(in);
                            break;

                        case "thumbnail":
                            thumbnail = this.thumbnailAdapter.read(in);
                            break;

                        default:
                            // Other keys are skipped with their values, so unknown fields do not
                            // break parsing.
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
                // Fields absent from the JSON reach the constructor as 0 for id and null for the
                // strings. For example, {"origin":"a"} gives id 0, origin a and thumbnail null.
                object = new CountRecord(id, origin, thumbnail);
            }
            return object;
        }
    }
}
