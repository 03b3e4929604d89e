/*
 * Gson adapter for profiles, writing and reading an object with id, username, phone_number and
 * avatar keys and building UserProfile instances on read. Avatar handling is passed to the Gson
 * adapter for Avatar2, so avatar JSON goes through that type's registered factory.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class UserProfile extends User {

    UserProfile(long id, String username, String phoneNumber, Avatar2 avatar) {
        super(id, username, phoneNumber, avatar);
    }

    public static final class UserProfileTypeAdapter extends TypeAdapter<Profile> {

        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> usernameAdapter;
        private final TypeAdapter<String> phoneNumberAdapter;
        private final TypeAdapter<Avatar2> avatarAdapter;

        /**
         * Looks up the adapters once from the given Gson; the two string adapters come from the
         * same lookup type.
         */
        public UserProfileTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(Long.class);
            usernameAdapter = gson.getAdapter(String.class);
            phoneNumberAdapter = gson.getAdapter(String.class);
            avatarAdapter = gson.getAdapter(Avatar2.class);
        }

        @Override
        public void write(JsonWriter out, Profile value) throws IOException {
            // A null profile is written as JSON null, matching the null check in read.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            idAdapter.write(out, value.getId());
            out.name("username");
            usernameAdapter.write(out, value.getUsername());
            out.name("phone_number");
            phoneNumberAdapter.write(out, value.getPhoneNumber());
            out.name("avatar");
            avatarAdapter.write(out, value.getAvatar());
            out.endObject();
        }

        @Override
        public Profile read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Starts each field from the adapter's default fields declared below, so keys missing
            // from the JSON keep id 0 and null values.
            long id = this.id;
            String username = this.username;
            String phoneNumber = this.phoneNumber;
            Avatar2 avatar = this.avatar;
            while (in.hasNext()) {
                // A key that appears twice keeps its last value, since each occurrence overwrites
                // the local.
                switch (in.nextName()) {
                    case "id":
                        id = idAdapter.read(in);
                        continue;
                    case "username":
                        username = usernameAdapter.read(in);
                        continue;
                    case "phone_number":
                        phoneNumber = phoneNumberAdapter.read(in);
                        continue;
                    case "avatar":
                        avatar = avatarAdapter.read(in);
                        continue;
                    // Unknown keys are skipped, so extra fields in the JSON do not break reading.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new UserProfile(id, username, phoneNumber, avatar);
        }

        /**
         * Defaults for read; they are never assigned after construction.
         */
        private long id = 0l;
        private String username = null;
        private String phoneNumber = null;
        private Avatar2 avatar = null;
    }
}
