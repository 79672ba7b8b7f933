/*
 * Data model for a list of goods: a root object holds a response object, which holds a wrapper
 * whose list contains one record per goods item. Each record in turn nests categories, specs,
 * properties, SKUs, partners and staged-payment data. Every class here is a mutable holder with no
 * logic beyond assigning and returning fields, so data moves only through setters or the public
 * fields. Every class implements Serializable, so a whole tree can go through Java serialization
 * as long as the Object-typed fields, promotions_in_item and item_parts hold serializable values
 * or null. Most scalar values, including prices, counts and flag-like codes, are Strings that
 * callers must parse themselves.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree; its two response fields have near-identical names but are independent of each
 * other.
 */
public class GoodsListBean implements Serializable {

    /**
     * Public field read and written directly; the getter and setter below never touch it, so a
     * value stored here is not returned by getGet_items_response().
     */
    public GetItemsResponseBean get_item_response;

    /**
     * Backing field for the accessor pair below; it stays null until setGet_items_response is
     * called.
     */
    private GetItemsResponseBean get_items_response;

    public GetItemsResponseBean getGet_items_response() {
        return get_items_response;
    }

    public void setGet_items_response(GetItemsResponseBean get_items_response) {
        this.get_items_response = get_items_response;
    }

    /**
     * Response payload: the list wrapper in items, a separate single record in item, and the total
     * count as text.
     */
    public static class GetItemsResponseBean implements Serializable {

        /**
         * Single record kept apart from the list in items; nothing here links the two, so changing
         * one leaves the other as it was.
         */
        public ItemsBean.ItemBean item;
        /**
         * A wrapper rather than a bare list, so reaching the records takes getItems().getItem(),
         * and either step can return null.
         */
        private ItemsBean items;
        /**
         * Total kept as a String; a caller wanting a number must parse it and handle null or
         * non-numeric text, e.g. "12" parses to 12 while null throws.
         */
        private String total_item;

        public ItemsBean getItems() {
            return items;
        }

        public void setItems(ItemsBean items) {
            this.items = items;
        }

        public String getTotal_item() {
            return total_item;
        }

        public void setTotal_item(String total_item) {
            this.total_item = total_item;
        }

        /**
         * Holds the record list; getItem() returns the stored list reference itself, so changes
         * made through it are seen by every holder of this wrapper.
         */
        public static class ItemsBean implements Serializable {
            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * One goods record: snake_case fields sit alongside camelCase boolean and count
             * fields, several of them commented as selection or grouping state, and the nested
             * types below carry its categories, specs, properties, SKUs, partners and payment
             * stages.
             */
            public static class ItemBean implements Serializable {
                /**
                 * mobile_detail and item_detail are separate Strings; nothing in this class
                 * derives one from the other.
                 */
                private String mobile_detail;
                private String buy_limit;
                private String close_time_delay;
                private String company_id;
                private String coupon_template_id;
                private String distribution_template_id;
                private String expire_days;
                private String expire_rule;
                private String freight_template_id;
                /**
                 * has_sku, is_delete, is_recommend and is_timed are Strings, not booleans, so a
                 * test must compare their text rather than use them directly as conditions.
                 */
                private String has_sku;
                private String id;
                /**
                 * Spec list wrapper; the type name IitemSpecsBean and the accessors
                 * getIitem_specs/setIitem_specs follow this spelling, and code using it must match
                 * it exactly.
                 */
                private IitemSpecsBean iitem_specs;
                private String integral_limit;
                private String inventory_count;
                private String is_delete;
                private String is_recommend;
                private String is_timed;
                private ItemCatsBean item_cats;
                private String item_detail;
                /**
                 * Object-typed fields, like item_shop_cats, original_item_ext_cats and the three
                 * seo fields, accept any value; serialization succeeds only if the value is null
                 * or serializable, and readers must check the runtime type before casting.
                 */
                private Object item_ext_cats;
                private ItemPropsBean item_props;
                private Object item_shop_cats;
                private ItemSkusBean item_skus;
                private String item_state;
                private String item_title;
                private String market_price;
                private String msg_title;
                private String off_shelf_time;
                private String on_shelf_time;
                private Object original_item_ext_cats;
                private PartnersBean partners;
                /**
                 * picture and pictures are independent Strings; setting one leaves the other
                 * unchanged.
                 */
                private String picture;
                /**
                 * price, stock, sales, views and similar counts are Strings; compare them only
                 * after parsing, since as text "10" sorts before "9".
                 */
                private String price;
                private String sale_type;
                private String sales;
                private Object seo_description;
                private Object seo_keyword;
                private Object seo_title;
                private String shop_id;
                private String sort_order;
                private String stock;
                private String views;
                private String volume;
                private String weight;
                /**
                 * integral_quantity and integral_limit are separate text values with their own
                 * accessor pairs; nothing here checks one against the other.
                 */
                private String integral_quantity;
                private String sub_title;
                private String pictures;
                /**
                 * These flags use the is-prefix pattern, so their accessors are
                 * isChoose()/setChoose() and the like, and a JavaBeans introspector sees the
                 * property as choose rather than isChoose.
                 */
                private boolean isChoose;
                private boolean isCheckBoxShow;
                /**
                 * Public with no accessors, so it is read and written only as a field; like every
                 * boolean here it starts false.
                 */
                public boolean isCheck;
                /**
                 * A separate public String from on_shelf_time; nothing in this class copies a
                 * value between the two.
                 */
                public String onshelftime;//时间戳

                private boolean isChoosed;//商品选中状态
                private boolean isChooseTvShow;//头部盛大日选中状态（商品选中状态）
                private boolean isDiv;//几天商家分割
                /**
                 * An int, so it starts at 0 rather than null and cannot signal that it was never
                 * set.
                 */
                private int itemCount;//同一商家下的商品总数

                public String ext;//0表示没有电子面单信息，1 表示有电子面单信息

                public String coordinate;

                public String restricted_app;

                public String type;//0 普通商品 1 会员卡
                public String support_shopping_cart;//0 不支持 1 支持
                public String disabled_buy;//0不可以购买 1 可以购买
                public String customer_visible_status;

                public String associated_app;
                /**
                 * Serializing an ItemBean also writes this value, so when it is non-null its
                 * runtime class must implement Serializable or writeObject throws
                 * NotSerializableException.
                 */
                public PurchalGoodListBean promotions_in_item;
                /**
                 * Staged-payment data in the PayBean shape defined below; null until assigned.
                 */
                public PayBean goods_stage_payment;
                public String is_distribution;
                /**
                 * Set independently of goods_stage_payment; nothing here derives this flag from
                 * whether that field is present.
                 */
                public boolean isStatePayment;//判断是否是分期支付的商品

                /**
                 * virtual_sales is held apart from sales; no code here combines the two.
                 */
                public String virtual_sales;

                /**
                 * This record's own code, distinct from the item_code on each ItemSkuBean; record
                 * and variant codes are stored separately.
                 */
                public String item_code;
                public String instructions;
                public String integral_currency;
                /**
                 * Subject to the same serialization rule as promotions_in_item: a non-null value
                 * must be of a serializable class.
                 */
                public ItemPartsBean item_parts;
                //门店商品预约
                public String is_support_reservation;
                public String reservation_msg;
                public String out_url;

                public int getItemCount() {
                    return itemCount;
                }

                public void setItemCount(int itemCount) {
                    this.itemCount = itemCount;
                }

                public boolean isDiv() {
                    return isDiv;
                }

                public void setDiv(boolean div) {
                    isDiv = div;
                }

                public boolean isChooseTvShow() {
                    return isChooseTvShow;
                }

                public void setChooseTvShow(boolean chooseTvShow) {
                    isChooseTvShow = chooseTvShow;
                }

                public boolean isChoosed() {
                    return isChoosed;
                }

                public void setChoosed(boolean choosed) {
                    isChoosed = choosed;
                }

                public boolean isCheckBoxShow() {
                    return isCheckBoxShow;
                }

                public boolean isChoose() {
                    return isChoose;
                }

                public void setChoose(boolean choose) {
                    isChoose = choose;
                }

                public void setCheckBoxShow(boolean checkBoxShow) {
                    isCheckBoxShow = checkBoxShow;
                }


                public String getIntegral_quantity() {
                    return integral_quantity;
                }

                public void setIntegral_quantity(String integral_quantity) {
                    this.integral_quantity = integral_quantity;
                }

                public void setItem_skus(ItemSkusBean item_skus) {
                    this.item_skus = item_skus;
                }

                public String getPictures() {
                    return pictures;
                }

                public void setPictures(String pictures) {
                    this.pictures = pictures;
                }

                public String getMobile_detail() {
                    return mobile_detail;
                }

                public void setMobile_detail(String mobile_detail) {
                    this.mobile_detail = mobile_detail;
                }


                public String getSub_title() {
                    return sub_title;
                }

                public void setSub_title(String sub_title) {
                    this.sub_title = sub_title;
                }

                public String getBuy_limit() {
                    return buy_limit;
                }

                public void setBuy_limit(String buy_limit) {
                    this.buy_limit = buy_limit;
                }

                public String getClose_time_delay() {
                    return close_time_delay;
                }

                public void setClose_time_delay(String close_time_delay) {
                    this.close_time_delay = close_time_delay;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public String getCoupon_template_id() {
                    return coupon_template_id;
                }

                public void setCoupon_template_id(String coupon_template_id) {
                    this.coupon_template_id = coupon_template_id;
                }

                public String getDistribution_template_id() {
                    return distribution_template_id;
                }

                public void setDistribution_template_id(String distribution_template_id) {
                    this.distribution_template_id = distribution_template_id;
                }

                public String getExpire_days() {
                    return expire_days;
                }

                public void setExpire_days(String expire_days) {
                    this.expire_days = expire_days;
                }

                public String getExpire_rule() {
                    return expire_rule;
                }

                public void setExpire_rule(String expire_rule) {
                    this.expire_rule = expire_rule;
                }

                public String getFreight_template_id() {
                    return freight_template_id;
                }

                public void setFreight_template_id(String freight_template_id) {
                    this.freight_template_id = freight_template_id;
                }

                public String getHas_sku() {
                    return has_sku;
                }

                public void setHas_sku(String has_sku) {
                    this.has_sku = has_sku;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public IitemSpecsBean getIitem_specs() {
                    return iitem_specs;
                }

                public void setIitem_specs(IitemSpecsBean iitem_specs) {
                    this.iitem_specs = iitem_specs;
                }

                public String getIntegral_limit() {
                    return integral_limit;
                }

                public void setIntegral_limit(String integral_limit) {
                    this.integral_limit = integral_limit;
                }

                public String getInventory_count() {
                    return inventory_count;
                }

                public void setInventory_count(String inventory_count) {
                    this.inventory_count = inventory_count;
                }

                public String getIs_delete() {
                    return is_delete;
                }

                public void setIs_delete(String is_delete) {
                    this.is_delete = is_delete;
                }

                public String getIs_recommend() {
                    return is_recommend;
                }

                public void setIs_recommend(String is_recommend) {
                    this.is_recommend = is_recommend;
                }

                public String getIs_timed() {
                    return is_timed;
                }

                public void setIs_timed(String is_timed) {
                    this.is_timed = is_timed;
                }

                public ItemCatsBean getItem_cats() {
                    return item_cats;
                }

                public void setItem_cats(ItemCatsBean item_cats) {
                    this.item_cats = item_cats;
                }

                public String getItem_detail() {
                    return item_detail;
                }

                public void setItem_detail(String item_detail) {
                    this.item_detail = item_detail;
                }

                public Object getItem_ext_cats() {
                    return item_ext_cats;
                }

                public void setItem_ext_cats(Object item_ext_cats) {
                    this.item_ext_cats = item_ext_cats;
                }

                public ItemPropsBean getItem_props() {
                    return item_props;
                }

                public void setItem_props(ItemPropsBean item_props) {
                    this.item_props = item_props;
                }

                public Object getItem_shop_cats() {
                    return item_shop_cats;
                }

                public void setItem_shop_cats(Object item_shop_cats) {
                    this.item_shop_cats = item_shop_cats;
                }

                public ItemSkusBean getItem_skus() {
                    return item_skus;
                }

                public String getItem_state() {
                    return item_state;
                }

                public void setItem_state(String item_state) {
                    this.item_state = item_state;
                }

                public String getItem_title() {
                    return item_title;
                }

                public void setItem_title(String item_title) {
                    this.item_title = item_title;
                }

                public String getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(String market_price) {
                    this.market_price = market_price;
                }

                public String getMsg_title() {
                    return msg_title;
                }

                public void setMsg_title(String msg_title) {
                    this.msg_title = msg_title;
                }

                public String getOff_shelf_time() {
                    return off_shelf_time;
                }

                public void setOff_shelf_time(String off_shelf_time) {
                    this.off_shelf_time = off_shelf_time;
                }

                public String getOn_shelf_time() {
                    return on_shelf_time;
                }

                public void setOn_shelf_time(String on_shelf_time) {
                    this.on_shelf_time = on_shelf_time;
                }

                public Object getOriginal_item_ext_cats() {
                    return original_item_ext_cats;
                }

                public void setOriginal_item_ext_cats(Object original_item_ext_cats) {
                    this.original_item_ext_cats = original_item_ext_cats;
                }

                public PartnersBean getPartners() {
                    return partners;
                }

                public void setPartners(PartnersBean partners) {
                    this.partners = partners;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getSale_type() {
                    return sale_type;
                }

                public void setSale_type(String sale_type) {
                    this.sale_type = sale_type;
                }

                public String getSales() {
                    return sales;
                }

                public void setSales(String sales) {
                    this.sales = sales;
                }

                public Object getSeo_description() {
                    return seo_description;
                }

                public void setSeo_description(Object seo_description) {
                    this.seo_description = seo_description;
                }

                public Object getSeo_keyword() {
                    return seo_keyword;
                }

                public void setSeo_keyword(Object seo_keyword) {
                    this.seo_keyword = seo_keyword;
                }

                public Object getSeo_title() {
                    return seo_title;
                }

                public void setSeo_title(Object seo_title) {
                    this.seo_title = seo_title;
                }

                public String getShop_id() {
                    return shop_id;
                }

                public void setShop_id(String shop_id) {
                    this.shop_id = shop_id;
                }

                public String getSort_order() {
                    return sort_order;
                }

                public void setSort_order(String sort_order) {
                    this.sort_order = sort_order;
                }

                public String getStock() {
                    return stock;
                }

                public void setStock(String stock) {
                    this.stock = stock;
                }

                public String getViews() {
                    return views;
                }

                public void setViews(String views) {
                    this.views = views;
                }

                public String getVolume() {
                    return volume;
                }

                public void setVolume(String volume) {
                    this.volume = volume;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                /**
                 * Category list wrapper; each entry is an ItemCatBean pairing a name with an id,
                 * and the list is null until set.
                 */
                public static class ItemCatsBean implements Serializable {
                    private List<ItemCatBean> item_cat;

                    public List<ItemCatBean> getItem_cat() {
                        return item_cat;
                    }

                    public void setItem_cat(List<ItemCatBean> item_cat) {
                        this.item_cat = item_cat;
                    }

                    public static class ItemCatBean implements Serializable {

                        private String name;
                        private String id;

                        /**
                         * Arguments are name first, then id; e.g. new ItemCatBean("Shoes", "7")
                         * gives getName() "Shoes" and getId() "7".
                         */
                        public ItemCatBean(String name, String id) {
                            this.name = name;
                            this.id = id;
                        }

                        /**
                         * Needed explicitly: declaring the two-argument constructor removes the
                         * implicit no-arg one, so without this new ItemCatBean() would not
                         * compile.
                         */
                        public ItemCatBean() {

                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }
                    }
                }

                /**
                 * Spec list wrapper: each spec has an id, a name and its own ValuesBean holding
                 * id/value pairs.
                 */
                public static class IitemSpecsBean implements Serializable {
                    private List<ItemSpecBean> item_spec;

                    public List<ItemSpecBean> getItem_spec() {
                        return item_spec;
                    }

                    public void setItem_spec(List<ItemSpecBean> item_spec) {
                        this.item_spec = item_spec;
                    }

                    /**
                     * Its ValuesBean is a different class from the one nested in ItemPropBean
                     * despite the same simple name, so code outside must qualify it, e.g.
                     * ItemSpecBean.ValuesBean.
                     */
                    public static class ItemSpecBean implements Serializable {

                        private String id;
                        private String name;
                        private ValuesBean values;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public ValuesBean getValues() {
                            return values;
                        }

                        public void setValues(ValuesBean values) {
                            this.values = values;
                        }

                        /**
                         * Wrapper, so the choices are reached with getValues().getValue(), and
                         * either call can return null.
                         */
                        public static class ValuesBean implements Serializable {
                            private List<ValueBean> value;

                            public List<ValueBean> getValue() {
                                return value;
                            }

                            public void setValue(List<ValueBean> value) {
                                this.value = value;
                            }

                            /**
                             * Spec value with only id and text; unlike the property ValueBean it
                             * has no parent_id and only the implicit no-arg constructor.
                             */
                            public static class ValueBean implements Serializable {

                                private String id;
                                private String value;

                                public String getId() {
                                    return id;
                                }

                                public void setId(String id) {
                                    this.id = id;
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
                 * Property list wrapper shaped like the spec list, except that its value entries
                 * also carry a parent_id.
                 */
                public static class ItemPropsBean implements Serializable {
                    private List<ItemPropBean> item_prop;

                    public List<ItemPropBean> getItem_prop() {
                        return item_prop;
                    }

                    public void setItem_prop(List<ItemPropBean> item_prop) {
                        this.item_prop = item_prop;
                    }

                    public static class ItemPropBean implements Serializable {

                        private String id;
                        private String name;
                        private ValuesBean values;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public ValuesBean getValues() {
                            return values;
                        }

                        public void setValues(ValuesBean values) {
                            this.values = values;
                        }

                        public static class ValuesBean implements Serializable {
                            private List<ValueBean> value;

                            public List<ValueBean> getValue() {
                                return value;
                            }

                            public void setValue(List<ValueBean> value) {
                                this.value = value;
                            }

                            /**
                             * Property value; parent_id is set only through setParent_id, never by
                             * either constructor.
                             */
                            public static class ValueBean implements Serializable {

                                private String parent_id;
                                private String id;
                                private String value;

                                /**
                                 * Arguments are value first, then id; new ValueBean("Red", "3")
                                 * yields getValue() "Red", getId() "3" and a null parent_id.
                                 */
                                public ValueBean(String value, String id) {
                                    this.id = id;
                                    this.value = value;
                                }

                                /**
                                 * Explicit no-arg constructor, needed because the two-argument one
                                 * suppresses the implicit default.
                                 */
                                public ValueBean() {

                                }

                                public String getId() {
                                    return id;
                                }

                                public void setId(String id) {
                                    this.id = id;
                                }

                                public String getParent_id() {
                                    return parent_id;
                                }

                                public void setParent_id(String parent_id) {
                                    this.parent_id = parent_id;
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
                 * SKU list wrapper; each entry is one variant with its own price, stock, images
                 * and spec data.
                 */
                public static class ItemSkusBean implements Serializable {
                    private List<ItemSkuBean> item_sku;

                    public List<ItemSkuBean> getItem_sku() {
                        return item_sku;
                    }

                    public void setItem_sku(List<ItemSkuBean> item_sku) {
                        this.item_sku = item_sku;
                    }

                    /**
                     * Variant record; spec ids exist both as a SpecIdsBean list and as
                     * spec_ids_str, and nothing here keeps the two in step.
                     */
                    public static class ItemSkuBean implements Serializable {
                        /**
                         * Leaves every field null or false; it must be written out because the
                         * nine-argument constructor exists.
                         */
                        public ItemSkuBean() {

                        }

                        /**
                         * Fills nine fields from its arguments; id, sku_code, spec_ids and
                         * spec_ids_str stay null, so a variant built here returns null from
                         * getId() until setId is called.
                         */
                        public ItemSkuBean(String skuname, String price, String market_price, SpecNamesBean spec_names, String stock, String show_image, String images, boolean isOpen, String item_code) {
                            this.skuname = skuname;
                            this.price = price;
                            this.market_price = market_price;
                            this.spec_names = spec_names;
                            this.stock = stock;
                            this.show_image = show_image;
                            this.images = images;
                            this.isOpen = isOpen;
                            this.item_code = item_code;
                        }

                        private String id;
                        /**
                         * sku_code, skuname and item_code are public with no accessors, so they
                         * are set directly as fields or, for skuname and item_code, through the
                         * constructor.
                         */
                        public String sku_code;
                        private String market_price;
                        private String price;
                        private SpecIdsBean spec_ids;
                        private String spec_ids_str;
                        private SpecNamesBean spec_names;
                        private String stock;
                        private String show_image;
                        private String images;
                        /**
                         * Accessor pair is isOpen()/setOpen(); it starts false unless the
                         * constructor is given true.
                         */
                        private boolean isOpen;
                        public String skuname;

                        public String getShow_image() {
                            return show_image;
                        }

                        public void setShow_image(String show_image) {
                            this.show_image = show_image;
                        }

                        public boolean isOpen() {
                            return isOpen;
                        }

                        public void setOpen(boolean open) {
                            isOpen = open;
                        }

                        public String getImages() {
                            return images;
                        }

                        public void setImages(String images) {
                            this.images = images;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getMarket_price() {
                            return market_price;
                        }

                        public void setMarket_price(String market_price) {
                            this.market_price = market_price;
                        }

                        public String getPrice() {
                            return price;
                        }

                        public void setPrice(String price) {
                            this.price = price;
                        }

                        public SpecIdsBean getSpec_ids() {
                            return spec_ids;
                        }

                        public void setSpec_ids(SpecIdsBean spec_ids) {
                            this.spec_ids = spec_ids;
                        }

                        public String getSpec_ids_str() {
                            return spec_ids_str;
                        }

                        public void setSpec_ids_str(String spec_ids_str) {
                            this.spec_ids_str = spec_ids_str;
                        }

                        public SpecNamesBean getSpec_names() {
                            return spec_names;
                        }

                        public void setSpec_names(SpecNamesBean spec_names) {
                            this.spec_names = spec_names;
                        }

                        public String getStock() {
                            return stock;
                        }

                        public void setStock(String stock) {
                            this.stock = stock;
                        }

                        /**
                         * Spec ids as a plain list of Strings, kept apart from the single
                         * spec_ids_str value.
                         */
                        public static class SpecIdsBean implements Serializable {
                            private List<String> spec_id;

                            public List<String> getSpec_id() {
                                return spec_id;
                            }

                            public void setSpec_id(List<String> spec_id) {
                                this.spec_id = spec_id;
                            }
                        }

                        /**
                         * Spec names as key/value pairs wrapped one level down in spec_name; both
                         * parts are Strings and may be null.
                         */
                        public static class SpecNamesBean implements Serializable {
                            private List<SpecNameBean> spec_name;

                            public List<SpecNameBean> getSpec_name() {
                                return spec_name;
                            }

                            public void setSpec_name(List<SpecNameBean> spec_name) {
                                this.spec_name = spec_name;
                            }

                            public static class SpecNameBean implements Serializable {
                                private String key;
                                private String value;

                                public String getKey() {
                                    return key;
                                }

                                public void setKey(String key) {
                                    this.key = key;
                                }

                                public String getValue() {
                                    return value;
                                }

                                public void setValue(String value) {
                                    this.value = value;
                                }
                            }
                        }

                        /**
                         * Declared after the nested classes but still an ordinary instance field
                         * of ItemSkuBean, filled by the nine-argument constructor.
                         */
                        public String item_code;
                    }
                }

                /**
                 * The only constructor of ItemBean, equivalent to the implicit default; keeping it
                 * means a constructor with arguments added later would not remove no-arg creation.
                 */
                public ItemBean() {

                }

                /**
                 * Partner identifiers as a list of Strings, wrapped one level like the other
                 * lists.
                 */
                public static class PartnersBean implements Serializable {
                    private List<String> partner;

                    public List<String> getPartner() {
                        return partner;
                    }

                    public void setPartner(List<String> partner) {
                        this.partner = partner;
                    }
                }

                /**
                 * Staged-payment settings; the fields are public and setType is the only setter,
                 * so the other values are assigned directly.
                 */
                public static class PayBean implements Serializable {
                    public String type;
                    public String is_refund;

                    public void setType(String type) {
                        this.type = type;
                    }

                    /**
                     * Stage schedule wrapper; the entries sit one level down in payment_info.
                     */
                    public PaymentInfoBeanX payment_info_list;

                    /**
                     * Holds the list of payment stages; it is null when no list was assigned.
                     */
                    public static class PaymentInfoBeanX implements Serializable {
                        public List<PaymentInfoBean> payment_info;

                        /**
                         * One stage: sort, money and pay_time are all Strings, so ordering stages
                         * by sort needs numeric parsing, since "10" sorts before "2" as text.
                         */
                        public static class PaymentInfoBean implements Serializable {
                            public String sort;
                            public String money;
                            public String pay_time;
                        }
                    }
                }

            }
        }
    }
}
