/*
 * Holds eleven Android XML resource identifiers as int constants that share the upper half 0x7f15
 * and rise by one per field from 0x7f150001 to 0x7f15000b.
 */
package com.zalvolio.module.download;

public final class R$xml {
  public static final int backup_rules = 0x7f150001;

  public static final int bugreport_select_photo_provide = 0x7f150002;

  public static final int custom = 0x7f150003;

  public static final int data_extraction_rules = 0x7f150004;

  public static final int network_security_config = 0x7f150005;

  public static final int select_photo_provide = 0x7f150006;

  /**
   * The standalone_badge names follow string order: the plain name is first at 0x7f150007, the
   * three _gravity_ names follow, and _offset is last at 0x7f15000b.
   */
  public static final int standalone_badge = 0x7f150007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150009;

  public static final int standalone_badge_gravity_top_start = 0x7f15000a;

  public static final int standalone_badge_offset = 0x7f15000b;

  private R$xml() {}
}
