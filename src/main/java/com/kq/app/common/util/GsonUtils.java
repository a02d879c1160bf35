/*
 * Converts JSON trees or JSON text into typed objects through one shared Gson with default
 * settings; from and fromJson with a Class do the same thing.
 */
package com.kq.app.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Reads the server's JSON into the app's entities.
 */
public final class GsonUtils {

    /**
     * One Gson is reused by every method, so no instance is built per call.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T from(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(JsonElement json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** @param type e.g. {@code new TypeToken<List<HyNews>>(){}.getType()} */
    public static <T> T fromJson(JsonElement json, Type type) {
        // A Type, unlike a Class, keeps generic arguments such as a list's element type.
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonString(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
