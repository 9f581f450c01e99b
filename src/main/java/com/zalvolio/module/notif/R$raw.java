/*
 * Holds one raw resource id, entry 0 under type prefix 0x7f11.
 */
package com.zalvolio.module.notif;

public final class R$raw {
  public static final int firebase_common_keep = 0x7f110000;

  private R$raw() {
  }
}
