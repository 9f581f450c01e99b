/*
 * Declared from V to E in rising severity; getPriority returns the android.util.Log constant that
 * a priority-taking Log call expects.
 */
package com.sdk.logsdk;

import android.util.Log;

/** Log levels, each mapped to the android.util.Log priority it is printed with. */
public enum TLogLevel {
  V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

  private final int priority;

  TLogLevel(int priority) {
    this.priority = priority;
  }

  public int getPriority() {
    return priority;
  }
}
