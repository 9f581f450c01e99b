/*
 * Holds the single navigation graph resource ID; the private constructor blocks instances.
 */
package com.zalvolio.module.account;

public final class R$navigation {
  public static final int account_nav_login = 2131689472;

  private R$navigation() {}
}
