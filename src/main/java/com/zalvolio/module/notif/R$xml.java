/*
 * Holds five xml resource ids under type prefix 0x7f15, filling entries 7 through 11 in name order
 * without a gap.
 */
package com.zalvolio.module.notif;

public final class R$xml {
  public static final int standalone_badge = 0x7f150007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150009;

  public static final int standalone_badge_gravity_top_start = 0x7f15000a;

  public static final int standalone_badge_offset = 0x7f15000b;

  private R$xml() {
  }
}
