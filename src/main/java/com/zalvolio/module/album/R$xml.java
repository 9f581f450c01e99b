/*
 * Holds the int handles for the module's XML resources: backup, data-extraction, network-security
 * and photo-provider configs, plus badge layouts. The values run unbroken from 2132082689 to
 * 2132082699.
 */
package com.zalvolio.module.album;

public final class R$xml {
  public static final int backup_rules = 2132082689;

  public static final int bugreport_select_photo_provide = 2132082690;

  public static final int custom = 2132082691;

  public static final int data_extraction_rules = 2132082692;

  public static final int network_security_config = 2132082693;

  public static final int select_photo_provide = 2132082694;

  /**
   * The five standalone_badge fields are distinct resources, one base and four variants, each with
   * its own value.
   */
  public static final int standalone_badge = 2132082695;

  public static final int standalone_badge_gravity_bottom_end = 2132082696;

  public static final int standalone_badge_gravity_bottom_start = 2132082697;

  public static final int standalone_badge_gravity_top_start = 2132082698;

  public static final int standalone_badge_offset = 2132082699;

  private R$xml() {}
}
