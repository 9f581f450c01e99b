/*
 * Holds the single int handle for the album navigation graph resource.
 */
package com.zalvolio.module.album;

public final class R$navigation {
  public static final int album_navigation_album = 2131689473;

  private R$navigation() {}
}
