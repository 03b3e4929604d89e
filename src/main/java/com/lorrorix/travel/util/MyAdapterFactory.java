/*
 * Builds the app's Gson instance from three parts: the model adapter factory, a polymorphic
 * adapter for BaseOrder, and a deserializer that reads Guava ImmutableList values through a plain
 * List and copies the result.
 */
package com.lorrorix.travel.util;

import android.support.annotation.Keep;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapterFactory;
import com.lorrorix.travel.data.model.BaseOrder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class MyAdapterFactory implements TypeAdapterFactory {

    private static TypeAdapterFactory createAdapterFactory() {
        return new ModelTypeAdapterFactory();
    }

    /**
     * Dates use an ISO pattern with milliseconds in which the trailing Z is a literal character,
     * not a parsed zone. serializeNulls writes null fields as JSON null instead of omitting them.
     */
    public static com.google.gson.Gson createGson() {
        return new com.google.gson.GsonBuilder()
                .registerTypeAdapterFactory(createAdapterFactory())
                .registerTypeAdapter(BaseOrder.class, new BaseOrder.OrderPolymorphicAdapter())
                .registerTypeAdapter(com.google.common.collect.ImmutableList.class, new ImmutableListDeserializer())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .serializeNulls()
                .create();
    }

    @Keep
    public static final class ImmutableListDeserializer
            implements com.google.gson.JsonDeserializer<com.google.common.collect.ImmutableList<?>> {
        @Keep
        @Override
        public final com.google.common.collect.ImmutableList<?> deserialize(
                final com.google.gson.JsonElement json, final Type typeOfT, final com.google.gson.JsonDeserializationContext context)
                throws JsonParseException {
            // typeOfT must be parameterized, e.g. ImmutableList<Order>. Its argument Order builds
            // the type List<Order>, the context reads the JSON array as that list, and copyOf
            // snapshots it, rejecting null elements.
            return com.google.common.collect.ImmutableList.copyOf(context.<List<?>>deserialize(json, listOf(((ParameterizedType) typeOfT).getActualTypeArguments()[0]).getType()));
        }

        /**
         * Guava TypeToken.where substitutes the runtime element type for E, giving a complete
         * List<element> type instead of an erased List.
         */
        private static <E> com.google.common.reflect.TypeToken<List<E>> listOf(final Type elementType) {
            return new com.google.common.reflect.TypeToken<List<E>>() {
            }.where(new com.google.common.reflect.TypeParameter<E>() {
            }, (com.google.common.reflect.TypeToken<E>) com.google.common.reflect.TypeToken.of(elementType));
        }
    }
}
