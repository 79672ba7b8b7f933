// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's callers.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The places the search stand-ins know: a small list of places in Baidu coordinates, each with an
 * address, a city and kinds (searched by keyword together with its name and address).
 */
public final class LocalPlaces {

    /** One known place. */
    public static final class Place {
        public final String name;
        public final String address;
        public final String city;
        public final String kinds;
        public final LatLng location;

        Place(String name, String address, String city, String kinds, double lat, double lng) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.kinds = kinds;
            this.location = new LatLng(lat, lng);
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.city = city;
            info.location = location;
            return info;
        }

        /** True when the keyword is empty or occurs in the name, the address or the kinds. */
        public boolean matches(String keyword) {
            return keyword == null || keyword.length() == 0 || name.contains(keyword)
                    || address.contains(keyword) || kinds.contains(keyword);
        }
    }

    private static final List<Place> PLACES = new ArrayList<Place>();

    static {
        add("湖滨步行街", "浙江省杭州市上城区东坡路", "杭州市", "购物;步行街", 30.2598, 120.1698);
        add("湖滨银泰", "浙江省杭州市上城区延安路258号", "杭州市", "购物;商场", 30.2585, 120.1718);
        add("西湖音乐喷泉", "浙江省杭州市上城区湖滨路", "杭州市", "景点;旅游", 30.2573, 120.1672);
        add("龙翔桥地铁站", "浙江省杭州市上城区延安路", "杭州市", "交通;地铁站", 30.2621, 120.1724);
        add("湖滨花园小区", "浙江省杭州市上城区平海路12号", "杭州市", "房地产;住宅区", 30.2567, 120.1731);
        add("东坡路房产中介", "浙江省杭州市上城区东坡路66号", "杭州市", "房地产;中介", 30.2609, 120.1706);
        add("凤起路地铁站", "浙江省杭州市下城区延安路", "杭州市", "交通;地铁站", 30.2693, 120.1726);
        add("武林广场", "浙江省杭州市下城区武林广场", "杭州市", "广场;景点", 30.2765, 120.1722);
        add("武林府小区", "浙江省杭州市下城区体育场路88号", "杭州市", "房地产;住宅区", 30.2745, 120.1760);
        add("西湖文化广场", "浙江省杭州市下城区中山北路", "杭州市", "广场;文化", 30.2832, 120.1737);
        add("杭州东站", "浙江省杭州市上城区天城路1号", "杭州市", "交通;火车站", 30.2968, 120.2195);
        add("天安门广场", "北京市东城区东长安街", "北京市", "广场;景点", 39.9152, 116.4040);
        add("王府井步行街", "北京市东城区王府井大街", "北京市", "购物;步行街", 39.9153, 116.4176);
        add("东华门小区", "北京市东城区东华门大街20号", "北京市", "房地产;住宅区", 39.9178, 116.4102);
        add("人民广场", "上海市黄浦区人民大道", "上海市", "广场;景点", 31.2376, 121.4816);
        add("南京东路步行街", "上海市黄浦区南京东路", "上海市", "购物;步行街", 31.2416, 121.4893);
        add("黄浦花苑", "上海市黄浦区福州路300号", "上海市", "房地产;住宅区", 31.2365, 121.4862);
    }

    private LocalPlaces() {
    }

    private static void add(String name, String address, String city, String kinds, double lat, double lng) {
        PLACES.add(new Place(name, address, city, kinds, lat, lng));
    }

    /** Every known place, in list order. */
    public static List<Place> all() {
        return Collections.unmodifiableList(PLACES);
    }

    /** Baidu coordinates (BD-09) to common coordinates (GCJ-02), the published inverse offset. */
    public static LatLng toCommon(LatLng bd) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** Distance in metres between two points. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000.0;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /**
     * Places within radius metres of the centre that match the keyword (all when it is empty),
     * nearest first when byDistance, otherwise in list order.
     */
    public static List<Place> near(final LatLng center, double radius, String keyword, boolean byDistance) {
        List<Place> found = new ArrayList<Place>();
        if (center == null) {
            return found;
        }
        for (Place p : PLACES) {
            if (distance(center, p.location) <= radius && p.matches(keyword)) {
                found.add(p);
            }
        }
        if (byDistance) {
            Collections.sort(found, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(distance(center, a.location), distance(center, b.location));
                }
            });
        }
        return found;
    }

    /** The nearest place within radius metres, or null. */
    public static Place nearest(LatLng center, double radius) {
        List<Place> found = near(center, radius, null, true);
        return found.isEmpty() ? null : found.get(0);
    }
}
