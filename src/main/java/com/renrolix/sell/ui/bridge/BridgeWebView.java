package com.renrolix.sell.ui.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrolix.sell.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView that links the page and the screens through named handlers.
 * <p>
 * Page to app: after each page load a small script defines window.WebViewJavascriptBridge with
 * callHandler(name, data, callback), registerHandler(name, handler), send(data, callback) and
 * init(defaultHandler), then fires the document event "WebViewJavascriptBridgeReady". A call from
 * the page goes as one JSON message through the JavaScript interface {@link #JS_INTERFACE} to the
 * handler a screen registered under that name (or the default handler), on the main thread; what
 * the handler passes to its CallBackFunction goes back to the page's callback.
 * <p>
 * App to page: callHandler and send deliver a message to the handler the page registered (or
 * its init handler), and the page's answer reaches the given CallBackFunction. Messages sent
 * before the script is in the page wait and go out right after it is injected.
 * <p>
 * Messages are JSON objects: handlerName, data and callbackId for a call, responseId and
 * responseData for an answer. data and responseData are strings (the page script turns an object
 * into its JSON text).
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    /**
     * Name under which the page reaches the app's side of the bridge.
     */
    public static final String JS_INTERFACE = "SellNativeBridge";

    private static final String BRIDGE_SCRIPT = "(function() {\n"
            + "  if (window.WebViewJavascriptBridge && window.WebViewJavascriptBridge._sell) { return; }\n"
            + "  var handlers = {};\n"
            + "  var callbacks = {};\n"
            + "  var defaultHandler = null;\n"
            + "  var seq = 0;\n"
            + "  function post(message) { window." + JS_INTERFACE + ".postMessage(JSON.stringify(message)); }\n"
            + "  function toText(data) {\n"
            + "    if (data === undefined || data === null) { return null; }\n"
            + "    return typeof data === 'string' ? data : JSON.stringify(data);\n"
            + "  }\n"
            + "  function send(handlerName, data, callback) {\n"
            + "    var message = { data: toText(data) };\n"
            + "    if (handlerName) { message.handlerName = handlerName; }\n"
            + "    if (typeof callback === 'function') {\n"
            + "      var id = 'js_' + (++seq) + '_' + new Date().getTime();\n"
            + "      callbacks[id] = callback;\n"
            + "      message.callbackId = id;\n"
            + "    }\n"
            + "    post(message);\n"
            + "  }\n"
            + "  function receive(message) {\n"
            + "    if (message.responseId) {\n"
            + "      var callback = callbacks[message.responseId];\n"
            + "      if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }\n"
            + "      return;\n"
            + "    }\n"
            + "    var respond = function(responseData) {\n"
            + "      if (message.callbackId) { post({ responseId: message.callbackId, responseData: toText(responseData) }); }\n"
            + "    };\n"
            + "    var handler = message.handlerName ? handlers[message.handlerName] : null;\n"
            + "    if (!handler) { handler = defaultHandler; }\n"
            + "    if (handler) { handler(message.data, respond); }\n"
            + "  }\n"
            + "  window.WebViewJavascriptBridge = {\n"
            + "    _sell: true,\n"
            + "    init: function(handler) { defaultHandler = handler; },\n"
            + "    send: function(data, callback) { send(null, data, callback); },\n"
            + "    registerHandler: function(name, handler) { handlers[name] = handler; },\n"
            + "    callHandler: function(name, data, callback) { send(name, data, callback); },\n"
            + "    _handleMessageFromNative: receive\n"
            + "  };\n"
            + "  var event = document.createEvent('Events');\n"
            + "  event.initEvent('WebViewJavascriptBridgeReady', false, false);\n"
            + "  event.bridge = window.WebViewJavascriptBridge;\n"
            + "  document.dispatchEvent(event);\n"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * Messages for the page held until the bridge script is in it; null once it is.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;
    /**
     * The screen's own client. The bridge keeps the WebView's client to itself and passes each
     * callback on to this one.
     */
    private WebViewClient bridgeWebViewClient;

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE);
        super.setWebViewClient(new BridgeClient());
    }

    /**
     * Handles what the page sends with no handler name, or with a name no screen registered.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void setBridgeWebViewClient(WebViewClient client) {
        this.bridgeWebViewClient = client;
    }

    public void setBridgeWebChromeClient(WebChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Calls the handler the page registered under handlerName with data; the page's answer goes
     * to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        sendToPage(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        sendToPage(null, data, responseCallback);
    }

    private void sendToPage(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) {
                message.put("handlerName", handlerName);
            }
            message.put("data", data == null ? JSONObject.NULL : data);
            if (callBack != null) {
                String callbackId = "native_" + (++uniqueId) + "_" + SystemClock.uptimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        dispatch(message);
    }

    private void dispatch(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
            return;
        }
        // JSON text is a JavaScript expression, except that JavaScript strings may not hold the
        // two line separators raw.
        String json = message.toString().replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
        runScript("window.WebViewJavascriptBridge._handleMessageFromNative(" + json + ");");
    }

    private void runScript(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, null);
        } else {
            // A javascript: URL is percent-decoded before it runs.
            loadUrl("javascript:" + script.replace("%", "%25"));
        }
    }

    /**
     * One message from the page, on the main thread: an answer to an earlier callHandler or send,
     * or a call to a registered handler.
     */
    private void handleMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.e("BridgeWebView", "bad message: " + json);
            return;
        }
        String responseId = text(message, "responseId");
        if (responseId != null) {
            CallBackFunction callBack = responseCallbacks.remove(responseId);
            if (callBack != null) {
                callBack.onCallBack(text(message, "responseData"));
            }
            return;
        }
        final String callbackId = text(message, "callbackId");
        CallBackFunction answer = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                // The page gave no callback, so it waits for no answer.
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data == null ? JSONObject.NULL : data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                dispatch(response);
            }
        };
        String handlerName = text(message, "handlerName");
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(text(message, "data"), answer);
        }
    }

    private static String text(JSONObject message, String key) {
        if (message.isNull(key)) {
            return null;
        }
        return message.optString(key);
    }

    /**
     * The page calls postMessage on a background thread; the message is handled on the main thread,
     * where the screens' handlers run.
     */
    public class JsInterface {
        @JavascriptInterface
        public void postMessage(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleMessageFromPage(json);
                }
            });
        }
    }

    /**
     * Puts the bridge script into each loaded page, sends the messages that waited for it, and
     * passes every callback on to the screen's client.
     */
    private class BridgeClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Until this page has the script, messages wait.
            if (startupMessages == null) {
                startupMessages = new ArrayList<>();
            }
            if (bridgeWebViewClient != null) {
                bridgeWebViewClient.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            runScript(BRIDGE_SCRIPT);
            List<JSONObject> waiting = startupMessages;
            startupMessages = null;
            if (waiting != null) {
                for (JSONObject message : waiting) {
                    dispatch(message);
                }
            }
            if (bridgeWebViewClient != null) {
                bridgeWebViewClient.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (bridgeWebViewClient != null) {
                return bridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (bridgeWebViewClient != null) {
                return bridgeWebViewClient.shouldOverrideUrlLoading(view, request);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (bridgeWebViewClient != null) {
                bridgeWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (bridgeWebViewClient != null) {
                bridgeWebViewClient.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (bridgeWebViewClient != null) {
                bridgeWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }
}
