/*
 * Handles one bridge call, given its data string and a reply callback.
 */
package com.renrolix.sell.ui.bridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
