/*
 * Holds a reply listing freight templates, nested as a response, a template holder and a List of
 * templates. Each template points to a holder of fare-free conditions and a holder of freight
 * rules, and each condition and rule has its own list of key/value city entries. Every class
 * implements Serializable so the whole tree can be written with Java serialization. The setters on
 * the condition, rule and city types let callers edit a template after it is read. Fields with no
 * setter are assigned nowhere in this file, so their getters return null until the object is
 * filled from outside.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of chenggou.freight.templates.get.
 */
public class FreightTempBean implements Serializable {

    /**
     * Only field of the outer type and assigned nowhere in this class; when it is not filled,
     * getGet_freight_templates_response returns null and any call chained on it throws
     * NullPointerException.
     */
    private GetFreightTemplatesResponseBean get_freight_templates_response;

    public GetFreightTemplatesResponseBean getGet_freight_templates_response() {
        return get_freight_templates_response;
    }

    /**
     * Implements Serializable like its parent, because Java serialization of the outer object
     * fails with NotSerializableException if any reachable nested object is not serializable; each
     * level here has to keep the interface.
     */
    public static class GetFreightTemplatesResponseBean implements Serializable {

        private FreightTemplatesBean freight_templates;

        public FreightTemplatesBean getFreight_templates() {
            return freight_templates;
        }

        public static class FreightTemplatesBean implements Serializable {

            /**
             * Declared as the List interface; serializing a template also needs the concrete list
             * stored here to be serializable.
             */
            private List<FreightTemplateBean> freight_template;

            public List<FreightTemplateBean> getFreight_template() {
                return freight_template;
            }

            /**
             * No serialVersionUID is declared on this or any other class in this file, so Java
             * derives one from the class structure. Adding or renaming a field changes it and
             * makes instances serialized earlier unreadable.
             */
            public static class FreightTemplateBean implements Serializable {

                /**
                 * The fare-free flag is kept as raw text, apart from fare_free_conditions; nothing
                 * here checks that the two agree.
                 */
                private String fare_free;
                private FareFreeConditionsBean fare_free_conditions;
                private FreightsBean freights;
                private String id;
                private String is_default;
                private String name;

                public String getFare_free() {
                    return fare_free;
                }

                public FareFreeConditionsBean getFare_free_conditions() {
                    return fare_free_conditions;
                }

                public FreightsBean getFreights() {
                    return freights;
                }

                public String getId() {
                    return id;
                }

                public String getIs_default() {
                    return is_default;
                }

                /**
                 * Only setter on the template itself. It changes the in-memory flag only, and
                 * nothing in this class limits the list to one template marked default.
                 */
                public void setIs_default(String is_default) {
                    this.is_default = is_default;
                }

                public String getName() {
                    return name;
                }

                /**
                 * Wrapper around the condition list, in the same way that FreightsBean wraps the
                 * rule list.
                 */
                public static class FareFreeConditionsBean implements Serializable {

                    private List<FareFreeConditionBean> fare_free_condition;

                    public List<FareFreeConditionBean> getFare_free_condition() {
                        return fare_free_condition;
                    }

                    /**
                     * One fare-free condition. Unlike the template's fields, all four of its
                     * fields have setters, so a condition can be built or edited in place.
                     */
                    public static class FareFreeConditionBean implements Serializable {

                        private CitiesBean cities;
                        private String free_type;
                        private String preferential;
                        private String price;

                        public CitiesBean getCities() {
                            return cities;
                        }

                        public void setCities(CitiesBean cities) {
                            this.cities = cities;
                        }

                        public String getFree_type() {
                            return free_type;
                        }

                        public void setFree_type(String free_type) {
                            this.free_type = free_type;
                        }

                        public String getPreferential() {
                            return preferential;
                        }

                        public void setPreferential(String preferential) {
                            this.preferential = preferential;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        /**
                         * Distinct from FreightBean.CitiesBean even though the shape is identical.
                         * The two are unrelated types, so a city list cannot move from a freight
                         * rule to a condition without copying each entry into the other CityBean
                         * class.
                         */
                        public static class CitiesBean implements Serializable {

                            private List<CityBean> city;

                            public List<CityBean> getCity() {
                                return city;
                            }

                            public void setCity(List<CityBean> city) {
                                this.city = city;
                            }

                            /**
                             * key has no setter, so it is fixed once set through the two-argument
                             * constructor; value can still be replaced through setValue.
                             */
                            public static class CityBean implements Serializable {

                                private String key;
                                private String value;

                                /**
                                 * The no-argument constructor leaves key and value null; it is the
                                 * only way to get an instance without supplying both.
                                 */
                                public CityBean() {
                                }

                                public CityBean(String key, String value) {
                                    this.key = key;
                                    this.value = value;
                                }

                                public String getKey() {
                                    return key;
                                }

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }
                            }
                        }
                    }
                }

                /**
                 * Wrapper around the freight rule list; its list field has no setter, unlike the
                 * rule fields below.
                 */
                public static class FreightsBean implements Serializable {

                    private List<FreightBean> freight;

                    public List<FreightBean> getFreight() {
                        return freight;
                    }

                    /**
                     * One freight rule with a base quantity and price plus an added quantity and
                     * price, all held as Strings. Nothing here parses them or computes a fee, so
                     * callers must convert them before doing arithmetic.
                     */
                    public static class FreightBean implements Serializable {

                        private String add_price;
                        private String add_quantity;
                        private String base_price;
                        private String base_quantity;
                        /**
                         * Typed as this rule's own nested CitiesBean, not the one under
                         * FareFreeConditionBean.
                         */
                        private CitiesBean cities;

                        public String getAdd_price() {
                            return add_price;
                        }

                        public void setAdd_price(String add_price) {
                            this.add_price = add_price;
                        }

                        public String getAdd_quantity() {
                            return add_quantity;
                        }

                        public void setAdd_quantity(String add_quantity) {
                            this.add_quantity = add_quantity;
                        }

                        public String getBase_price() {
                            return base_price;
                        }

                        public void setBase_price(String base_price) {
                            this.base_price = base_price;
                        }

                        public String getBase_quantity() {
                            return base_quantity;
                        }

                        public void setBase_quantity(String base_quantity) {
                            this.base_quantity = base_quantity;
                        }

                        public CitiesBean getCities() {
                            return cities;
                        }

                        public void setCities(CitiesBean cities) {
                            this.cities = cities;
                        }

                        /**
                         * Same structure as FareFreeConditionBean.CitiesBean but a separate class,
                         * so code written against one does not compile against the other.
                         */
                        public static class CitiesBean implements Serializable {

                            private List<CityBean> city;

                            public List<CityBean> getCity() {
                                return city;
                            }

                            public void setCity(List<CityBean> city) {
                                this.city = city;
                            }

                            /**
                             * Mirrors the other CityBean: key is fixed at construction and value
                             * stays mutable through setValue.
                             */
                            public static class CityBean implements Serializable {

                                private String key;
                                private String value;

                                public CityBean() {
                                }

                                public CityBean(String key, String value) {
                                    this.key = key;
                                    this.value = value;
                                }

                                public String getKey() {
                                    return key;
                                }

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
