/*
 * One Android plurals resource ID, read through Resources.getQuantityString with a count.
 */
package com.zalvolio.module.device;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131755008;

   private R$plurals() {
   }
}
