/*
 * Holds one compile-time int constant in a final, non-instantiable class.
 */
package com.zalvolio.module.account.export;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f100000;

  private R$plurals() {}
}
