// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.poi;

/** Order of a nearby search's places. */
public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
