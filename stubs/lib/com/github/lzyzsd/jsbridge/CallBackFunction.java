// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers: the reply channel of one bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
