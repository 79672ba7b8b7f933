/*
 * Mirrors a category lookup reply as five nested levels: response, item_cats, a list of
 * item_cats_list entries, a cats wrapper in each entry, and finally a list of key/value category
 * pairs. The outer list groups several inner category lists, so reading every category takes two
 * nested loops; for example, two groups of three cats give six pairs.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Reply of yun.item.cat.find.
 */
public class SearchMainItemCateBean {

    private GetPrevsItemCatsResponseBean get_prevs_item_cats_response;

    public GetPrevsItemCatsResponseBean getGet_prevs_item_cats_response() {
        return get_prevs_item_cats_response;
    }

    public static class GetPrevsItemCatsResponseBean {

        private ItemCatsBean item_cats;

        public ItemCatsBean getItem_cats() {
            return item_cats;
        }

        public static class ItemCatsBean {

            private List<ItemCatsListBean> item_cats_list;

            public List<ItemCatsListBean> getItem_cats_list() {
                return item_cats_list;
            }

            public static class ItemCatsListBean {

                private CatsBean cats;

                public CatsBean getCats() {
                    return cats;
                }

                public static class CatsBean {

                    private List<CatBean> cat;

                    public List<CatBean> getCat() {
                        return cat;
                    }

                    /**
                     * One category as key and value strings; the same key can appear in several
                     * groups, since nothing here merges them.
                     */
                    public static class CatBean {

                        private String key;
                        private String value;

                        public String getKey() {
                            return key;
                        }

                        public String getValue() {
                            return value;
                        }
                    }
                }
            }
        }
    }
}
