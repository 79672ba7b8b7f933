// Stand-in for AMap's search SDK (com.amap.api.services), written from the app's callers.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.CommonPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.baidu.mapapi.search.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the known places ({@link CommonPlaces}) by keyword and types, in the query's city, or
 * around the bound's centre when a bound is set, and answers the asked page (pages count from 0)
 * on the main thread. A query with neither keyword nor types is answered
 * CODE_AMAP_CLIENT_INVALID_PARAMETER with no result.
 */
public class PoiSearch {

    /** What to look for: keyword, types ("|" between them) and city (name or code, "" for all). */
    public static class Query {
        private final String keyword;
        private final String types;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword;
            this.types = types;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        @Override
        public Query clone() {
            Query copy = new Query(keyword, types, city);
            copy.pageSize = pageSize;
            copy.pageNum = pageNum;
            return copy;
        }
    }

    /** A circle around a centre (common coordinates), radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query asked = query.clone();
        final SearchBound around = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (empty(asked.keyword) && empty(asked.types)) {
                    listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                List<LocalPlaces.Place> found = around == null
                        ? CommonPlaces.search(asked.keyword, asked.types, asked.city, null, 0, false)
                        : CommonPlaces.search(asked.keyword, asked.types, null, around.center, around.radius, around.distanceSort);
                ArrayList<PoiItem> page = new ArrayList<PoiItem>();
                int size = Math.max(1, asked.pageSize);
                int from = Math.max(0, asked.pageNum) * size;
                for (int i = from; i < found.size() && i < from + size; i++) {
                    page.add(CommonPlaces.toPoiItem(found.get(i)));
                }
                listener.onPoiSearched(new PoiResult(asked, page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }
}
