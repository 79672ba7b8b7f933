/*
 * Holds the city list reply: the cities wrapper plus total_item. total_item is read apart from the
 * list and is not derived from its size.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.city.list.get.
 */
public class AreaResponseBean {

    private GetCitiesResponseBean get_cities_response;

    public GetCitiesResponseBean getGet_cities_response() {
        return get_cities_response;
    }

    public static class GetCitiesResponseBean {

        private CitiesBean cities;
        private String total_item;

        public CitiesBean getCities() {
            return cities;
        }

        public String getTotal_item() {
            return total_item;
        }

        public static class CitiesBean {

            private List<CityBean> city;

            public List<CityBean> getCity() {
                return city;
            }

            public static class CityBean {

                private String id;
                private String name;
                /**
                 * The only field with a setter. It is false until setCheck changes it, which lets
                 * code mark entries after the list is loaded.
                 */
                private boolean check;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
