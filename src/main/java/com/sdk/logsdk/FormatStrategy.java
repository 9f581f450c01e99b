/*
 * Contract for turning a level, an optional tag and a message into log output.
 */
package com.sdk.logsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FormatStrategy {

  void log(TLogLevel level, @Nullable String tag, @NonNull String message);
}
