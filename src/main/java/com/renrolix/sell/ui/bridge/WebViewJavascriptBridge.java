/*
 * Sends data across the bridge, with an optional response callback.
 */
package com.renrolix.sell.ui.bridge;

public interface WebViewJavascriptBridge {

    public void send(String data);

    public void send(String data, CallBackFunction responseCallback);
}
