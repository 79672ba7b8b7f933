// Part of the stand-in for AMap's search and location SDKs (com.amap.api), written from the app's callers.
package com.amap.api.services.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.LocalPlaces;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * The places of {@link LocalPlaces} as the AMap stand-ins see them: in common coordinates
 * (GCJ-02, where LocalPlaces keeps Baidu ones), with the province, city, district and street read
 * from the address, the city's telephone code as city code, and AMap categories for their kinds.
 */
public final class CommonPlaces {

    /** Where a place lies, read from its address. */
    public static final class Region {
        public final String province;
        public final String city;
        public final String cityCode;
        public final String district;
        public final String street;

        Region(String province, String city, String cityCode, String district, String street) {
            this.province = province;
            this.city = city;
            this.cityCode = cityCode;
            this.district = district;
            this.street = street;
        }
    }

    private static final String[][] CITY_CODES = {
            {"北京市", "010"}, {"上海市", "021"}, {"杭州市", "0571"}};

    /** A kind of LocalPlaces, the AMap category it falls in, and that category's code prefix. */
    private static final String[][] CATEGORIES = {
            {"购物", "购物服务", "06"}, {"景点", "风景名胜", "11"}, {"旅游", "风景名胜", "11"},
            {"广场", "风景名胜", "11"}, {"房地产", "商务住宅", "12"}, {"文化", "科教文化服务", "14"},
            {"交通", "交通设施服务", "15"}};

    private CommonPlaces() {
    }

    /** The city's code, or "" for a city not known here. */
    public static String cityCode(String city) {
        for (String[] c : CITY_CODES) {
            if (c[0].equals(city)) {
                return c[1];
            }
        }
        return "";
    }

    public static Region region(LocalPlaces.Place p) {
        String address = p.address;
        String province;
        String rest;
        if (address.startsWith(p.city)) {
            province = p.city;
            rest = address.substring(p.city.length());
        } else {
            int i = address.indexOf('省');
            province = address.substring(0, i + 1);
            rest = address.substring(i + 1);
            if (rest.startsWith(p.city)) {
                rest = rest.substring(p.city.length());
            }
        }
        int d = -1;
        for (int i = 0; i < rest.length() && d < 0; i++) {
            if (rest.charAt(i) == '区' || rest.charAt(i) == '县') {
                d = i;
            }
        }
        return new Region(province, p.city, cityCode(p.city), rest.substring(0, d + 1), rest.substring(d + 1));
    }

    /** A point in common coordinates as LocalPlaces keeps points (Baidu coordinates). */
    public static LatLng toBaidu(double latitude, double longitude) {
        return new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON)
                .coord(new LatLng(latitude, longitude)).convert();
    }

    public static PoiItem toPoiItem(LocalPlaces.Place p) {
        LatLng common = LocalPlaces.toCommon(p.location);
        Region r = region(p);
        PoiItem item = new PoiItem("L" + LocalPlaces.all().indexOf(p),
                new LatLonPoint(common.latitude, common.longitude), p.name, r.street);
        item.provinceName = r.province;
        item.setCityName(r.city);
        item.cityCode = r.cityCode;
        item.setAdName(r.district);
        return item;
    }

    /** True for an empty city, or when the place lies in the city (its name, with or without 市, or its code). */
    static boolean inCity(LocalPlaces.Place p, String city) {
        if (city == null || city.length() == 0 || cityCode(p.city).equals(city)) {
            return true;
        }
        return p.city.equals(city.endsWith("市") ? city : city + "市");
    }

    /**
     * True when types is empty, or when one of its entries ("|" between them) is the name of a
     * category the place falls in, or a six-digit code beginning with that category's prefix.
     */
    static boolean ofType(LocalPlaces.Place p, String types) {
        if (types == null || types.length() == 0) {
            return true;
        }
        for (String type : types.split("\\|")) {
            for (String[] c : CATEGORIES) {
                if (p.kinds.contains(c[0]) && (type.equals(c[1]) || (type.matches("\\d{6}") && type.startsWith(c[2])))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Places matching keyword and types: with a centre (common coordinates), those within radius
     * metres (nearest first when byDistance); without one, those in the city, in list order.
     */
    public static List<LocalPlaces.Place> search(String keyword, String types, String city,
                                                 LatLonPoint center, int radius, boolean byDistance) {
        List<LocalPlaces.Place> found = new ArrayList<LocalPlaces.Place>();
        List<LocalPlaces.Place> candidates = center == null ? LocalPlaces.all()
                : LocalPlaces.near(toBaidu(center.getLatitude(), center.getLongitude()), radius, keyword, byDistance);
        for (LocalPlaces.Place p : candidates) {
            if (p.matches(keyword) && ofType(p, types) && (center != null || inCity(p, city))) {
                found.add(p);
            }
        }
        return found;
    }
}
