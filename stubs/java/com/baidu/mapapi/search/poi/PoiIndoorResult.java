// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/** Places inside a building (not asked for by the app). */
public class PoiIndoorResult extends SearchResult {
}
