/*
 * Maps eleven XML resource names to int IDs of type 0x15 for Android lookups. A private
 * constructor keeps the class from being instantiated, so callers read the static fields directly.
 */
package com.zalvolio.module.site;

public final class R$xml {
  /**
   * Numbering here starts at entry 0x0001, so 0x7f150000 has no name in this class.
   */
  public static final int backup_rules = 0x7f150001;

  public static final int bugreport_select_photo_provide = 0x7f150002;

  public static final int custom = 0x7f150003;

  public static final int data_extraction_rules = 0x7f150004;

  public static final int network_security_config = 0x7f150005;

  public static final int select_photo_provide = 0x7f150006;

  public static final int standalone_badge = 0x7f150007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150009;

  public static final int standalone_badge_gravity_top_start = 0x7f15000a;

  public static final int standalone_badge_offset = 0x7f15000b;

  private R$xml() {}
}
