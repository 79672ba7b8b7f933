/*
 * Holds a reply listing addresses, nested as a response, a holder and a List of addresses. Each
 * address has province, city, area and town names with their ids, the detail line, contact name
 * and mobile, and a default flag. A public error_response object sits beside the response and
 * exposes only msg. Every class implements Serializable and all address fields are Strings; none
 * is assigned here, so each getter may return null.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of chenggou.user.addresses.get.
 */
public class MyAddressBean implements Serializable {

    private GetAddressesResponseBean get_addresses_response;
    /**
     * Public and typed as ErrorResponseBean, which must stay Serializable as well, or Java
     * serialization of MyAddressBean fails with NotSerializableException whenever this field is
     * set.
     */
    public ErrorResponseBean error_response;

    public GetAddressesResponseBean getGet_addresses_response() {
        return get_addresses_response;
    }

    public static class GetAddressesResponseBean implements Serializable {

        private AddressesBean addresses;

        public AddressesBean getAddresses() {
            return addresses;
        }

        public static class AddressesBean implements Serializable {

            private List<AddressBean> address;

            public List<AddressBean> getAddress() {
                return address;
            }

            public static class AddressBean implements Serializable {

                private String area;
                private String area_id;
                private String city;
                private String city_id;
                private String detail;
                private String id;
                /**
                 * A String flag; nothing here ensures that only one address in the list is marked
                 * default.
                 */
                private String is_default;
                private String mobile;
                private String name;
                private String province;
                private String province_id;
                private String town;
                private String town_id;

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

                public String getDetail() {
                    return detail;
                }

                public String getId() {
                    return id;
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

                public String getTown() {
                    return town;
                }

                public String getTown_id() {
                    return town_id;
                }
            }
        }
    }

    /**
     * Only msg is modeled, as a public field with no getter.
     */
    public static class ErrorResponseBean implements Serializable {

        public String msg;
    }
}
