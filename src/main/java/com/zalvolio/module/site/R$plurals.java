/*
 * Holds one plurals resource ID for Android lookups; the class cannot be instantiated.
 */
package com.zalvolio.module.site;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
