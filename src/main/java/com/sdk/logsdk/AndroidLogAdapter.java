/*
 * Filters log calls by a minimum level and forwards accepted ones unchanged to a FormatStrategy,
 * which is required to be non-null at construction.
 */
package com.sdk.logsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogAdapter implements LogAdapter {

  @NonNull private final FormatStrategy formatStrategy;
  private TLogLevel printLevel = TLogLevel.V;

  public AndroidLogAdapter(@NonNull FormatStrategy formatStrategy) {
    this.formatStrategy = Utils.checkNotNull(formatStrategy);
  }

  public void setPrintLevel(TLogLevel printLevel) {
    this.printLevel = printLevel;
  }

  @Override public boolean isLoggable(TLogLevel level, @Nullable String tag) {
    // Passes when the level's priority is at least the threshold's; the tag plays no part, and log
    // below does not consult this check itself.
    return level.getPriority() >= printLevel.getPriority();
  }

  @Override public void log(TLogLevel level, @Nullable String tag, @NonNull String message) {
    formatStrategy.log(level, tag, message);
  }
}
