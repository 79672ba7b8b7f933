/*
 * Describes one province by name with its cities. Each city lists its areas as bare name strings,
 * so no level carries an id and matching between levels goes by name.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class AddressBean {

    private List<CityBean> cityList;
    private String name;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getName() {
        return name;
    }

    public static class CityBean {

        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }
    }
}
