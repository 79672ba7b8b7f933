// Stand-in for AMap's location SDK (com.amap.api.location), written from the app's callers.
package com.amap.api.location;

/**
 * How an {@link AMapLocationClient} reports: one fix per start when onceLocation, otherwise one
 * every interval ms (2000 by default, at least 1000); the address parts only when needAddress
 * (the default). The other settings tune a real receiver and change nothing here.
 */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }

    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;

    public void setLocationMode(AMapLocationMode mode) {
    }

    public void setGpsFirst(boolean gpsFirst) {
    }

    public void setHttpTimeOut(long timeout) {
    }

    public void setInterval(long interval) {
        this.interval = Math.max(1000, interval);
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
    }

    public void setSensorEnable(boolean sensorEnable) {
    }

    public void setWifiScan(boolean wifiScan) {
    }

    /** No request leaves the machine, so the protocol is not used. */
    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }
}
