/*
 * Holds identifiers for raw resource files, all with prefix 0x7f11.
 */
package com.zalvolio.module.playback;

public final class R$raw {
  public static final int firebase_common_keep = 0x7f110000;

  public static final int zxing_beep = 0x7f110001;

  private R$raw() {
  }
}
