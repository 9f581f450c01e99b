/*
 * Holds the int handles for two raw resources, read statically.
 */
package com.zalvolio.module.album;

public final class R$raw {
  public static final int firebase_common_keep = 2131820544;

  public static final int zxing_beep = 2131820545;

  private R$raw() {}
}
