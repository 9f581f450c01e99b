/*
 * Holds the int handle for the badge content-description plural resource.
 */
package com.zalvolio.module.album;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;

  private R$plurals() {}
}
