/*
 * Lazily creates one instance per converter class through its no-argument constructor and caches
 * it in a static map, so repeated lookups return the same object.
 */
package com.lorrorix.travel.data.model.converter;

import java.util.HashMap;
import java.util.Map;

public final class ConverterRegistry {

    private static final Map<Class, Converter> converters = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends Converter> T getConverter(Class<T> clazz) {
        Converter converter = converters.get(clazz);
        if (converter == null) {
            try {
                converter = clazz.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // A failed instantiation caches null, so later calls try again.
            converters.put(clazz, converter);
        }
        return (T) converter;
    }
}
