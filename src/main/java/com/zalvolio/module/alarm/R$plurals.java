/*
 * Holds one int constant, mtrl_badge_content_description, read as a static field.
 */
package com.zalvolio.module.alarm;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;

    private R$plurals() {
    }
}
