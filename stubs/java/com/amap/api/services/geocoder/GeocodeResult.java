// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers.
package com.amap.api.services.geocoder;

/** Result of a search for an address's point; this stand-in makes none (the app asks none). */
public class GeocodeResult {

    private GeocodeResult() {
    }
}
