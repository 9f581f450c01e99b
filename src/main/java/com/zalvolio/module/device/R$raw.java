/*
 * Two raw resource IDs, which can be opened as streams with Resources.openRawResource.
 */
package com.zalvolio.module.device;

public final class R$raw {
   public static final int firebase_common_keep = 2131820544;
   public static final int zxing_beep = 2131820545;

   private R$raw() {
   }
}
