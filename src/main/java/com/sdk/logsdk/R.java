package com.sdk.logsdk;

public final class R {

  private R() {
  }
}
