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

    /**
     * Writes a JSON object with the keys id, origin and thumbnail in that order.
     */
    public static final class ThumbnailTypeAdapter extends TypeAdapter<Summary> {

        private int defaultId = 0;

        private String defaultOrigin = null;

        private String defaultThumbnail = null;

        private final TypeAdapter<Integer> idAdapter;

        private final TypeAdapter<String> originAdapter;

        private final TypeAdapter<String> thumbnailAdapter;

        public ThumbnailTypeAdapter(Gson gson) {
            this.idAdapter = gson.a(Integer.class);
            this.originAdapter = gson.a(String.class);
            this.thumbnailAdapter = gson.a(String.class);
        }

        @Override
        @SuppressWarnings("ConstantConditions")
        public void write(JsonWriter jsonWriter, Summary object) throws IOException {
            // Null is handled before any key is written, so none of the getters are called on a
            // missing object.
            if (object == null) {
                jsonWriter.f();
                return;
            }
            jsonWriter.d();
            jsonWriter.a("id");
            idAdapter.write(jsonWriter, object.getTotal());
            jsonWriter.a("origin");
            originAdapter.write(jsonWriter, object.getName());
            jsonWriter.a("thumbnail");
            thumbnailAdapter.write(jsonWriter, object.getCity());
            jsonWriter.e();
        }

        @Override
        public Summary read(JsonReader jsonReader) throws IOException {
            if (jsonReader.f() == JsonToken.NULL) {
                jsonReader.j();
                return null;
            }
            jsonReader.c();
            // Missing keys leave id 0 and both strings null, so {} reads as id 0 with no origin or
            // thumbnail.
            int id = defaultId;
            String origin = defaultOrigin;
            String thumbnail = defaultThumbnail;
            while (jsonReader.e()) {
                // Keys may come in any order, and a repeated key keeps its last value.
                switch (jsonReader.g()) {
                    case "id":
                        id = idAdapter.read(jsonReader).intValue();
                        break;
                    case "origin":
                        origin = originAdapter.read(jsonReader);
                        break;
                    case "thumbnail":
                        thumbnail = thumbnailAdapter.read(jsonReader);
                        break;
                    // Any other key takes this branch and leaves id, origin and thumbnail
                    // unchanged.
                    default:
                        jsonReader.n();
                        break;
                }
            }
            jsonReader.d();
            // The result is built only after the loop has seen every key in the object.
            return new ThumbnailRecord(id, origin, thumbnail);
        }
    }

}
