// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.map;

/** Something to draw over the map. */
public abstract class OverlayOptions {
}
