package com.renrolix.sell.ui.bridge;

/**
 * Handler for messages the page sends with no handler name (WebViewJavascriptBridge.send) or
 * with a name no screen registered. It only acknowledges: the page's callback, if it gave one,
 * receives an empty string.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
