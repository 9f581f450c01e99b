/*
 * Contract for writing a level, an optional tag and a message to some log destination.
 */
package com.sdk.logsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogStrategy {

  void log(TLogLevel level, @Nullable String tag, @NonNull String message);
}
