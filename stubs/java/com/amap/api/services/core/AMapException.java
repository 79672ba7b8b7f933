// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers.
package com.amap.api.services.core;

/** Result codes the search listeners receive. */
public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The query lacks what a search needs (no keyword and no type, or no point). */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
