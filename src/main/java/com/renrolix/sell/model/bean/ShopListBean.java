/*
 * Models a shop search result. An outer holder points to one search response, which carries a
 * request id, a total count string and a ShopsBean wrapper around a list of ShopBean entries. Each
 * ShopBean holds forty-four record fields, mostly String or untyped Object, plus nested holders
 * for feedback counts, main item categories and scores. Besides those fields, ShopBean carries two
 * boolean flags, isCheck and editting, which start false and are set separately from the record
 * data. All classes are mutable holders with implicit default constructors and plain accessors,
 * and none validates, parses or derives values.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Extending PackResponse lets an instance be passed wherever a PackResponse is expected; members
 * declared there are inherited alongside search_shop_response.
 */
public class ShopListBean extends PackResponse{

    /**
     * Null until set. Nothing here creates the nested response, so callers must check it before
     * reaching the shop list.
     */
    private SearchShopResponseBean search_shop_response;

    public SearchShopResponseBean getSearch_shop_response() {
        return search_shop_response;
    }

    public void setSearch_shop_response(SearchShopResponseBean search_shop_response) {
        this.search_shop_response = search_shop_response;
    }

    public static class SearchShopResponseBean {

        private String request_id;
        private ShopsBean shops;
        /**
         * total_item is text, not an int, and no code here ties it to the size of the shop list.
         * The two can differ, for example a list of 10 shops with total_item "57".
         */
        private String total_item;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public ShopsBean getShops() {
            return shops;
        }

        public void setShops(ShopsBean shops) {
            this.shops = shops;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        public static class ShopsBean {
            /**
             * Stored and returned by reference, so adding or removing shops through the getter
             * changes this bean directly.
             */
            private List<ShopBean> shop;

            public List<ShopBean> getShop() {
                return shop;
            }

            public void setShop(List<ShopBean> shop) {
                this.shop = shop;
            }

            /**
             * The record fields and the two flags live on the same object. Replacing a ShopBean in
             * the list with a new instance therefore also resets isCheck and editting to false.
             */
            public static class ShopBean {

                /**
                 * Primitive boolean, so it defaults to false and can never be null, unlike the
                 * String fields below.
                 */
                private boolean isCheck;

                /**
                 * Named getEditting rather than isEditting. JavaBeans introspection still reports
                 * a property named editting, and renaming this method or its setter changes that
                 * property name.
                 */
                public boolean getEditting() {
                    return editting;
                }

                public void setEditting(boolean editting) {
                    this.editting = editting;
                }

                /**
                 * Declared after its accessors, which has no effect in Java; like isCheck, it
                 * starts false.
                 */
                private boolean editting;

                /**
                 * Because of the get prefix, the property derived from this pair is named isCheck,
                 * not check. Keep the getter and setter names matched, or introspection sees a
                 * read-only or write-only property.
                 */
                public boolean getIsCheck() {
                    return isCheck;
                }

                public void setIsCheck(boolean isCheck) {
                    this.isCheck = isCheck;
                }
                /**
                 * From here on, every record field is null until its setter is called. The Strings
                 * hold values as given, including numeric-looking ones such as counts and ids, so
                 * comparing or summing them needs parsing.
                 */
                private String address;
                private String allow_invoice;
                private String area;
                /**
                 * Counts are Strings, so "0" and null are distinct values. Combining "0" and "3"
                 * with + gives "03" rather than 3.
                 */
                private String article_count;
                private String bad_quantity;
                /**
                 * Typed Object, so any value can be stored. Readers must check the runtime type
                 * with instanceof before casting, or a ClassCastException follows.
                 */
                private Object banner;
                private Object bulletin;
                private Object business_license;
                private String cat_id;
                private String certification_status;
                private Object certified_photos;
                private String child_shop_id;
                private String city;
                private String company_id;
                private Object contacts;
                /**
                 * A single String rather than separate numbers; any splitting into parts is left
                 * to the caller.
                 */
                private String coordinate;
                /**
                 * Kept as raw text; no date parsing or format check happens here.
                 */
                private String create_time;
                private Object customer_services;
                private String delivery_time;
                private Object description;
                private Object domain;
                /**
                 * feed_back, main_item_cats and score are the only three fields typed with nested
                 * holders. They give structured access to their parts, while the other fields are
                 * flat String or Object.
                 */
                private FeedBackBean feed_back;
                private String goods_count;
                private Object home_url;
                private Object hours;
                private String id;
                /**
                 * is_display, is_enabled and is_open are Strings, not booleans. A caller must
                 * compare text rather than test a flag, and null is neither true nor false.
                 */
                private String is_display;
                private String is_enabled;
                private String is_open;
                private Object location;
                private MainItemCatsBean main_item_cats;
                private String medium_quantity;
                private String phone;
                private Object picture;
                private String praise_quantity;
                private String province;
                /**
                 * This score is a ScoreBean holding several ratings. FeedBackBean below has its
                 * own unrelated String field that is also named score.
                 */
                private ScoreBean score;
                private String shop_type;
                private Object shopkeeper;
                /**
                 * shopkeeper_id is a String while shopkeeper is an Object, and nothing here keeps
                 * the two consistent.
                 */
                private String shopkeeper_id;
                private Object summary;
                private String title;
                private String town;
                private String user_id;

                /**
                 * Every accessor from here down returns or replaces the field directly, with no
                 * null check, trimming or copying.
                 */
                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getAllow_invoice() {
                    return allow_invoice;
                }

                public void setAllow_invoice(String allow_invoice) {
                    this.allow_invoice = allow_invoice;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getArticle_count() {
                    return article_count;
                }

                public void setArticle_count(String article_count) {
                    this.article_count = article_count;
                }

                public String getBad_quantity() {
                    return bad_quantity;
                }

                public void setBad_quantity(String bad_quantity) {
                    this.bad_quantity = bad_quantity;
                }

                public Object getBanner() {
                    return banner;
                }

                public void setBanner(Object banner) {
                    this.banner = banner;
                }

                public Object getBulletin() {
                    return bulletin;
                }

                public void setBulletin(Object bulletin) {
                    this.bulletin = bulletin;
                }

                public Object getBusiness_license() {
                    return business_license;
                }

                public void setBusiness_license(Object business_license) {
                    this.business_license = business_license;
                }

                public String getCat_id() {
                    return cat_id;
                }

                public void setCat_id(String cat_id) {
                    this.cat_id = cat_id;
                }

                public String getCertification_status() {
                    return certification_status;
                }

                public void setCertification_status(String certification_status) {
                    this.certification_status = certification_status;
                }

                public Object getCertified_photos() {
                    return certified_photos;
                }

                public void setCertified_photos(Object certified_photos) {
                    this.certified_photos = certified_photos;
                }

                public String getChild_shop_id() {
                    return child_shop_id;
                }

                public void setChild_shop_id(String child_shop_id) {
                    this.child_shop_id = child_shop_id;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public Object getContacts() {
                    return contacts;
                }

                public void setContacts(Object contacts) {
                    this.contacts = contacts;
                }

                public String getCoordinate() {
                    return coordinate;
                }

                public void setCoordinate(String coordinate) {
                    this.coordinate = coordinate;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public Object getCustomer_services() {
                    return customer_services;
                }

                public void setCustomer_services(Object customer_services) {
                    this.customer_services = customer_services;
                }

                public String getDelivery_time() {
                    return delivery_time;
                }

                public void setDelivery_time(String delivery_time) {
                    this.delivery_time = delivery_time;
                }

                public Object getDescription() {
                    return description;
                }

                public void setDescription(Object description) {
                    this.description = description;
                }

                public Object getDomain() {
                    return domain;
                }

                public void setDomain(Object domain) {
                    this.domain = domain;
                }

                /**
                 * Returns the nested holder itself, so changes made through it show up in this
                 * shop without calling the setter again.
                 */
                public FeedBackBean getFeed_back() {
                    return feed_back;
                }

                public void setFeed_back(FeedBackBean feed_back) {
                    this.feed_back = feed_back;
                }

                public String getGoods_count() {
                    return goods_count;
                }

                public void setGoods_count(String goods_count) {
                    this.goods_count = goods_count;
                }

                public Object getHome_url() {
                    return home_url;
                }

                public void setHome_url(Object home_url) {
                    this.home_url = home_url;
                }

                public Object getHours() {
                    return hours;
                }

                public void setHours(Object hours) {
                    this.hours = hours;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIs_display() {
                    return is_display;
                }

                public void setIs_display(String is_display) {
                    this.is_display = is_display;
                }

                public String getIs_enabled() {
                    return is_enabled;
                }

                public void setIs_enabled(String is_enabled) {
                    this.is_enabled = is_enabled;
                }

                public String getIs_open() {
                    return is_open;
                }

                public void setIs_open(String is_open) {
                    this.is_open = is_open;
                }

                public Object getLocation() {
                    return location;
                }

                public void setLocation(Object location) {
                    this.location = location;
                }

                /**
                 * The wrapper adds one level between the shop and its categories. Reaching the
                 * list takes getMain_item_cats().getMain_item_cat(), and both steps can return
                 * null.
                 */
                public MainItemCatsBean getMain_item_cats() {
                    return main_item_cats;
                }

                public void setMain_item_cats(MainItemCatsBean main_item_cats) {
                    this.main_item_cats = main_item_cats;
                }

                public String getMedium_quantity() {
                    return medium_quantity;
                }

                public void setMedium_quantity(String medium_quantity) {
                    this.medium_quantity = medium_quantity;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public Object getPicture() {
                    return picture;
                }

                public void setPicture(Object picture) {
                    this.picture = picture;
                }

                public String getPraise_quantity() {
                    return praise_quantity;
                }

                public void setPraise_quantity(String praise_quantity) {
                    this.praise_quantity = praise_quantity;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public ScoreBean getScore() {
                    return score;
                }

                public void setScore(ScoreBean score) {
                    this.score = score;
                }

                public String getShop_type() {
                    return shop_type;
                }

                public void setShop_type(String shop_type) {
                    this.shop_type = shop_type;
                }

                public Object getShopkeeper() {
                    return shopkeeper;
                }

                public void setShopkeeper(Object shopkeeper) {
                    this.shopkeeper = shopkeeper;
                }

                public String getShopkeeper_id() {
                    return shopkeeper_id;
                }

                public void setShopkeeper_id(String shopkeeper_id) {
                    this.shopkeeper_id = shopkeeper_id;
                }

                public Object getSummary() {
                    return summary;
                }

                public void setSummary(Object summary) {
                    this.summary = summary;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTown() {
                    return town;
                }

                public void setTown(String town) {
                    this.town = town;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                /**
                 * Feedback counts are text. A rate built from them, such as good_num "45" over
                 * total_num "50" giving 0.9, must be computed by the caller after parsing, and a
                 * total_num of "0" needs its own guard against division by zero.
                 */
                public static class FeedBackBean {

                    private String good_num;
                    private String score;
                    private String total_num;

                    public String getGood_num() {
                        return good_num;
                    }

                    public void setGood_num(String good_num) {
                        this.good_num = good_num;
                    }

                    public String getScore() {
                        return score;
                    }

                    public void setScore(String score) {
                        this.score = score;
                    }

                    public String getTotal_num() {
                        return total_num;
                    }

                    public void setTotal_num(String total_num) {
                        this.total_num = total_num;
                    }
                }

                public static class MainItemCatsBean {
                    /**
                     * Kept by reference like the shop list, so changes made through the getter
                     * alter this wrapper's contents.
                     */
                    private List<MainItemCatBean> main_item_cat;

                    public List<MainItemCatBean> getMain_item_cat() {
                        return main_item_cat;
                    }

                    public void setMain_item_cat(List<MainItemCatBean> main_item_cat) {
                        this.main_item_cat = main_item_cat;
                    }

                    public static class MainItemCatBean {

                        /**
                         * This cat_id belongs to one listed category and is separate from the
                         * shop's own cat_id field; nothing here links the two.
                         */
                        private String cat_id;
                        private String cat_name;

                        public String getCat_id() {
                            return cat_id;
                        }

                        public void setCat_id(String cat_id) {
                            this.cat_id = cat_id;
                        }

                        public String getCat_name() {
                            return cat_name;
                        }

                        public void setCat_name(String cat_name) {
                            this.cat_name = cat_name;
                        }
                    }
                }

                /**
                 * Five ratings kept as Strings. avg_score is stored as given rather than computed
                 * from the other four, so the values are not guaranteed to agree.
                 */
                public static class ScoreBean {

                    private String avg_score;
                    /**
                     * This description is a String, while ShopBean's description is an Object;
                     * they are different fields.
                     */
                    private String description;
                    private String logistics_delivery;
                    private String seller_delivery;
                    private String service;

                    public String getAvg_score() {
                        return avg_score;
                    }

                    public void setAvg_score(String avg_score) {
                        this.avg_score = avg_score;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getLogistics_delivery() {
                        return logistics_delivery;
                    }

                    public void setLogistics_delivery(String logistics_delivery) {
                        this.logistics_delivery = logistics_delivery;
                    }

                    public String getSeller_delivery() {
                        return seller_delivery;
                    }

                    public void setSeller_delivery(String seller_delivery) {
                        this.seller_delivery = seller_delivery;
                    }

                    public String getService() {
                        return service;
                    }

                    public void setService(String service) {
                        this.service = service;
                    }
                }
            }
        }
    }
}
