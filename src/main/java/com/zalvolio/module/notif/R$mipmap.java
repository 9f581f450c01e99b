/*
 * Holds the two mipmap resource ids, adjacent entries 0xce and 0xcf under type prefix 0x7f0e.
 */
package com.zalvolio.module.notif;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0e00ce;

  public static final int icon_launcher = 0x7f0e00cf;

  private R$mipmap() {
  }
}
