package com.lorrorix.travel.util;

import android.support.annotation.Keep;

import com.google.gson.JsonParseException;
import com.google.gson.u;
import com.lorrorix.travel.data.model.BaseOrder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Abstract base for the shared Gson setup; ModelTypeAdapterFactory provides the per-model
 * adapters.
 */
public abstract class MyAdapterFactory implements u {

    private static u createAdapterFactory() {
        return new ModelTypeAdapterFactory();
    }

    public static com.google.gson.f createGson() {
        return new com.google.gson.g()
                .a(createAdapterFactory())
                .a(BaseOrder.class, new BaseOrder.OrderPolymorphicAdapter())
                .a(com.google.common.collect.o.class, new ImmutableListDeserializer())
                .a("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .a()
                .b();
    }

    @Keep
    public static final class ImmutableListDeserializer
            implements com.google.gson.k<com.google.common.collect.o<?>> {
        @Keep
        @Override
        public final com.google.common.collect.o<?> deserialize(
                final com.google.gson.l json, final Type typeOfT, final com.google.gson.j context)
                throws JsonParseException {
            // typeOfT must be parameterized, or the cast throws ClassCastException. The element
            // type is its first type argument.
            return com.google.common.collect.o.a(context.<List<?>>a(json, listOf(((ParameterizedType) typeOfT).getActualTypeArguments()[0]).b()));
        }

        private static <E> com.google.common.c.e<List<E>> listOf(final Type elementType) {
            return new com.google.common.c.e<List<E>>() {
            }.a(new com.google.common.c.c_2<E>() {
            }, com.google.common.c.e.a(elementType));
        }
    }
}
