/*
 * Logging interface. Five level methods take an optional tag, a message and optional format
 * arguments, and the second e overload also takes a Throwable, whose stack trace LoggerPrinter
 * appends to the message. Adapters are added one at a time or cleared all together.
 */
package com.sdk.logsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hands each message to every added LogAdapter that accepts its level. */
public interface Printer {
  void addAdapter(@NonNull LogAdapter adapter);

  void clearLogAdapters();

  void v(@Nullable String tag, @NonNull String message, @Nullable Object... args);

  void d(@Nullable String tag, @NonNull String message, @Nullable Object... args);

  void i(@Nullable String tag, @NonNull String message, @Nullable Object... args);

  void w(@Nullable String tag, @NonNull String message, @Nullable Object... args);

  void e(@Nullable String tag, @NonNull String message, @Nullable Object... args);

  void e(@Nullable String tag, @Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);
}
