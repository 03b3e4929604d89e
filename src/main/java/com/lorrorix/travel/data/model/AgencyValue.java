/*
 * Gson TypeAdapter that turns DriverContact values into JSON objects and back. write emits name,
 * province, city and phone_number from the getters. read walks a JSON object key by key, skips
 * unknown keys and builds a SettingsRecord. A JSON null maps to a Java null in both directions,
 * and keys absent from the input keep the adapter's null defaults.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AgencyValue extends Agency {
    AgencyValue(String name, String address, String email, String phoneNumber) {
        super(name, address, email, phoneNumber);
    }

    public static final class AgencyTypeAdapter extends TypeAdapter {
        private String defaultName = null;

        private String defaultProvince = null;

        private String defaultCity = null;

        private String defaultPhoneNumber = null;

        private final TypeAdapter<String> nameAdapter;

        private final TypeAdapter<String> provinceAdapter;

        private final TypeAdapter<String> cityAdapter;

        private final TypeAdapter<String> phoneNumberAdapter;

        @Override
        public final Object read(JsonReader json) throws IOException {
            return readAgency(json);
        }

        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
            // The raw TypeAdapter receives Object, so a value that is not a DriverContact fails
            // here with a ClassCastException.
            writeAgency(out, (DriverContact) value);
        }

        /**
         * Each property gets its String adapter from this Gson instance, so any adapter it has
         * registered for String is used for writing and reading.
         */
        public AgencyTypeAdapter(Gson gson) {
            nameAdapter = gson.getAdapter(String.class);
            provinceAdapter = gson.getAdapter(String.class);
            cityAdapter = gson.getAdapter(String.class);
            phoneNumberAdapter = gson.getAdapter(String.class);
        }

        private void writeAgency(JsonWriter out, DriverContact object) throws IOException {
            if (object == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("name");
                this.nameAdapter.write(out, object.getName());
                out.name("province");
                // The province key is filled from getAddress() and, below, city from getEmail(),
                // matching the fields Agency returns from those getters.
                this.provinceAdapter.write(out, object.getAddress());
                out.name("city");
                this.cityAdapter.write(out, object.getEmail());
                out.name("phone_number");
                this.phoneNumberAdapter.write(out, object.getPhoneNumber());
                out.endObject();
            }
        }

        private DriverContact readAgency(JsonReader in) throws IOException {
            SettingsRecord object;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                object = null;
            } else {
                in.beginObject();
                String name = this.defaultName;
                String province = this.defaultProvince;
                String city = this.defaultCity;
                String phoneNumber = this.defaultPhoneNumber;
                // Reads until the object's closing brace. A repeated key overwrites the earlier
                // value, so {"name":"A","name":"B"} yields name B.
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "name":
                            name = this.nameAdapter.read(in);
                            break;

                        case "province":
                            province = this.provinceAdapter.read(in);
                            break;

                        case "city":
                            city = this.cityAdapter.read(in);
                            break;

                        case "phone_number":
                            phoneNumber = this.phoneNumberAdapter.read(in);
                            break;

                        default:
                            // Unknown keys are consumed whole, nested values included, so an extra
                            // field neither throws nor misaligns the reader.
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
                object = new SettingsRecord(name, province, city, phoneNumber);
            }
            return object;
        }
    }
}
