package com.sdk.crashsdk;

public final class R {

  private R() {
  }
}
