/*
 * Holds a category list response as nested beans. The outer object wraps a
 * GetItemCatsResponseBean, which holds metadata plus an ItemCatsBean, which holds a list of
 * ItemCatBean. Each level implements Serializable, so the whole tree can be written with Java
 * serialization. ItemCatBean also offers a name-and-id constructor for entries built in code
 * rather than received.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so the JVM derives each one from the class
 * structure. Adding, removing or retyping a field makes previously serialized instances fail with
 * InvalidClassException.
 */
public class ItemsCatsBean implements Serializable{


    private GetItemCatsResponseBean get_item_cats_response;

    public GetItemCatsResponseBean getGet_item_cats_response() {
        return get_item_cats_response;
    }

    public void setGet_item_cats_response(GetItemCatsResponseBean get_item_cats_response) {
        this.get_item_cats_response = get_item_cats_response;
    }

    /**
     * This class and each class below it must stay Serializable. If any nested level dropped the
     * interface, serializing ItemsCatsBean would throw NotSerializableException at that level.
     */
    public static class GetItemCatsResponseBean implements Serializable {

        private ItemCatsBean item_cats;
        private String request_id;
        private String server_now_time;

        public ItemCatsBean getItem_cats() {
            return item_cats;
        }

        public void setItem_cats(ItemCatsBean item_cats) {
            this.item_cats = item_cats;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public static class ItemCatsBean  implements Serializable {
            /**
             * The List implementation held here must also be serializable (ArrayList is) for the
             * tree to serialize.
             */
            private List<ItemCatBean> item_cat;

            public List<ItemCatBean> getItem_cat() {
                return item_cat;
            }

            public void setItem_cat(List<ItemCatBean> item_cat) {
                this.item_cat = item_cat;
            }

            public static class ItemCatBean implements Serializable {

                private String display;
                private String id;
                private String item_count;
                private String name;
                private String next_level_count;
                private String parent_id;
                private String sku_count;
                /**
                 * Sort order is held as text, so string ordering places "10" before "9" unless
                 * callers parse it first.
                 */
                private String sort;

                /**
                 * Only name and id are set, with name taken first. The other six fields stay null,
                 * so code that reads item_count or sort from such an entry must handle null.
                 */
                public ItemCatBean(String name, String id) {
                    this.name = name;
                    this.id = id;
                }

                /**
                 * This empty constructor is kept because declaring the two-argument one removes
                 * the implicit no-argument constructor.
                 */
                public ItemCatBean() {

                }

                public String getDisplay() {
                    return display;
                }

                public void setDisplay(String display) {
                    this.display = display;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getItem_count() {
                    return item_count;
                }

                public void setItem_count(String item_count) {
                    this.item_count = item_count;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNext_level_count() {
                    return next_level_count;
                }

                public void setNext_level_count(String next_level_count) {
                    this.next_level_count = next_level_count;
                }

                public String getParent_id() {
                    return parent_id;
                }

                public void setParent_id(String parent_id) {
                    this.parent_id = parent_id;
                }

                public String getSku_count() {
                    return sku_count;
                }

                public void setSku_count(String sku_count) {
                    this.sku_count = sku_count;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }
        }
    }
}
