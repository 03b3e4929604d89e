/*
 * Serializes passenger objects to a seven-key JSON object and parses them back into UserValue2
 * instances. Keys pair with getters by position: "phone_number" comes from getNumber, "gender"
 * from getHolderName, "username" from getBankName, "birthday" from getExpiry, "created_at" from
 * getBrand and "updated_at" from getType. Read puts each key back into the matching position of
 * the UserValue2 constructor. Changing the key order, getter order or argument order on one side
 * without the others moves values between fields.
 */
package com.lorrorix.travel.data.model;

import java.io.IOException;

abstract class AbstractUser extends PassengerValue {
    /**
     * The seven values pass unchanged to PassengerValue, in the same order as the JSON keys.
     */
    AbstractUser(final int id, final String phoneNumber, final String gender, final String username, final String birthday, final String createdAt, final String updatedAt) {
        super(id, phoneNumber, gender, username, birthday, createdAt, updatedAt);
    }

    /**
     * Raw TypeAdapter, so write throws ClassCastException unless it is given a Passenger or null.
     * read returns a UserValue2 typed as Object.
     */
    public static final class UserTypeAdapter extends com.google.gson.TypeAdapter {
        private final com.google.gson.TypeAdapter<Integer> idAdapter;
        private final com.google.gson.TypeAdapter<String> phoneNumberAdapter;
        private final com.google.gson.TypeAdapter<String> genderAdapter;
        private final com.google.gson.TypeAdapter<String> usernameAdapter;
        private final com.google.gson.TypeAdapter<String> birthdayAdapter;
        private final com.google.gson.TypeAdapter<String> createdAtAdapter;
        private final com.google.gson.TypeAdapter<String> updatedAtAdapter;

        public UserTypeAdapter(com.google.gson.Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.phoneNumberAdapter = gson.getAdapter(String.class);
            this.genderAdapter = gson.getAdapter(String.class);
            this.usernameAdapter = gson.getAdapter(String.class);
            this.birthdayAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
        }

        @Override
        public final void write(com.google.gson.stream.JsonWriter jsonWriter, Object object) throws IOException {
            writeUser(jsonWriter, (Passenger) object);
        }

        @Override
        public final Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            return readUser(jsonReader);
        }

        private void writeUser(com.google.gson.stream.JsonWriter jsonWriter, Passenger object) throws IOException {
            // A null passenger becomes JSON null, mirrored by readUser returning null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("phone_number");
            this.phoneNumberAdapter.write(jsonWriter, object.getNumber());
            jsonWriter.name("gender");
            this.genderAdapter.write(jsonWriter, object.getHolderName());
            jsonWriter.name("username");
            this.usernameAdapter.write(jsonWriter, object.getBankName());
            jsonWriter.name("birthday");
            this.birthdayAdapter.write(jsonWriter, object.getExpiry());
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.getBrand());
            jsonWriter.name("updated_at");
            this.updatedAtAdapter.write(jsonWriter, object.getType());
            jsonWriter.endObject();
        }

        private Passenger readUser(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // peek comes first because beginObject throws on a JSON null.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // An absent "id" leaves 0 and absent string keys stay null. An explicit JSON null for
            // "id" unboxes the Integer adapter's null and throws NullPointerException.
            int id = 0;
            String phoneNumber = null;
            String gender = null;
            String username = null;
            String birthday = null;
            String createdAt = null;
            String updatedAt = null;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // Keys may come in any order, and a repeated key overwrites the earlier value.
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "phone_number": {
                        phoneNumber = this.phoneNumberAdapter.read(jsonReader);
                        break;
                    }
                    case "gender": {
                        gender = this.genderAdapter.read(jsonReader);
                        break;
                    }
                    case "username": {
                        username = this.usernameAdapter.read(jsonReader);
                        break;
                    }
                    case "birthday": {
                        birthday = this.birthdayAdapter.read(jsonReader);
                        break;
                    }
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "updated_at": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped with their whole value, nested objects
                        // included, so the reader stays on the next name.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Argument order matches key order. For example, "gender" fills the third slot and
            // "updated_at" the seventh.
            return new UserValue2(id, phoneNumber, gender, username, birthday, createdAt, updatedAt);
        }
    }
}
