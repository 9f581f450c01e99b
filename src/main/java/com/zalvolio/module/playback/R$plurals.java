/*
 * Holds the single plurals identifier this module uses, with prefix 0x7f10.
 */
package com.zalvolio.module.playback;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {
  }
}
