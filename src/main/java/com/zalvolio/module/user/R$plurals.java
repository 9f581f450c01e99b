/*
 * Holds one int constant, 0x7f100000, with upper half 0x7f10.
 */
package com.zalvolio.module.user;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;

    private R$plurals() {
    }
}
