/*
 * Holds one plurals resource ID, used with quantity-string lookups by ID.
 */
package com.zalvolio.module.account;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}
