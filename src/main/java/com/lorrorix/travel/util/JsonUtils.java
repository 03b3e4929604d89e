/*
 * Pulls a nested value out of a JSON string by a dotted key path and converts it with a Gson
 * instance supplied by the caller. Both public methods share one lookup helper. That helper
 * returns JsonNull instead of null whenever the path cannot be followed, so callers only need to
 * check the element's kind.
 */
package com.lorrorix.travel.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public final class JsonUtils {

    // 帮助方法，根据key获取json中的元素
    private static JsonElement extractJsonElement(String json, String keys) {
        // A null or empty json string skips parsing and yields JsonNull.
        JsonElement jsonElement = JsonNull.INSTANCE;
        if (!TextUtils.isEmpty(json)) {
            // A path such as "data.user" splits into "data" and "user", and each segment steps one
            // object deeper.
            final String[] split = keys.split("\\.");
            // Malformed JSON makes the parser throw a Gson parse exception rather than returning
            // JsonNull.
            jsonElement = new JsonParser().parse(json);
            for (String key : split) {
                // The walk stops with JsonNull when a segment is missing or when it reaches an
                // array or primitive before the path ends, for example "data.user" where data is
                // an array.
                if ((jsonElement == null) || !jsonElement.isJsonObject()) {
                    return JsonNull.INSTANCE;
                }
                jsonElement = jsonElement.getAsJsonObject().get(key);
            }
        }
        return jsonElement != null ? jsonElement : JsonNull.INSTANCE;
    }

    // 在json中按key取一个对象；key可以用点（.）链接子对象
    // 如果key对应的不是一个对象或者无法取到则返回null
    public static <T> T extractObject(String json, String key, Gson gson, Class<T> type) {
        final JsonElement jsonElement = extractJsonElement(json, key);
        return jsonElement.isJsonObject() ? gson.fromJson(jsonElement, type) : null;
    }

    // 在json中按key取一个列表；key可以用点（.）链接子对象
    // 如果key对应的不是一个列表或者无法取到则返回空列表
    public static <T> List<T> extractList(String json, String key, Gson gson, Class<T> type) {
        final JsonElement jsonElement = extractJsonElement(json, key);
        final List<T> list = new ArrayList<>();

        if (jsonElement.isJsonArray()) {
            final JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (int i = 0; i < jsonArray.size(); i++) {
                JsonElement ele = jsonArray.get(i);
                // JSON nulls and nested arrays inside the list are skipped, so the result can be
                // shorter than the JSON array.
                if (ele.isJsonObject() || ele.isJsonPrimitive()) {
                    list.add(gson.fromJson(ele, type));
                }
            }
        }
        return list;
    }
}
