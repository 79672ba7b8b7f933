// Stand-in for the Baidu location SDK (com.baidu.location), written from the app's callers.
package com.baidu.location;

/**
 * How a {@link LocationClient} reports: scanSpan is the time between fixes in ms (below 1000: one
 * fix per start); coorType "bd09ll" (Baidu, the default) or "gcj02" (common coordinates).
 */
public class LocationClientOption {

    int scanSpan;
    String coorType = "bd09ll";

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** The city is always filled in by this stand-in. */
    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    /** The fix comes from a setting, so there is no GPS to open. */
    public void setOpenGps(boolean openGps) {
    }
}
