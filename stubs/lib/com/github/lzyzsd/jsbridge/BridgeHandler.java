// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers: a Java handler that pages call by name.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
