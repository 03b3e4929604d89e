/*
 * Gson TypeAdapter for a two-string card record built on PhotoUrlsValue. The JSON card_number key
 * is written from PhotoUrls.getThumbnail() and name from getOriginal(). Reading builds a
 * BankCardImpl from the same two keys, and JSON null maps to Java null both ways.
 */
package com.lorrorix.travel.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class BankCardValue extends PhotoUrlsValue {
    BankCardValue(String cardNumber, String name) {
        super(cardNumber, name);
    }

    public static final class BankCardTypeAdapter extends TypeAdapter {
        private String defaultCardNumber = null;

        private String defaultName = null;

        private final TypeAdapter<String> cardNumberAdapter;

        private final TypeAdapter<String> nameAdapter;

        @Override
        public final Object read(JsonReader json) throws IOException {
            return readBankCard(json);
        }

        @Override
        public final void write(JsonWriter out, Object value) throws IOException {
            // A value that is not a PhotoUrls fails with a ClassCastException, because the raw
            // adapter accepts Object.
            writeBankCard(out, (PhotoUrls) value);
        }

        public BankCardTypeAdapter(Gson gson) {
            cardNumberAdapter = gson.getAdapter(String.class);
            nameAdapter = gson.getAdapter(String.class);
        }

        private void writeBankCard(JsonWriter out, PhotoUrls object) throws IOException {
            if (object == null) {
                out.nullValue();
            } else {
                out.beginObject();
                out.name("card_number");
                this.cardNumberAdapter.write(out, object.getThumbnail());
                out.name("name");
                this.nameAdapter.write(out, object.getOriginal());
                out.endObject();
            }
        }

        private PhotoUrls readBankCard(JsonReader in) throws IOException {
            BankCardImpl object;
            // A JSON null is consumed and returned as null without creating a card.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                object = null;
            } else {
                in.beginObject();
                // Both start as null, so a key missing from the JSON passes null to BankCardImpl.
                // For example, {"name":"X"} gives card number null and name X.
                String cardNumber = this.defaultCardNumber;
                String name = this.defaultName;
                while (in.hasNext()) {
                    switch (in.nextName()) {
                        case "card_number":
                            cardNumber = this.cardNumberAdapter.read(in);
                            break;

                        case "name":
                            name = this.nameAdapter.read(in);
                            break;

                        default:
                            // Skips any other key together with its whole value, so extra fields
                            // are ignored.
                            in.skipValue();
                            break;
                    }
                }
                in.endObject();
                object = new BankCardImpl(cardNumber, name);
            }
            return object;
        }
    }
}
