/*
 * Gates log calls by a minimum level and hands accepted ones unchanged to a FormatStrategy that
 * must be non-null when constructed.
 */
package com.sdk.logsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiskLogAdapter implements LogAdapter {

  @NonNull private final FormatStrategy formatStrategy;
  private TLogLevel printLevel = TLogLevel.V;

  public DiskLogAdapter(@NonNull FormatStrategy formatStrategy) {
    this.formatStrategy = Utils.checkNotNull(formatStrategy);
  }

  public void setPrintLevel(TLogLevel printLevel) {
    this.printLevel = printLevel;
  }

  /** 日志打印级别控制 */
  @Override public boolean isLoggable(TLogLevel level, @Nullable String tag) {
    return level.getPriority() >= printLevel.getPriority();
  }

  /** 日志打印 */
  @Override public void log(@NonNull TLogLevel level, @Nullable String tag, @NonNull String message) {
    // No level check happens here, so the printLevel threshold only takes effect where callers ask
    // isLoggable first.
    formatStrategy.log(level, tag, message);
  }
}
