/*
 * Base type for orders, exposing an id and a status, with a Gson adapter that writes any order
 * through the serialization context. Reading picks the concrete class from the JSON content: only
 * objects that carry the checked key become Order instances.
 */
package com.lorrorix.travel.data.model;

import android.os.Parcelable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public abstract class BaseOrder implements Parcelable {
    public abstract long getId();

    public abstract String getStatus();

    public static final class OrderPolymorphicAdapter implements JsonDeserializer<BaseOrder>, com.google.gson.JsonSerializer {

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc, com.google.gson.JsonSerializationContext context) {
            // Casts to BaseOrder and hands the value back to the context, which serializes it by
            // its runtime class.
            return context.serialize((BaseOrder) src);
        }

        @Override
        public BaseOrder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Only objects carrying "orderExpressType" are read, as Taxi; anything else yields null
            return ((JsonObject) json).get("orderExpressType") != null ?
                    context.deserialize(json, Order.class) : null;
        }
    }
}
