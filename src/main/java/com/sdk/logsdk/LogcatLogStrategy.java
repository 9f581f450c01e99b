/*
 * Writes each message to Logcat at the level's priority, substituting NO_TAG when no tag is given.
 */
package com.sdk.logsdk;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogcatLogStrategy implements LogStrategy {

  public static final String DEFAULT_TAG = "NO_TAG";

  @Override public void log(TLogLevel level, @Nullable String tag, @NonNull String message) {
    Utils.checkNotNull(message);

    if (tag == null) {
      tag = DEFAULT_TAG;
    }
    // Log.println takes the numeric priority directly, so getPriority must return a Logcat
    // priority value.
    Log.println(level.getPriority(), tag, message);
  }
}
