package com.sdk.mediautils;

public final class R {
    private R() {
    }
}
