/*
 * Holds one int constant naming a plurals entry and is never instantiated.
 */
package com.zalvolio.common;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;

    private R$plurals() {
    }
}
