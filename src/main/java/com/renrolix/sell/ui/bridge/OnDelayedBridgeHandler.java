/*
 * Wraps another bridge handler so that a call arriving within one second of the last accepted call
 * is dropped. A dropped call never reaches the wrapped handler, and its callback is never invoked.
 */
package com.renrolix.sell.ui.bridge;

/**
 * bridge handler防快速点击装饰类
 * 在handler中优先调用
 * 调用此构造方法
 */
public class OnDelayedBridgeHandler implements BridgeHandler {
    private static final int INTERVAL_TIMEMILLIS = 1000;//设置点击间隔时间
    /**
     * Static, so every wrapper shares one time window. Each constructor call resets it to 1000,
     * which is far in the past, so the next call passes.
     */
    private static long mClickTimeMillis;//上次点击时间
    private BridgeHandler mHandler;

    public OnDelayedBridgeHandler(BridgeHandler handler) {
        this.mHandler = handler;
        this.mClickTimeMillis = INTERVAL_TIMEMILLIS;
    }

    public void handler(String data, CallBackFunction function) {
        long currentTimetMillis = System.currentTimeMillis();//获取当前时间
        if (currentTimetMillis - mClickTimeMillis > INTERVAL_TIMEMILLIS && mHandler != null) {
            mClickTimeMillis = currentTimetMillis;
            mHandler.handler(data, function);
        }
    }
}
