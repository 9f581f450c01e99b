/*
 * Holds two int constants naming raw entries and is never instantiated.
 */
package com.zalvolio.common;

public final class R$raw {
    public static final int firebase_common_keep = 0x7f110000;
    public static final int zxing_beep = 0x7f110001;

    private R$raw() {
    }
}
