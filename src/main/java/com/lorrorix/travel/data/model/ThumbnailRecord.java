/*
 * Concrete UploadImageResult with an int id and two strings, plus a Gson adapter typed on Summary
 * that maps them to the keys id, origin and thumbnail. write fills those keys from the Summary
 * accessors getTotal, getName and getCity. read collects them in any order, skips other keys and
 * returns a new ThumbnailRecord as a Summary.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ThumbnailRecord extends UploadImageResult {

    ThumbnailRecord(int id, String origin, String thumbnail) {
        super(id, origin, thumbnail);
    }

    public static final class ThumbnailTypeAdapter extends TypeAdapter<Summary> {

        /**
         * Defaults for missing keys are id 0 and null origin and thumbnail, so {"origin":"a.jpg"}
         * reads as id 0, origin a.jpg and thumbnail null.
         */
        private int defaultId = 0;

        private String defaultOrigin = null;

        private String defaultThumbnail = null;

        private final TypeAdapter<Integer> idAdapter;

        private final TypeAdapter<String> originAdapter;

        private final TypeAdapter<String> thumbnailAdapter;

        public ThumbnailTypeAdapter(Gson gson) {
            // Gson's Integer adapter reads the id, and a value that does not fit in an int makes
            // the read fail instead of wrapping.
            this.idAdapter = gson.getAdapter(Integer.class);
            this.originAdapter = gson.getAdapter(String.class);
            this.thumbnailAdapter = gson.getAdapter(String.class);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void write(JsonWriter jsonWriter, Summary object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // getTotal supplies the id value, getName the origin and getCity the thumbnail.
            idAdapter.write(jsonWriter, object.getTotal());
            jsonWriter.name("origin");
            originAdapter.write(jsonWriter, object.getName());
            jsonWriter.name("thumbnail");
            thumbnailAdapter.write(jsonWriter, object.getCity());
            jsonWriter.endObject();
        }

        @Override
        public Summary read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int id = defaultId;
            String origin = defaultOrigin;
            String thumbnail = defaultThumbnail;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "id":
                        // intValue unboxes the Integer, so an id key holding JSON null throws
                        // NullPointerException.
                        id = idAdapter.read(jsonReader).intValue();
                        break;
                    case "origin":
                        origin = originAdapter.read(jsonReader);
                        break;
                    case "thumbnail":
                        thumbnail = thumbnailAdapter.read(jsonReader);
                        break;
                    default:
                        // Unrecognised keys are skipped with their full value so the loop stays in
                        // step.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new ThumbnailRecord(id, origin, thumbnail);
        }
    }

}
