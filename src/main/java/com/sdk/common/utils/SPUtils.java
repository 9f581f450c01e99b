/*
 * Wraps a SharedPreferences file opened in private mode from the application context, so a held
 * instance does not keep an Activity alive. getInstance builds a new wrapper on every call rather
 * than caching one. Writes use apply(), which updates memory at once and writes to disk in the
 * background, so a read right after a put already sees the new value.
 */
package com.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** One SharedPreferences file per name; missing strings read as "". */
public final class SPUtils {
  private static final String DEFAULT_NAME = "spUtils";
  private final SharedPreferences sp;

  private SPUtils(Context context, String name) {
    sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public static SPUtils getInstance(Context context) {
    return getInstance(DEFAULT_NAME, context);
  }

  public static SPUtils getInstance(String name, Context context) {
    return new SPUtils(context, name);
  }

  public String getString(String key) {
    return getString(key, "");
  }

  public String getString(String key, String defValue) {
    return sp.getString(key, defValue);
  }

  public void putString(String key, String value) {
    sp.edit().putString(key, value).apply();
  }

  public int getInt(String key, int defValue) {
    return sp.getInt(key, defValue);
  }

  public void put(String key, int value) {
    sp.edit().putInt(key, value).apply();
  }
}
