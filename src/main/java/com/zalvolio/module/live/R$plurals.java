/*
 * Holds one compile-time plural resource ID; the private constructor keeps the class from being
 * instantiated.
 */
package com.zalvolio.module.live;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131755008;

   private R$plurals() {
   }
}
