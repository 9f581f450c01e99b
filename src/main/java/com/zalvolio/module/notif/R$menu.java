/*
 * Holds the two menu resource ids, entries 0 and 1 under the 0x7f0d type prefix.
 */
package com.zalvolio.module.notif;

public final class R$menu {
  public static final int example_menu = 0x7f0d0000;

  public static final int example_menu2 = 0x7f0d0001;

  private R$menu() {
  }
}
