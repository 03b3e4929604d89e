/*
 * Converts a Bundle to a JSON string by walking its values recursively through a JSONStringer.
 * Nested bundles become objects, and arrays (primitive ones included, via reflection) and
 * ArrayLists become JSON arrays. Throwables become their stack-trace text, and other values go to
 * JSONStringer.value.
 */
package com.lorrorix.travel.util;

import android.os.Bundle;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Array;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONStringer;

public final class BundleJsonUtils {

    public static String toJson(Bundle bundle) throws IllegalArgumentException {
        if (bundle == null) {
            // A null bundle is rejected up front, while null values inside the bundle become JSON
            // null.
            throw new IllegalArgumentException("bundle can not be null");
        }

        JSONStringer stringer = new JSONStringer();
        try {
            // A JSONException stops writing midway and is reported as an IllegalArgumentException.
            writeValue(stringer, bundle);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bundle can not be converted to JSON", e);
        }
        return stringer.toString();
    }

    private static void writeValue(JSONStringer writer, Object value) throws JSONException {
        if (value == null) {
            writer.value(null);
        } else if (value instanceof Bundle) {
            writer.object();
            Bundle bundleValue = (Bundle) value;
            // Key order follows the bundle's keySet. A bundle with "id" → 7 and "tags" →
            // String[]{"a","b"} writes {"id":7,"tags":["a","b"]}, with the keys in that
            // unspecified order.
            for (String key : bundleValue.keySet()) {
                writer.key(key);
                writeValue(writer, bundleValue.get(key));
            }
            writer.endObject();
        } else if (value.getClass().isArray()) {
            writer.array();
            for (int i = 0, length = Array.getLength(value); i < length; ++i) {
                writeValue(writer, Array.get(value, i));
            }
            writer.endArray();
        } else if (value instanceof ArrayList) {
            writer.array();
            for (Object entry : (ArrayList) value) {
                writeValue(writer, entry);
            }
            writer.endArray();
        } else if (value instanceof Throwable) {
            Throwable throwableValue = (Throwable) value;
            StringWriter stringWriter = new StringWriter();
            throwableValue.printStackTrace(new PrintWriter(stringWriter));
            writer.value(stringWriter.toString());
        } else {
            writer.value(value);
        }
    }
}
