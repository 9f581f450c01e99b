/*
 * Default Printer. Every level method funnels into log, which builds the final message once and
 * offers it to each registered LogAdapter in the order added, and each adapter's isLoggable
 * decides whether it takes the message. Because the adapters sit in a CopyOnWriteArrayList, adding
 * or clearing adapters while another thread logs is allowed, and a log call already running keeps
 * iterating over the list as it was when the call began.
 */
package com.sdk.logsdk;

import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class LoggerPrinter implements Printer {
  private final List<LogAdapter> logAdapters = new CopyOnWriteArrayList<>();

  @Override public void addAdapter(@NonNull LogAdapter adapter) {
    // A null adapter throws at once, so it cannot fail later inside log.
    logAdapters.add(Utils.checkNotNull(adapter));
  }

  @Override public void clearLogAdapters() {
    logAdapters.clear();
  }

  @Override public void v(@Nullable String tag, @NonNull String message, @Nullable Object... args) {
    log(TLogLevel.V, tag, null, message, args);
  }

  @Override public void d(@Nullable String tag, @NonNull String message, @Nullable Object... args) {
    log(TLogLevel.D, tag, null, message, args);
  }

  @Override public void i(@Nullable String tag, @NonNull String message, @Nullable Object... args) {
    log(TLogLevel.I, tag, null, message, args);
  }

  @Override public void w(@Nullable String tag, @NonNull String message, @Nullable Object... args) {
    log(TLogLevel.W, tag, null, message, args);
  }

  @Override public void e(@Nullable String tag, @NonNull String message, @Nullable Object... args) {
    log(TLogLevel.E, tag, null, message, args);
  }

  @Override public void e(@Nullable String tag, @Nullable Throwable throwable, @NonNull String message,
      @Nullable Object... args) {
    log(TLogLevel.E, tag, throwable, message, args);
  }

  private void log(TLogLevel level, @Nullable String tag, @Nullable Throwable throwable, @NonNull String msg,
      @Nullable Object... args) {
    // Formatting happens only when arguments are given, so a literal % in a plain message never
    // reaches String.format, which would throw on it; for example "50% done" with no args prints
    // unchanged.
    String message = (args == null || args.length == 0) ? msg : String.format(msg, args);
    if (throwable != null) {
      message = message + " : " + Log.getStackTraceString(throwable);
    }
    for (LogAdapter adapter : logAdapters) {
      if (adapter.isLoggable(level, tag)) {
        adapter.log(level, tag, message);
      }
    }
  }
}
