/*
 * Int IDs of two Android navigation graph resources, suited to NavController.setGraph.
 */
package com.zalvolio.module.device;

public final class R$navigation {
   public static final int device_navigation_ipc_collection = 2131689474;
   public static final int device_navigation_site_info = 2131689475;

   private R$navigation() {
   }
}
