/*
 * Holds one Android plurals resource identifier as an int constant.
 */
package com.zalvolio.module.download;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
