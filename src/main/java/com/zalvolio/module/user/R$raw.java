/*
 * Holds two int constants with consecutive values 0x7f110000 and 0x7f110001.
 */
package com.zalvolio.module.user;

public final class R$raw {
    public static final int firebase_common_keep = 0x7f110000;
    public static final int zxing_beep = 0x7f110001;

    private R$raw() {
    }
}
