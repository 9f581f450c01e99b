/*
 * Holds one int identifier for a plural-string resource; the class cannot be instantiated.
 */
package com.zalvolio.module.main;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}
