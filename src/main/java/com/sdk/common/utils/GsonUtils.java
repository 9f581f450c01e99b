/*
 * Static wrappers over one shared Gson instance, which Gson allows concurrent threads to use. The
 * Type overload serves generic targets such as lists.
 */
package com.sdk.common.utils;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class GsonUtils {
  private static final Gson GSON = new Gson();

  private GsonUtils() {
  }

  public static String toJson(Object obj) {
    return GSON.toJson(obj);
  }

  public static <T> T fromJson(String json, Class<T> clazz) {
    return GSON.fromJson(json, clazz);
  }

  public static <T> T fromJson(String json, Type type) {
    return GSON.fromJson(json, type);
  }
}
