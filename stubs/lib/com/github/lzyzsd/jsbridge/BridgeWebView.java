// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this app's callers: a WebView with
// a two-way message bridge. Pages get window.WebViewJavascriptBridge (callHandler, registerHandler,
// init for a default handler); Java registers handlers by name and calls page handlers with a reply.
// Messages are JSON {handlerName, data, callbackId} or replies {responseId, responseData}.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String HOST = "JsBridgeHost";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=1,defaultHandler=null;"
            + "function send(m){" + HOST + ".send(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){var m={handlerName:n,data:d};"
            + "if(cb){var id='js_cb_'+(uid++);callbacks[id]=cb;m.callbackId=id;}send(m);},"
            + "_handleMessageFromNative:function(s){var m=JSON.parse(s);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var respond=function(r){if(m.callbackId)send({responseId:m.callbackId,responseData:r});};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h)h(m.data,respond);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Null until setDefaultHandler is called, so in this stub a page message with no handler name
     * is dropped unanswered; JsBridge instead starts with its DefaultHandler, which replies to
     * such messages.
     */
    private BridgeHandler defaultHandler;
    private List<String> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    /**
     * This stub has only this constructor, while JsBridge's BridgeWebView can also be built from a
     * Context alone.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Host(), HOST);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject m = new JSONObject();
        try {
            m.put("handlerName", handlerName);
            m.put("data", data);
            if (callBack != null) {
                String id = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(id, callBack);
                m.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        dispatch(m.toString());
    }

    /** Called when a page has loaded: defines the page side and sends what waited for it. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
        List<String> waiting = startupMessages;
        startupMessages = null;
        if (waiting != null) for (String m : waiting) dispatch(m);
    }

    private void dispatch(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
            return;
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message) + ");", null);
    }

    private void handleMessageFromJs(String json) {
        try {
            JSONObject m = new JSONObject(json);
            if (m.has("responseId")) {
                CallBackFunction cb = responseCallbacks.remove(m.getString("responseId"));
                if (cb != null) cb.onCallBack(str(m, "responseData"));
                return;
            }
            String callbackId = str(m, "callbackId");
            CallBackFunction reply = data -> {
                if (callbackId == null) return;
                JSONObject r = new JSONObject();
                try {
                    r.put("responseId", callbackId);
                    r.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                dispatch(r.toString());
            };
            String name = str(m, "handlerName");
            BridgeHandler handler = name != null ? handlers.get(name) : defaultHandler;
            if (handler != null) handler.handler(str(m, "data"), reply);
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad bridge message: " + json, e);
        }
    }

    private static String str(JSONObject m, String key) {
        return m.isNull(key) ? null : m.optString(key);
    }

    private class Host {
        @JavascriptInterface
        public void send(String json) {
            post(() -> handleMessageFromJs(json));
        }
    }
}
