/*
 * Holds one shop lookup result as a tree of plain mutable holders with no logic of their own.
 * ShopConfirmBean wraps a GetShopResponseBean, which carries a request id, a ShopBean and a
 * UserAssociationBean. ShopBean in turn owns the score, feedback, customer-service, main-category
 * and shopkeeper-detail holders, and the shopkeeper detail owns the buyer-credit, supplier and
 * third-party-account holders. Every reference field starts as null, and the single int field
 * starts at 0. Values change only through setters or, for the public fields, by direct assignment,
 * so readers must null-check each level before reading the next.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Outer wrapper whose single field holds the payload one level down. Field and accessor names keep
 * their underscores (getGet_shop_response), so any code that binds data by field or property name
 * depends on these exact spellings, and renaming one changes what it binds to.
 */
public class ShopConfirmBean {

    /**
     * Null until setGet_shop_response runs, so on a fresh instance a chain such as
     * getGet_shop_response().getShop() throws NullPointerException.
     */
    private GetShopResponseBean get_shop_response;

    public GetShopResponseBean getGet_shop_response() {
        return get_shop_response;
    }

    /**
     * Stores the reference it is given without copying it, so later changes made to that
     * GetShopResponseBean through another reference show up here. Passing null empties the wrapper
     * again.
     */
    public void setGet_shop_response(GetShopResponseBean get_shop_response) {
        this.get_shop_response = get_shop_response;
    }

    /**
     * Static nested, so it can be created without a ShopConfirmBean instance. Its three fields are
     * set independently, and nothing checks that shop and user_association came from the same
     * request.
     */
    public static class GetShopResponseBean {

        /**
         * Kept as text and only stored and returned; no code here parses or compares it.
         */
        private String request_id;
        private ShopBean shop;
        private UserAssociationBean user_association;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public ShopBean getShop() {
            return shop;
        }

        /**
         * Replaces the whole ShopBean reference; nothing from the previous shop is merged into the
         * new one.
         */
        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public UserAssociationBean getUser_association() {
            return user_association;
        }

        public void setUser_association(UserAssociationBean user_association) {
            this.user_association = user_association;
        }

        /**
         * Mixes three kinds of members. Most fields are private with accessors. Nine are public:
         * sub_title, legal_id, pay_account_id, province, city, area, town, claim_time and
         * virtual_category, and of these only pay_account_id also has accessors. The Object-typed
         * fields keep whatever runtime type was assigned, so readers must test them with
         * instanceof before casting.
         */
        public static class ShopBean {

            private String id;
            /**
             * Public with no accessor, so it is read and written as shop.sub_title.
             * JavaBeans-style property lookup works from getter and setter pairs, so it does not
             * list this field.
             */
            public String sub_title;
            private String title;
            /**
             * Declared as Object, so the stored value keeps whatever type it was given. A cast to
             * the wrong type throws ClassCastException, so check with instanceof first.
             */
            private Object shopkeeper;
            private String shopkeeper_id;
            private String coordinate;
            private Object banner;
            /**
             * Independent of ShopkeeperDetailBean.user_id; setting one leaves the other unchanged.
             */
            private String user_id;
            private Object picture;
            /**
             * Times such as certified_time and create_time are Strings, and nothing here parses
             * them. Compared as Strings they order character by character, so "9" sorts after
             * "10".
             */
            private String certified_time;
            private Object address;
            public String legal_id;
            /**
             * Public and also exposed through getPay_account_id and setPay_account_id. A direct
             * write and a setter call update the same field, so either path sees the latest value.
             */
            public String pay_account_id;
            public String province;
            public String city;
            /**
             * Like is_open, is_display and is_enabled, this is held as a String rather than a
             * boolean. Any test of it is a string comparison, and a missing value stays null
             * instead of becoming false.
             */
            private String allow_invoice;
            public String area;
            public String town;
            private String certification_status;
            private Object certified_photos;
            /**
             * Reached through a wrapper, so a shop without this data can show up as a null
             * wrapper, as a wrapper whose list is null, or as an empty list. Each level needs its
             * own check.
             */
            private CustomerServicesBean customer_services;
            private Object bulletin;
            private String is_open;
            private Object summary;
            private Object description;
            private Object hours;
            public String claim_time;
            private Object location;
            private Object business_license;
            private Object home_url;
            private Object domain;
            private String phone;
            private String is_display;
            private String is_enabled;
            private String cat_id;
            private String create_time;
            /**
             * FeedBackBean has the same three fields as ShopkeeperDetailBean's BuyerCreditBean.
             * The two are still separate types, so one can't be assigned where the other is
             * expected.
             */
            private FeedBackBean feed_back;
            private String child_shop_id;
            private String company_id;
            private String shop_type;
            private MainItemCatsBean main_item_cats;
            private ScoreBean score;
            private String delivery_time;
            /**
             * Counts such as goods_count, article_count and the three quantity fields are Strings,
             * and turning them into numbers is left to the caller. For example,
             * Integer.parseInt("12") gives 12, but a null or non-numeric value throws
             * NumberFormatException.
             */
            private String goods_count;
            private String article_count;
            private String praise_quantity;
            private String medium_quantity;
            private String bad_quantity;
            /**
             * Separate from the Object-typed shopkeeper field and from the shopkeeper_id string.
             * No code here keeps the three consistent, so setting one leaves the others as they
             * were.
             */
            private ShopkeeperDetailBean shopkeeper_detail;
            public String virtual_category;
            /**
             * Object-typed like address and location, so its shape is not fixed by this class.
             */
            private Object contacts;


            public String getPay_account_id() {
                return pay_account_id;
            }

            public void setPay_account_id(String pay_account_id) {
                this.pay_account_id = pay_account_id;
            }

            public ShopkeeperDetailBean getShopkeeper_detail() {
                return shopkeeper_detail;
            }

            /**
             * Replaces the whole detail object; fields of the previous detail are not carried
             * over.
             */
            public void setShopkeeper_detail(ShopkeeperDetailBean shopkeeper_detail) {
                this.shopkeeper_detail = shopkeeper_detail;
            }

            /**
             * Returns the stored Object unchanged. Unlike the public province, city, area and town
             * strings, its structure is decided by whatever was assigned.
             */
            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getAllow_invoice() {
                return allow_invoice;
            }

            public void setAllow_invoice(String allow_invoice) {
                this.allow_invoice = allow_invoice;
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

            /**
             * The category id held on the shop itself. The list inside main_item_cats is set
             * separately, and nothing checks that this id appears in it.
             */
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

            public String getCertified_time() {
                return certified_time;
            }

            public void setCertified_time(String certified_time) {
                this.certified_time = certified_time;
            }

            public String getChild_shop_id() {
                return child_shop_id;
            }

            public void setChild_shop_id(String child_shop_id) {
                this.child_shop_id = child_shop_id;
            }

            /**
             * ShopkeeperDetailBean has its own company_id. The two fields are independent and may
             * hold different values.
             */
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

            /**
             * Returns the stored wrapper itself, so changes made to its list through the returned
             * reference show up in this shop.
             */
            public CustomerServicesBean getCustomer_services() {
                return customer_services;
            }

            public void setCustomer_services(CustomerServicesBean customer_services) {
                this.customer_services = customer_services;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            /**
             * Object-typed here, while ScoreBean's description is a String. The names match but
             * the fields are unrelated.
             */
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

            /**
             * The shop's own id. ShopkeeperDetailBean.shop_id is a separate field, and setId does
             * not update it.
             */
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

            /**
             * Returns the ScoreBean, which is unrelated to the String score fields in FeedBackBean
             * and ShopkeeperDetailBean.
             */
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

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Five ratings held as text. avg_score is stored, not computed from the other four, so
             * setting service to "4.8" and description to "5.0" leaves avg_score at whatever it
             * held before, including null.
             */
            public static class ScoreBean {

                private String service;
                private String logistics_delivery;
                private String seller_delivery;
                private String description;
                private String avg_score;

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

            /**
             * total_num, good_num and score are stored separately. Nothing derives score from the
             * counts or checks that good_num is at most total_num, so good_num "3" with total_num
             * "10" and any score is kept exactly as given.
             */
            public static class FeedBackBean {

                private String total_num;
                private String good_num;
                private String score;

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

            /**
             * Wraps a list so that the list sits one level below the shop.
             * setCustomer_service(null) leaves the wrapper in place while its list becomes null.
             */
            public static class CustomerServicesBean {
                private List<CustomerServiceBean> customer_service;

                /**
                 * Hands back the same list that was stored, so adding to it or removing from it
                 * through the returned reference changes this bean.
                 */
                public List<CustomerServiceBean> getCustomer_service() {
                    return customer_service;
                }

                public void setCustomer_service(List<CustomerServiceBean> customer_service) {
                    this.customer_service = customer_service;
                }

                /**
                 * One contact entry. All six fields are Strings with no format checks, so qq and
                 * phone keep whatever text they were given, including null.
                 */
                public static class CustomerServiceBean {
                    /**
                     * id : 客服ID
                     * nick : 客服昵称
                     * sex : 客服性别
                     * qq : 客服QQ
                     * wangwang : 客服旺旺
                     * phone : 客服电话
                     */

                    private String id;
                    private String nick;
                    private String sex;
                    private String qq;
                    private String wangwang;
                    private String phone;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getNick() {
                        return nick;
                    }

                    public void setNick(String nick) {
                        this.nick = nick;
                    }

                    public String getPhone() {
                        return phone;
                    }

                    public void setPhone(String phone) {
                        this.phone = phone;
                    }

                    public String getQq() {
                        return qq;
                    }

                    public void setQq(String qq) {
                        this.qq = qq;
                    }

                    public String getSex() {
                        return sex;
                    }

                    public void setSex(String sex) {
                        this.sex = sex;
                    }

                    public String getWangwang() {
                        return wangwang;
                    }

                    public void setWangwang(String wangwang) {
                        this.wangwang = wangwang;
                    }
                }
            }

            public static class MainItemCatsBean {
                /**
                 * Elements are typed as
                 * ShopInfoBeans.GetShopResponseBean.ShopBean.MainItemCatsBean.MainItemCatBean, not
                 * as the MainItemCatBean nested just below. Code reading this list therefore works
                 * with ShopInfoBeans' class, and editing the nested class here does not change
                 * what the list holds.
                 */
                private List<ShopInfoBeans.GetShopResponseBean.ShopBean.MainItemCatsBean.MainItemCatBean> main_item_cat;

                public List<ShopInfoBeans.GetShopResponseBean.ShopBean.MainItemCatsBean.MainItemCatBean> getMain_item_cat() {
                    return main_item_cat;
                }

                public void setMain_item_cat(List<ShopInfoBeans.GetShopResponseBean.ShopBean.MainItemCatsBean.MainItemCatBean> main_item_cat) {
                    this.main_item_cat = main_item_cat;
                }

                /**
                 * Pairs a category id with a name. Both are plain Strings that are stored and
                 * returned unchanged.
                 */
                public static class MainItemCatBean {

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
             * Profile held under the shop. Every field is private with accessors except
             * authenticated_state, a public int with no accessor. Unlike every other field it
             * starts at 0 instead of null, so an unset state can't be told apart from an explicit
             * 0.
             */
            public static class ShopkeeperDetailBean {

                private String real_name;
                private String nick;
                private String avatar;
                private String sex;
                private String age;
                private String id_card;
                private String height;
                private String weight;
                /**
                 * Amounts such as money, turnover and trading_volume are Strings, so any
                 * arithmetic needs parsing first. new java.math.BigDecimal("12.50") keeps both
                 * decimals, while a null value throws NullPointerException.
                 */
                private String money;
                private String mobile;
                private String create_time;
                private String last_visit;
                private String last_trade;
                private String turnover;
                private String register_type;
                private String status;
                /**
                 * Like the other is_ fields here, a String rather than a boolean, so a missing
                 * value reads as null, not false.
                 */
                private String is_shopkeeper;
                private String trading_volume;
                private String is_set_password;
                private String is_set_pay_password;
                private String is_supplier;
                private String is_staff;
                private String company_id;
                private String system_group;
                private String user_type;
                private String is_legal;
                /**
                 * Held apart from ShopBean.id; nothing here makes the two agree.
                 */
                private String shop_id;
                private String id_card_image;
                private String score;
                private String prepaid_card;
                private String feedback_time;
                private BuyerCreditBean buyer_credit;
                /**
                 * Private with accessors here, while ShopBean's province, city and area are public
                 * fields. The two sets are independent.
                 */
                private String area;
                private String city;
                private String province;
                /**
                 * Reached as getOwned_suppliers().getOwned_supplier(), so the wrapper and the list
                 * can each be null.
                 */
                private OwnedSuppliersBean owned_suppliers;
                private String is_manager;
                private String authenticated_time;
                private String authenticated_name;
                /**
                 * Read and written directly as detail.authenticated_state. Being a primitive it
                 * can never hold null.
                 */
                public int authenticated_state;
                private String user_id;
                /**
                 * Reached as getOauth_info_list().getOauth_info(), so both the wrapper and the
                 * list need a null check before iterating.
                 */
                private OauthInfoListBean oauth_info_list;//第三方账号信息

                public OauthInfoListBean getOauth_info_list() {
                    return oauth_info_list;
                }

                public void setOauth_info_list(OauthInfoListBean oauth_info_list) {
                    this.oauth_info_list = oauth_info_list;
                }

                public static class OauthInfoListBean {

                    private List<OauthInfoBean> oauth_info;

                    /**
                     * Returns the stored list itself rather than a copy, so callers that modify it
                     * change this bean.
                     */
                    public List<OauthInfoBean> getOauth_info() {
                        return oauth_info;
                    }

                    public void setOauth_info(List<OauthInfoBean> oauth_info) {
                        this.oauth_info = oauth_info;
                    }

                    /**
                     * One linked account. auth_type and common_info are opaque Strings here, so
                     * interpreting them is left to the caller.
                     */
                    public static class OauthInfoBean{
                        private String auth_id;
                        private String auth_type;
                        private String create_time;
                        private String common_info;

                        public String getAuth_id() {
                            return auth_id;
                        }

                        public void setAuth_id(String auth_id) {
                            this.auth_id = auth_id;
                        }

                        public String getAuth_type() {
                            return auth_type;
                        }

                        public void setAuth_type(String auth_type) {
                            this.auth_type = auth_type;
                        }

                        public String getCreate_time() {
                            return create_time;
                        }

                        public void setCreate_time(String create_time) {
                            this.create_time = create_time;
                        }

                        public String getCommon_info() {
                            return common_info;
                        }

                        public void setCommon_info(String common_info) {
                            this.common_info = common_info;
                        }
                    }
                }

                public String getIs_set_pay_password() {
                    return is_set_pay_password;
                }

                public void setIs_set_pay_password(String is_set_pay_password) {
                    this.is_set_pay_password = is_set_pay_password;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public String getId_card() {
                    return id_card;
                }

                public void setId_card(String id_card) {
                    this.id_card = id_card;
                }

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getLast_visit() {
                    return last_visit;
                }

                public void setLast_visit(String last_visit) {
                    this.last_visit = last_visit;
                }

                public String getLast_trade() {
                    return last_trade;
                }

                public void setLast_trade(String last_trade) {
                    this.last_trade = last_trade;
                }

                public String getTurnover() {
                    return turnover;
                }

                public void setTurnover(String turnover) {
                    this.turnover = turnover;
                }

                public String getRegister_type() {
                    return register_type;
                }

                public void setRegister_type(String register_type) {
                    this.register_type = register_type;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public String getIs_shopkeeper() {
                    return is_shopkeeper;
                }

                public void setIs_shopkeeper(String is_shopkeeper) {
                    this.is_shopkeeper = is_shopkeeper;
                }

                public String getTrading_volume() {
                    return trading_volume;
                }

                public void setTrading_volume(String trading_volume) {
                    this.trading_volume = trading_volume;
                }

                public String getIs_set_password() {
                    return is_set_password;
                }

                public void setIs_set_password(String is_set_password) {
                    this.is_set_password = is_set_password;
                }

                public String getIs_supplier() {
                    return is_supplier;
                }

                public void setIs_supplier(String is_supplier) {
                    this.is_supplier = is_supplier;
                }

                public String getIs_staff() {
                    return is_staff;
                }

                public void setIs_staff(String is_staff) {
                    this.is_staff = is_staff;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getSystem_group() {
                    return system_group;
                }

                public void setSystem_group(String system_group) {
                    this.system_group = system_group;
                }

                public String getUser_type() {
                    return user_type;
                }

                public void setUser_type(String user_type) {
                    this.user_type = user_type;
                }

                public String getIs_legal() {
                    return is_legal;
                }

                public void setIs_legal(String is_legal) {
                    this.is_legal = is_legal;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getId_card_image() {
                    return id_card_image;
                }

                public void setId_card_image(String id_card_image) {
                    this.id_card_image = id_card_image;
                }

                /**
                 * A String, unrelated to ShopBean's ScoreBean and to the score inside
                 * BuyerCreditBean.
                 */
                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getPrepaid_card() {
                    return prepaid_card;
                }

                public void setPrepaid_card(String prepaid_card) {
                    this.prepaid_card = prepaid_card;
                }

                public String getFeedback_time() {
                    return feedback_time;
                }

                public void setFeedback_time(String feedback_time) {
                    this.feedback_time = feedback_time;
                }

                /**
                 * Returns the nested BuyerCreditBean reference, which is null until
                 * setBuyer_credit has been called.
                 */
                public BuyerCreditBean getBuyer_credit() {
                    return buyer_credit;
                }

                public void setBuyer_credit(BuyerCreditBean buyer_credit) {
                    this.buyer_credit = buyer_credit;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public OwnedSuppliersBean getOwned_suppliers() {
                    return owned_suppliers;
                }

                public void setOwned_suppliers(OwnedSuppliersBean owned_suppliers) {
                    this.owned_suppliers = owned_suppliers;
                }

                public String getIs_manager() {
                    return is_manager;
                }

                public void setIs_manager(String is_manager) {
                    this.is_manager = is_manager;
                }

                public String getAuthenticated_time() {
                    return authenticated_time;
                }

                public void setAuthenticated_time(String authenticated_time) {
                    this.authenticated_time = authenticated_time;
                }

                public String getAuthenticated_name() {
                    return authenticated_name;
                }

                public void setAuthenticated_name(String authenticated_name) {
                    this.authenticated_name = authenticated_name;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }


                /**
                 * Wraps a list of Strings. The list is stored and returned by reference, so its
                 * order and any duplicates are whatever the caller put in.
                 */
                public static class OwnedSuppliersBean {
                    private List<String> owned_supplier;

                    public List<String> getOwned_supplier() {
                        return owned_supplier;
                    }

                    public void setOwned_supplier(List<String> owned_supplier) {
                        this.owned_supplier = owned_supplier;
                    }
                }

                /**
                 * Same three fields as FeedBackBean, but a separate type. Nothing computes score
                 * from total_num and good_num or checks that they agree.
                 */
                public static class BuyerCreditBean {

                    private String total_num;
                    private String good_num;
                    private String score;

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
            }
        }

        /**
         * Holds one Object-typed value. A null collected_time and a missing UserAssociationBean
         * both leave nothing to read, so callers check getUser_association() first to tell the two
         * apart. They then test the value's type before casting.
         */
        public static class UserAssociationBean {

            private Object collected_time;

            public Object getCollected_time() {
                return collected_time;
            }

            public void setCollected_time(Object collected_time) {
                this.collected_time = collected_time;
            }
        }
    }
}
