/*
 * Int IDs of Android XML resources, readable through Resources.getXml. All share the top half
 * 0x7F15, and entries count up without gaps from 1 to 11.
 */
package com.zalvolio.module.device;

public final class R$xml {
   public static final int backup_rules = 2132082689;
   public static final int bugreport_select_photo_provide = 2132082690;
   public static final int custom = 2132082691;
   public static final int data_extraction_rules = 2132082692;
   public static final int network_security_config = 2132082693;
   public static final int select_photo_provide = 2132082694;
   public static final int standalone_badge = 2132082695;
   public static final int standalone_badge_gravity_bottom_end = 2132082696;
   public static final int standalone_badge_gravity_bottom_start = 2132082697;
   public static final int standalone_badge_gravity_top_start = 2132082698;
   public static final int standalone_badge_offset = 2132082699;

   /**
    * Private, so the class cannot be created.
    */
   private R$xml() {
   }
}
