/*
 * Receives the string result returned for one bridge call.
 */
package com.renrolix.sell.ui.bridge;

public interface CallBackFunction
{
    public void onCallBack(String data);
}
