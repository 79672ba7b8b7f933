/*
 * Mirrors a shop lookup reply down to two parts of the shop: the shopkeeper's verified name and ID
 * card number, and the list of main item categories as id/name pairs. Every field is a string or
 * nested bean filled from outside by reflection-based deserialization, and stays null when its key
 * is missing. Callers null-check each level of getGet_shop_response().getShop() before reading
 * either part.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of chenggou.shop.get.
 */
public class ShopInfoBeans {

    private GetShopResponseBean get_shop_response;

    public GetShopResponseBean getGet_shop_response() {
        return get_shop_response;
    }

    public static class GetShopResponseBean {

        private ShopBean shop;

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {

            /**
             * Identity details of the shopkeeper, held as plain strings like every other field
             * here.
             */
            private ShopkeeperDetailBean shopkeeper_detail;
            private MainItemCatsBean main_item_cats;

            public ShopkeeperDetailBean getShopkeeper_detail() {
                return shopkeeper_detail;
            }

            public MainItemCatsBean getMain_item_cats() {
                return main_item_cats;
            }

            public static class MainItemCatsBean {

                private List<MainItemCatBean> main_item_cat;

                public List<MainItemCatBean> getMain_item_cat() {
                    return main_item_cat;
                }

                /**
                 * One main category with its id and name. The id is a string, so compare it as
                 * text; for example, "12" and "012" differ.
                 */
                public static class MainItemCatBean {

                    private String cat_id;
                    private String cat_name;

                    public String getCat_id() {
                        return cat_id;
                    }

                    public String getCat_name() {
                        return cat_name;
                    }
                }
            }

            public static class ShopkeeperDetailBean {

                private String authenticated_name;
                /**
                 * Identity card number exactly as received, as plain text.
                 */
                private String id_card;

                public String getAuthenticated_name() {
                    return authenticated_name;
                }

                public String getId_card() {
                    return id_card;
                }
            }
        }
    }
}
