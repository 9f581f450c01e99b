/*
 * Holds two Android raw resource identifiers as int constants.
 */
package com.zalvolio.module.download;

public final class R$raw {
  public static final int firebase_common_keep = 0x7f110000;

  public static final int zxing_beep = 0x7f110001;

  private R$raw() {}
}
