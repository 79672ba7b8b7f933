/*
 * Wraps one saved address from the address reply. Each region level comes as a name plus a
 * separate id: province, city, area and town. is_default arrives as a string, not a boolean.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of chenggou.user.address.get.
 */
public class AddressDetailBean {

    private GetAddressResponseBean get_address_response;

    public GetAddressResponseBean getGet_address_response() {
        return get_address_response;
    }

    public static class GetAddressResponseBean {

        private AddressBean address;

        public AddressBean getAddress() {
            return address;
        }

        public static class AddressBean {

            /**
             * Display names only. The matching *_id fields hold the ids, and nothing here checks
             * that the two agree.
             */
            private String area;
            private String area_id;
            private String city;
            private String city_id;
            /**
             * A text flag, so compare its value as a string instead of testing it as a boolean.
             */
            private String is_default;
            private String mobile;
            private String name;
            private String province;
            private String province_id;
            private String street;
            private String town_id;
            /**
             * Public and without a getter, unlike town_id, so town is read straight from the
             * field.
             */
            public String town;

            public String getArea() {
                return area;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getCity() {
                return city;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getIs_default() {
                return is_default;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getProvince() {
                return province;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getStreet() {
                return street;
            }

            public String getTown_id() {
                return town_id;
            }
        }
    }
}
