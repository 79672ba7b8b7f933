// Stand-in for the Baidu location SDK (com.baidu.location), written from the app's callers.
package com.baidu.location;

/** Told each location fix. */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
