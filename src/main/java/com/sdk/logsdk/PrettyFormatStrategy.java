/*
 * Builds one line per call from a millisecond timestamp, the calling thread's name in brackets and
 * the level's name, followed by the message. It then hands that line, with the tag unchanged, to
 * the LogStrategy chosen in the Builder. For example, a D message "ok" on thread main ends in
 * "[main] D ok".
 */
package com.sdk.logsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Prefixes each message with its time, thread and level, then passes it to the LogStrategy (logcat by default). */
public class PrettyFormatStrategy implements FormatStrategy {
  @NonNull private final LogStrategy logStrategy;
  private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK);

  private PrettyFormatStrategy(@NonNull Builder builder) {
    logStrategy = builder.logStrategy != null ? builder.logStrategy : new LogcatLogStrategy();
  }

  @NonNull public static Builder newBuilder() {
    return new Builder();
  }

  @Override public void log(TLogLevel level, @Nullable String tag, @NonNull String message) {
    Utils.checkNotNull(message);
    String time;
    // SimpleDateFormat keeps internal state between calls, so the single shared formatter is
    // locked while it formats.
    synchronized (dateFormat) {
      time = dateFormat.format(new Date());
    }
    logStrategy.log(level, tag, time + " [" + Thread.currentThread().getName() + "] " + level.name() + " " + message);
  }

  public static class Builder {
    @Nullable LogStrategy logStrategy;

    private Builder() {
    }

    @NonNull public Builder logStrategy(@Nullable LogStrategy val) {
      logStrategy = val;
      return this;
    }

    @NonNull public PrettyFormatStrategy build() {
      return new PrettyFormatStrategy(this);
    }
  }
}
