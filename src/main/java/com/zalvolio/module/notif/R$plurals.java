/*
 * Holds one plurals resource id, entry 0 under type prefix 0x7f10.
 */
package com.zalvolio.module.notif;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
