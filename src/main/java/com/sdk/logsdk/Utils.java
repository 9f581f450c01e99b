/*
 * Null check that throws a NullPointerException with no message, and otherwise returns its
 * argument unchanged.
 */
package com.sdk.logsdk;

import androidx.annotation.Nullable;

final class Utils {
  private Utils() {
  }

  static <T> T checkNotNull(@Nullable T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
